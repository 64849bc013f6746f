/*
 * Switches which launcher entry component is enabled, according to a logo key fetched from the
 * server. checkLogo requests the logo endpoint through the held BaseActivity and maps the returned
 * key to one of two welcome activity class names. It hands that name to enableLauncher, which
 * flips component states through PackageManager and then calls killHomeApps. When no switch is
 * needed, the optional CheckListener from setListener is notified instead.
 */
package com.evtetro.dygq.launcher;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.List;

public class LauncherIconSwitcher {
  BaseActivity activity;
  public final static String LOGO_SPRING = "spring";
  public final static String LOGO_SPRING_2020 = "spring_2020";
  public final static String LOGO_NORMAL = "normal";
  CheckListener listener;
  public LauncherIconSwitcher(BaseActivity activity){
    this.activity = activity;
  }

  /**
   * Acts only when the target component is not already enabled. It then disables the passed
   * activity's own component, enables the target, and kills the home apps, with DONT_KILL_APP
   * keeping this app's process alive during both changes. Otherwise nothing changes and the
   * listener, if set, receives false.
   */
  private void enableLauncher(String activityName){
    PackageManager pm = activity.getPackageManager();
    // True means a switch is needed: any state other than explicitly enabled counts, including the
    // default state.
    boolean enabled = pm.getComponentEnabledSetting(new ComponentName(activity,activityName)) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    if (enabled){
      pm.setComponentEnabledSetting(activity.getComponentName(),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
      pm.setComponentEnabledSetting(new ComponentName(activity,activityName),PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);
      killHomeApps(pm);
    }else {
      if (listener != null){
        listener.onCheck(false);
      }
    }
  }
  /**
   * Finds every activity answering a MAIN intent with the HOME and DEFAULT categories and kills
   * each package's background processes, so running launchers restart and read the new component
   * states. killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission.
   */
  private void killHomeApps(PackageManager pm){
    ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
    Intent matchIntent = new Intent(Intent.ACTION_MAIN);
    matchIntent.addCategory(Intent.CATEGORY_HOME);
    matchIntent.addCategory(Intent.CATEGORY_DEFAULT);
    List<ResolveInfo> launchers = pm.queryIntentActivities(matchIntent,0);
    for (ResolveInfo launcher:launchers){
      ActivityInfo activityInfo = launcher.activityInfo;
      if (activityInfo != null){
        am.killBackgroundProcesses(activityInfo.packageName);
      }
    }
  }

  public void checkLogo(){
    String url = ApiUrls.appendUserParams(activity,ApiUrls.logoUrl());
    LogUtils.log("春节url:"+url);
    activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
      @Override
      public void onResponse(String resp) throws Exception {
        LogUtils.log("result:"+resp);
        JSONTokener jsonParser = new JSONTokener(resp);
        JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
        String err = jsonObject.optString("error");
        // optString returns an empty string for a missing key, so a missing error field, or any
        // value other than "0", leaves the icon unchanged.
        if (CommonUtil.isValidString(err) && err.equals("0")){
          String logo = jsonObject.optString("logo");
          if (CommonUtil.isValidString(logo)){
            // Both spring keys select the alternate entry activity and "normal" selects the
            // standard one; any other logo value is ignored.
            switch (logo){
              case LOGO_SPRING:
              case LOGO_SPRING_2020:
                enableLauncher("com.evtetro.dygq.activity.WelcomActivity1");
                break;
              case LOGO_NORMAL:
                enableLauncher("com.evtetro.dygq.activity.WelcomActivity");
                break;
              default:
                break;
            }
          }
        }

      }

      @Override
      public void onFailure(Exception e) {
        LogUtils.log("获取logo版本失败");
      }
    });
  }

  public void setListener(CheckListener listener){
    this.listener = listener;
  }

  public interface CheckListener{
    void onCheck(boolean enabled);
  }
}
