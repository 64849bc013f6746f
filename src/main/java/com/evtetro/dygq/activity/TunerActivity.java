/*
 * Drives the tuner screen: it fetches an init config that gates use behind upgrade, login and
 * purchase checks, loads tuning lists and tuning details from the server, and turns microphone
 * pitch readings into per-string targets. Two TunerSetting objects are kept: editingSetting is the
 * draft edited in the settings panel, and currentSetting is the applied one that applySetting
 * pushes into the bottom labels, the detector's RMS threshold and the shared stringFrequencies
 * table. Mpm delivers pitch, rms and c values per frame; these feed the volume meters and, while a
 * string, auto mode or the second tuner type is active, the PitchDetector. Gate checks do nothing
 * until loadTunerInit has filled tunerInit, and onResume replays pending login, permission,
 * purchase and reload work through boolean flags.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.tuner.TunerDiaoShiAdapter;
import com.evtetro.dygq.adapter.tuner.TunerSetRecodeAdapter;
import com.evtetro.dygq.adapter.tuner.TunerSetValueAdapter;
import com.evtetro.dygq.adapter.tuner.TunerYueQuDiaoShiAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.TunerInit;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.bean.gson.tuner.DiaoShi;
import com.evtetro.dygq.bean.gson.tuner.DiaoShiDetail;
import com.evtetro.dygq.bean.gson.tuner.DiaoShiPositions;
import com.evtetro.dygq.bean.gson.tuner.TunerSetting;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ActivityTunerBinding;
import com.evtetro.dygq.dialog.AlertDialog2;
import com.evtetro.dygq.dialog.AlertListenerHelper;
import com.evtetro.dygq.dialog.Confirm2Dialog;
import com.evtetro.dygq.dialog.Confirm2ListenerHelper;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.tuner.PitchDetector;
import com.evtetro.dygq.tuner.TunerSettingDao;
import com.evtetro.dygq.ui.tuner.TopTip;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.image.SvgImageLoader;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.github.hzarryzsky.mylibrary.Mpm;
import com.github.hzarryzsky.mylibrary.MpmResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 调音器页面。
 */
public class TunerActivity extends ImmesionTransActivity {
    /**
     * Temperament names; their position (0 equal, 1 Pythagorean, 2 just) selects the frequency
     * formula in recomputeStringFrequencies, so the order must not change.
     */
    private static final String[] temperamentNames={"十二平均律","五度相生律","纯律"};
    /**
     * Local fallback tunings; each index matches a row of presetStringNotes, and index 0 is the
     * local default.
     */
    private static final String[] presetTuningNames={"正调（F调）","慢三弦（C调）","紧五弦（降B调）"};
    /**
     * Tuner types; the index of the chosen name becomes instrumentMode.
     */
    private static final String[] modeNames={"古琴调音器","十二平均律调音器"};
    /**
     * Frequency ratios above C for the twelve pitch classes, indexed by MIDI % 12; entry 9 is A,
     * which the Pythagorean formula divides by so that A4 lands exactly on referenceA4Hz.
     */
    private static final double[] pythagoreanRatios={1.0,1.0534979423868314,1.125,1.1851851851851851,1.265625,1.3333333333333333,1.4046639231824416,1.5,1.5802469135802468,1.6875,1.7777777777777777,1.8984375};
    /**
     * Just-intonation counterpart of the Pythagorean table, indexed and normalised the same way
     * (entry 9 is A).
     */
    private static final double[] justIntonationRatios={1.0,1.0666666666666667,1.125,1.2,1.25,1.3333333333333333,1.40625,1.5,1.6,1.6666666666666667,1.7777777777777777,1.875};
    /**
     * MIDI note numbers of strings one to seven for each preset tuning; all three rows begin at 36
     * (C2) and differ only in strings three and five.
     */
    private static final int[][] presetStringNotes={{36,38,41,43,45,48,50},{36,38,40,43,45,48,50},{36,38,41,43,46,48,50}};
    /**
     * Target frequency of each of the seven strings; static and overwritten in place by the
     * compute methods, so every reader sees the last computed tuning.
     */
    static final double[] stringFrequencies=new double[7];
    static final int[] leftStringIcons={R.drawable.ic_tuner_zuo_1,R.drawable.ic_tuner_zuo_2,R.drawable.ic_tuner_zuo_3,R.drawable.ic_tuner_zuo_4,R.drawable.ic_tuner_zuo_5,R.drawable.ic_tuner_zuo_6,R.drawable.ic_tuner_zuo_7};
    static final int[] rightStringIcons={R.drawable.ic_tuner_you_1,R.drawable.ic_tuner_you_2,R.drawable.ic_tuner_you_3,R.drawable.ic_tuner_you_4,R.drawable.ic_tuner_you_5,R.drawable.ic_tuner_you_6,R.drawable.ic_tuner_you_7};
    private static final String[] stringOrdinals={"一","二","三","四","五","六","七"};
    /**
     * Static A4 reference used by all three frequency formulas; applySetting sets it before
     * recomputing, so it must be assigned before stringFrequencies is refreshed.
     */
    private static int referenceA4Hz=440;
    ActivityTunerBinding viewBinding;
    private Confirm2Dialog resetDefaultDialog;
    private TunerSetValueAdapter valueListAdapter,modeAdapter;
    private TunerSetRecodeAdapter recordAdapter;
    private TunerDiaoShiAdapter tuningAdapter;
    private TunerYueQuDiaoShiAdapter musicTuningAdapter;
    /**
     * editingSetting is the draft bound to the settings controls, currentSetting the applied
     * setting, and pendingRecordSetting the history record waiting for confirmation in the restore
     * dialog.
     */
    private TunerSetting currentSetting,editingSetting,pendingRecordSetting;
    private Mpm pitchDetector;
    private PitchDetector pitchProcessor;
    private UserBean currentUser;
    private TunerInit tunerInit;
    private int currentType;
    private AlertDialog2 loginDialog,upgradeDialog,payDialog;
    ValueAnimator indicatorAnimator;
    float indicatorX;
    /**
     * pendingDsId is a tuning id passed in the "dsId" extra; while it is set, the default tuning
     * from the common list is not picked and onResume reloads this id instead of the saved one.
     */
    private String pendingDsId, searchKeyword;
    /**
     * Server-reported totals for the common list, the recommended music list and keyword search;
     * setListTab compares them with adapter sizes to decide whether more pages exist.
     */
    private int tuningTotal,musicTuningTotal,keywordSearchTotal;
    /**
     * Row flagged is_default=1 on the first page of the common list; null until that page loads,
     * in which case defaults fall back to presetTuningNames[0].
     */
    private DiaoShi defaultTuning;
    private TopTip descriptionTip;
    private final String[] noteNames=new String[]{"C","D♭","D","E♭","E","F","G♭","G","A♭","A","B♭","B"};
    final DecimalFormat pitchFormat=new DecimalFormat("0.00");
    private final int initialLeftIndex=0,initialRightIndex=0;
    /**
     * Ids of requests still running (1 init, 2 common list, 3 music list, 5 detail); the loading
     * overlay stays visible until this list is empty.
     */
    private final List<Integer> loadingTaskIds=new ArrayList<>();
    private boolean micPermissionGranted=false;
    /**
     * Pointer rest position in pixels (96.5 dp), set in onCreate.
     */
    int indicatorStartX=0;
    /**
     * Pixels per cent: 80 dp divided by 50, set in onCreate; on a 3.0 density screen that is 240 /
     * 50 = 4.8.
     */
    double centsPixelScale=1;
    /**
     * One-based string number; 0 means no string is chosen.
     */
    int selectedString=0;
    /**
     * pendingLogin marks a login page opened from here; awaitingPermissionSettings goes false
     * while the system settings page is open; needsInitReload asks onResume to refetch the init
     * config.
     */
    private boolean pendingLogin=false,awaitingPermissionSettings=true,needsInitReload=false;
    /**
     * autoTuneMode is 0 for manual and 1 for auto; instrumentMode indexes modeNames; customA4Hz is
     * the A4 of the second tuner type, kept apart from the saved setting.
     */
    int autoTuneMode=0,instrumentMode=0,customA4Hz=440;
    /**
     * commonTuningsLoadFailed makes the tuning tab show the local presets; purchaseRequested
     * blocks repeated purchase dialogs until the next onResume.
     */
    private boolean commonTuningsLoadFailed=false,purchaseRequested=false;
    /**
     * Page counters start at 1 and are reset to 1 on refresh or reload; activeTab 0 is the common
     * list and 1 the music list.
     */
    private int tuningPage=1,musicTuningPage=1,keywordSearchPage=1,activeTab=0;
    /**
     * needsDataReload makes onResume reload lists and reapply the tuning; hintShown limits the top
     * banner to one showing.
     */
    private boolean payRedirectPending=false,needsDataReload=false,hintShown=false;
    /**
     * 启动调音器页面。
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,TunerActivity.class));
    }
    /**
     * 根据调式ID启动调音器页面。
     */
    public static void startWithTuning(Context context,String dsId){
        // The "dsId" extra is read in onCreate and onNewIntent into pendingDsId.
        Intent intent=new Intent(context,TunerActivity.class);
        intent.putExtra("dsId",dsId);
        context.startActivity(intent);
    }
    /**
     * 计算两个频率之间的音分差。
     */
    static double centsBetween(double detectedHz,double targetHz){
        // Uses log2 of the frequency ratio times 1200; e.g. 445 Hz against 440 Hz gives 1200 ×
        // log2(1.01136) ≈ 19.56 cents, and a detected pitch below the target gives a negative
        // value.
        return 1200.0*Math.log(detectedHz/targetHz)/Math.log(2);
    }
    /**
     * 检查麦克风权限：已授权时开始拾音，否则显示提示并申请权限。
     */
    private void refreshMicPermission(){
        // The granted branch and the permission callback below run the same steps: show the tuner
        // views, and for the first tuner type pick string one if none is chosen, then start the
        // detector.
        if(com.zyq.easypermission.EasyPermission.build().hasPermission(Manifest.permission.RECORD_AUDIO)){
            micPermissionGranted=true;
            viewBinding.noPermission.setVisibility(View.GONE);
            viewBinding.toSetPermission12.setVisibility(View.GONE);
            viewBinding.tunerRe.setVisibility(View.VISIBLE);
            viewBinding.xInfo.setVisibility(View.VISIBLE);
            viewBinding.pitchName12.setText("请拨动琴弦");
            viewBinding.pitchName12.setVisibility(View.VISIBLE);
            viewBinding.tunerInfo12.setVisibility(View.GONE);
            viewBinding.scale12.setVisibility(View.VISIBLE);
            viewBinding.volume12.setVisibility(View.VISIBLE);
            viewBinding.scaleLine12.setVisibility(View.VISIBLE);
            if(instrumentMode==0){
                // selectString only acts when the string changes and tunerInit is set, so this
                // picks string one after the init gates have passed.
                if(selectedString==0)selectString(1,false);
                // The detector runs only when there is something to compare against: a chosen
                // string or auto mode.
                if(selectedString>0||autoTuneMode==1){
                    if(!pitchDetector.isStart())pitchDetector.start(currentActivity);
                    viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_re_wait);
                }else viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_no_select_x_num);
            }else if(instrumentMode==1&&!pitchDetector.isStart())pitchDetector.start(currentActivity);
        }else{
            viewBinding.noPermission.setVisibility(View.VISIBLE);
            viewBinding.toSetPermission12.setVisibility(View.VISIBLE);
            viewBinding.infoTitle12Icon.setVisibility(View.VISIBLE);
            viewBinding.infoTitle12.setText("麦克风权限未开启");
            viewBinding.tunerInfo12.setVisibility(View.VISIBLE);
            viewBinding.tunerRe.setVisibility(View.GONE);
            viewBinding.xInfo.setVisibility(View.GONE);
            micPermissionGranted=false;
            // Request code 1001 tags this request; the alert info text is shown by the permission
            // library before asking.
            com.zyq.easypermission.EasyPermission.build().mRequestCode(1001).mPerms(Manifest.permission.RECORD_AUDIO)
                    .mAlertInfo(new com.zyq.easypermission.bean.PermissionAlertInfo("琴拿手需要麦克风权限","琴拿手需要麦克风权限，用调音器拾音，拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                    .mResult(new com.zyq.easypermission.EasyPermissionResult(){@Override public void onPermissionsAccess(int requestCode){
                        super.onPermissionsAccess(requestCode);micPermissionGranted=true;
                        viewBinding.tunerRe.setVisibility(View.VISIBLE);viewBinding.xInfo.setVisibility(View.VISIBLE);
                        viewBinding.noPermission.setVisibility(View.GONE);viewBinding.toSetPermission12.setVisibility(View.GONE);
                        viewBinding.pitchName12.setText("请拨动琴弦");viewBinding.pitchName12.setVisibility(View.VISIBLE);
                        viewBinding.tunerInfo12.setVisibility(View.GONE);viewBinding.scale12.setVisibility(View.VISIBLE);
                        viewBinding.volume12.setVisibility(View.VISIBLE);viewBinding.scaleLine12.setVisibility(View.VISIBLE);
                        if(instrumentMode==0){
                            if(selectedString==0)selectString(1,false);
                            if(selectedString>0||autoTuneMode==1){
                                if(!pitchDetector.isStart())pitchDetector.start(currentActivity);
                                viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_re_wait);
                            }else viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_no_select_x_num);
                        }else if(instrumentMode==1&&!pitchDetector.isStart())pitchDetector.start(currentActivity);
                    }}).requestPermission();
        }
    }
    /**
     * 应用调音器初始化接口返回的用户与权限控制结果。
     */
    private void applyInitResult(){
        // Resets every gate-related view first, so each branch below only has to show its own
        // views.
        viewBinding.tunerInfo12.setVisibility(View.GONE);viewBinding.pitchName12.setVisibility(View.GONE);
        viewBinding.infoTitle12Icon.setVisibility(View.GONE);viewBinding.toSetPermission12.setVisibility(View.GONE);
        viewBinding.toBuy12.setVisibility(View.GONE);viewBinding.toLogin12.setVisibility(View.GONE);
        // Reloads the user each time, since this runs again after a login returns in onResume.
        currentUser=UserDao.loadCurrentUser(currentActivity);
        if(currentUser!=null){
            AccountInfoBean accountInfo=MyApp.accountInfo;
            // A cached account info supplies the avatar directly; otherwise it is fetched and
            // loaded only when the avatar string is valid.
            if(accountInfo!=null)ImageLoader.load(currentActivity,accountInfo.getAvatar(),viewBinding.avatar);
            else fetchAccountInfo(new BaseActivity.AccountInfoCallback(){@Override public void onAccountInfo(AccountInfoBean bean){
                if(bean!=null&&CommonUtil.isValidString(bean.getAvatar()))ImageLoader.load(currentActivity,bean.getAvatar(),viewBinding.avatar);
            }});
        }
        // Gates run in a fixed order: upgrade, then login, then purchase; each shows its dialog
        // and returns, so later gates and the microphone check run only when all earlier ones
        // pass.
        if("1".equals(tunerInit.getUpdate())){
            upgradeDialog.show();return;
        }
        // Login is required only if the flag is "1" and no user is stored; a logged-in user falls
        // through to the purchase check.
        if("1".equals(tunerInit.getLogin())){
            viewBinding.reqLoginTip.setText(tunerInit.getLogin_msg());
            viewBinding.infoTitle12.setText(tunerInit.getLogin_msg());
            if(currentUser==null){
                viewBinding.reqLogin.setVisibility(View.VISIBLE);viewBinding.toLogin12.setVisibility(View.VISIBLE);
                viewBinding.tunerInfo12.setVisibility(View.VISIBLE);loginDialog.show();return;
            }
        }
        viewBinding.reqLogin.setVisibility(View.GONE);viewBinding.toLogin12.setVisibility(View.GONE);
        if("1".equals(tunerInit.getPay())){
            viewBinding.reqBuyTip.setText(tunerInit.getPay_msg());
            viewBinding.infoTitle12.setText(tunerInit.getPay_msg());
            viewBinding.reqBuy.setVisibility(View.VISIBLE);viewBinding.toBuy12.setVisibility(View.VISIBLE);
            viewBinding.tunerInfo12.setVisibility(View.VISIBLE);payDialog.show();return;
        }
        // All gates passed: hide the request views, show the tuner meters, the one-time banner and
        // then the microphone check that starts pitch detection.
        viewBinding.reqBuy.setVisibility(View.GONE);viewBinding.toBuy12.setVisibility(View.GONE);
        viewBinding.reqLogin.setVisibility(View.GONE);viewBinding.toLogin12.setVisibility(View.GONE);
        viewBinding.tunerInfo12.setVisibility(View.GONE);viewBinding.tunerInfo.setVisibility(View.VISIBLE);
        viewBinding.volume.setVisibility(View.VISIBLE);showHintOnce();refreshMicPermission();
    }
    /**
     * 应用默认远程调式，远程不可用时应用默认本地调式。
     */
    private void applyDefaultTuning(){
        // Called when a tuning detail fails to load or a purchase is declined; both settings are
        // switched to the same tuning so the draft and the applied setting agree.
        if(defaultTuning!=null){
            editingSetting.setDsId(defaultTuning.getId());editingSetting.setDiaoShi(defaultTuning.getTitle());
            editingSetting.setCurrentDiaoShi(defaultTuning);editingSetting.setLocal(false);
            currentSetting.setDsId(defaultTuning.getId());currentSetting.setDiaoShi(defaultTuning.getTitle());
            currentSetting.setCurrentDiaoShi(defaultTuning);currentSetting.setLocal(false);
        }else{
            // Without a remote default, both settings fall back to the first local preset with no
            // remote id.
            editingSetting.setLocal(true);editingSetting.setDsId(null);editingSetting.setDiaoShi(presetTuningNames[0]);
            currentSetting.setLocal(true);currentSetting.setDsId(null);currentSetting.setDiaoShi(presetTuningNames[0]);
        }
        applySetting(currentSetting);
    }
    /**
     * 按名称加载 Drawable 资源，找不到时返回 null。
     */
    final Drawable loadDrawableByName(String drawableName){
        // getIdentifier returns 0 when no drawable has this name, which is mapped to null.
        int resId=getResources().getIdentifier(drawableName,"drawable",getPackageName());
        if(resId!=0)return AppCompatResources.getDrawable(currentActivity,resId);
        return null;
    }
    /**
     * 查找字符串在数组中的位置，找不到时返回 -1。
     */
    private int indexOfString(String[] vls,String v){
        // Throws NullPointerException when v is null, because the comparison calls equals on v.
        for(int i=0;i<vls.length;i++)if(v.equals(vls[i]))return i;
        return -1;
    }
    /**
     * 将 MIDI 编号转换为音名与八度编号。
     */
    final String midiToNoteName(int midi){
        // Integer division gives the octave with MIDI 12 as octave 0; e.g. 36 gives octave 36/12-1
        // = 2 and index 0, so "C2"; 46 gives 46%12 = 10, "B♭2".
        int octave=midi/12-1,noteIndex=midi%12;
        return noteNames[noteIndex].replace("/",octave+"/")+octave;
    }
    /**
     * 查询当前调式指定弦的音高显示名称。
     */
    private String stringNoteLabel(int num){
        // num is one-based and 0 (no string) yields an empty label.
        String label="";
        if(num>0){
            if(currentSetting.isLocal()){
                int index=indexOfString(presetTuningNames,currentSetting.getDiaoShi());
                // A preset name that is not found gives -1 and leaves the label empty.
                if(index>-1&&index<presetStringNotes.length)label=midiToNoteName(presetStringNotes[index][num-1]);
            }else if(currentSetting.getCurrentDiaoShi()!=null&&currentSetting.getCurrentDiaoShi().getData()!=null&&num-1<currentSetting.getCurrentDiaoShi().getData().size()){
                DiaoShi.DiaoShiData data=currentSetting.getCurrentDiaoShi().getData().get(num-1);
                // Label preference for a remote tuning: cname, then sname, then a name built from
                // the MIDI number parsed from the string.
                if(data!=null)if(CommonUtil.isValidString(data.getCname()))label=data.getCname();
                else if(CommonUtil.isValidString(data.getSname()))label=data.getSname();
                else label=midiToNoteName(CommonUtil.parseIntSafe(data.getMidi()));
            }
        }
        return label;
    }
    /**
     * 跳转应用商店或网页下载升级应用。
     */
    private void openMarketPage(){
        String packageName=getPackageName();
        // Tries the store's market: scheme first; if no app handles it, ActivityNotFoundException
        // sends the user to the download web page instead.
        try{
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id="+packageName));
            startActivity(intent);
        }catch(ActivityNotFoundException e){
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://m.tuner-app.example/page/download/"));
            startActivity(intent);
        }
        // Both flags make onResume refetch the init config and the lists when the user comes back,
        // so a completed upgrade is picked up.
        needsInitReload=true;needsDataReload=true;
    }
    /**
     * 完成指定异步加载任务，全部完成后隐藏加载提示。
     */
    private void finishLoadingTask(Integer id){
        // The parameter is an Integer, so remove(Object) deletes the id itself; with an int
        // argument List.remove would delete by position instead.
        loadingTaskIds.remove(id);
        if(loadingTaskIds.size()==0)viewBinding.loadingInfo.setVisibility(View.GONE);
    }
    /**
     * 按十二平均律计算各弦基准频率。
     */
    private void computeEqualTemperamentFreqs(int[] ds){
        // f = A4 × 2^((m − 69)/12); with A4 = 440, MIDI 36 gives 440 × 2^(−2.75) ≈ 65.41 Hz and
        // MIDI 69 gives exactly 440 Hz.
        for(int i=0;i<ds.length;i++)stringFrequencies[i]=referenceA4Hz*Math.pow(2,(ds[i]-69.0)/12.0);
    }
    /**
     * 按五度相生律计算各弦基准频率。
     */
    private void computePythagoreanFreqs(int[] ds){
        // Only the first ds.length entries are written; remote tunings reach here only with
        // exactly seven notes.
        for(int i=0;i<ds.length;i++){
            int noteIndex=ds[i]%12;
            // Takes the C of the note's octave as A4 × 2^(octave − 5) divided by A's ratio, then
            // multiplies by the pitch-class ratio; MIDI 36 at 440 gives 110 / 1.6875 ≈ 65.19 Hz,
            // and MIDI 69 gives 440 Hz.
            stringFrequencies[i]=referenceA4Hz*Math.pow(2,Math.floor(ds[i]/12.0)-5)/pythagoreanRatios[9]*pythagoreanRatios[noteIndex];
        }
    }
    /**
     * 按纯律计算各弦基准频率。
     */
    private void computeJustIntonationFreqs(int[] ds){
        for(int i=0;i<ds.length;i++){
            int noteIndex=ds[i]%12;
            // Same octave formula with just ratios; MIDI 36 at 440 gives 110 / 1.6667 = 66.0 Hz,
            // about 0.6 Hz above equal temperament.
            stringFrequencies[i]=referenceA4Hz*Math.pow(2,Math.floor(ds[i]/12.0)-5)/justIntonationRatios[9]*justIntonationRatios[noteIndex];
        }
    }
    /**
     * 刷新调式、A4 与音律三个说明标签。
     */
    private void refreshSettingLabels(){
        // The string-chart button appears only for a remote tuning whose svg string is valid,
        // matching the condition checked before the chart is shown.
        if(!currentSetting.isLocal()&&currentSetting.getCurrentDiaoShi()!=null&&CommonUtil.isValidString(currentSetting.getCurrentDiaoShi().getSvg()))viewBinding.dxDetailBtn.setVisibility(View.VISIBLE);
        else viewBinding.dxDetailBtn.setVisibility(View.GONE);
        viewBinding.dsTipTitle.setText(currentSetting.getDiaoShi());
        viewBinding.dsTipA4.setText("标准音：A4="+currentSetting.getA4Hz());
        viewBinding.dsTipYl.setText("音律："+currentSetting.getYinLu());
    }
    /**
     * 根据音律设置重新计算各弦参考频率。
     */
    private void recomputeStringFrequencies(){
        if(currentSetting.isLocal()){
            int index=indexOfString(presetTuningNames,currentSetting.getDiaoShi());
            // An unknown preset name leaves stringFrequencies unchanged, keeping the previous
            // tuning's targets.
            if(index>-1&&index<presetStringNotes.length){
                // A temperament name that is not in the list gives -1, which takes neither branch
                // and also leaves the table unchanged; only index 0 selects equal temperament.
                int stringType=indexOfString(temperamentNames,currentSetting.getYinLu());
                if(stringType!=0){
                    if(stringType==1)computePythagoreanFreqs(presetStringNotes[index]);
                    else if(stringType==2)computeJustIntonationFreqs(presetStringNotes[index]);
                }else computeEqualTemperamentFreqs(presetStringNotes[index]);
            }
        }else if(currentSetting.getCurrentDiaoShi()!=null){
            DiaoShi currentDiaoShi=currentSetting.getCurrentDiaoShi();
            // Remote data must hold exactly seven strings; any other count keeps the old
            // frequencies and shows a toast.
            if(currentDiaoShi.getData()!=null&&currentDiaoShi.getData().size()==7){
                int[] midis=new int[7];
                // MIDI values arrive as strings and are converted with parseIntSafe.
                for(int i=0;i<currentDiaoShi.getData().size();i++)midis[i]=CommonUtil.parseIntSafe(currentDiaoShi.getData().get(i).getMidi());
                int stringType=indexOfString(temperamentNames,currentSetting.getYinLu());
                if(stringType!=0){
                    if(stringType==1)computePythagoreanFreqs(midis);
                    else if(stringType==2)computeJustIntonationFreqs(midis);
                }else computeEqualTemperamentFreqs(midis);
            }else CommonUtil.showShortToast(currentActivity,"无效的调式数据");
        }
    }
    /**
     * 将草稿设置展示到各个设置控件。
     */
    private void bindSettingToView(TunerSetting setting){
        viewBinding.a4HzValue.setText("A4="+setting.getA4Hz()+"Hz");viewBinding.yinLuV.setText(setting.getYinLu());
        // The A4 seek bar starts at 380 Hz, so progress is the offset: 440 Hz shows as 60.
        viewBinding.diaoShiV.setText(setting.getDiaoShi());viewBinding.a4HzSeekBar.setProgress(setting.getA4Hz()-380);
        // The pointer is hidden until a new reading arrives after a settings change.
        viewBinding.sensitivity.setProgress(setting.getSensitivity());viewBinding.pointer.setVisibility(View.GONE);
        if(selectedString>0||autoTuneMode==1)viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_re_wait);
        else viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_no_select_x_num);
        refreshSettingLabels();
    }
    /**
     * 将最终调音器设置应用到底部信息、检测器和频率表。
     */
    private void applySetting(TunerSetting setting){
        // Only currentSetting should be passed here; it drives what the detector measures against.
        viewBinding.pA4Hz.setText("A4="+setting.getA4Hz()+"Hz");
        // referenceA4Hz must be updated before recomputeStringFrequencies, which reads it.
        referenceA4Hz=setting.getA4Hz();viewBinding.pYinLu.setText(setting.getYinLu());
        viewBinding.pDiaoShi.setText(setting.getDiaoShi());viewBinding.pHuanJinYin.setText(setting.getSensitivityName());
        // The string label is rewritten only when a valid string (1 to 7) is chosen.
        if(selectedString>0&&selectedString-1<stringOrdinals.length)viewBinding.xInfo.setText(stringOrdinals[selectedString-1]+"弦音高："+stringNoteLabel(selectedString));
        // The sensitivity level is turned by the PitchDetector into the minimum RMS the Mpm
        // detector accepts.
        pitchDetector.setMinRms(pitchProcessor.computeOffset(setting.getSensitivity()));
        recomputeStringFrequencies();
    }
    /**
     * 首次满足条件时展示调音器顶部提示。
     */
    private void showHintOnce(){
        if(!hintShown){
            // The flag is set even when currentSetting is null, so the banner can never appear
            // later.
            hintShown=true;
            if(currentSetting!=null)viewBinding.dsTipLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 登记并显示一个加载任务。
     */
    private void showLoadingTask(Integer id){
        // The overlay is shown on every call, while the id is stored once even if the same request
        // starts twice.
        viewBinding.loadingInfo.setVisibility(View.VISIBLE);
        if(!loadingTaskIds.contains(id))loadingTaskIds.add(id);
    }
    /**
     * 跳转到支付页，返回后重新加载配置与数据。
     */
    public void openPayPage(){
        // Nothing happens without a valid pay URL; otherwise both reload flags are set so the init
        // gates and lists refresh after payment.
        if(CommonUtil.isValidString(tunerInit.getPay_url())&&!payRedirectPending){
            needsInitReload=true;needsDataReload=true;
            WebViewActivity.start6(currentActivity,tunerInit.getPay_url(),tunerInit.getPay_title());
        }
    }
    /**
     * 未登录时打开登录页。
     */
    public void openLoginPage(){
        // pendingLogin tells onResume to reload the user and, if login succeeded, refetch the init
        // config.
        if(currentUser==null){
            pendingLogin=true;
            LoginActivityV1.start(currentActivity);
        }
    }
    /**
     * 打开系统应用详情页以便开启权限。
     */
    public void openAppSettings(){
        // Clearing this flag makes the next onResume recheck the microphone permission once and
        // then set it back to true.
        awaitingPermissionSettings=false;
        // The intent targets this package's own details page, where the user can grant the
        // microphone permission.
        Intent intent=new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",Uri.fromParts("package",getPackageName(),null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * 打开升级页面。
     */
    public void openUpgradePage(){
        openMarketPage();
    }
    /**
     * 显示当前调式的说明提示。
     */
    public void showDescriptionTip(){
        // Needs the TopTip built in onCreate and a remote tuning; a local preset has no current
        // DiaoShi, so nothing is shown.
        if(descriptionTip!=null&&currentSetting!=null&&currentSetting.getCurrentDiaoShi()!=null)descriptionTip.show(viewBinding.dsDescrBtn,currentSetting.getCurrentDiaoShi().getDescription());
    }
    /**
     * 隐藏调音器顶部提示。
     */
    public void hideBannerTip(){
        viewBinding.dsTipLayout.setVisibility(View.GONE);
    }
    /**
     * 隐藏顶部提示并打开调音设置面板。
     */
    public void openSettingsFromTip(){
        hideBannerTip();
        checkAccessForTuning();
    }
    /**
     * 显示当前调式的定弦图。
     */
    public void showCurrentDescription(){
        // Shows the chart only for a remote tuning; the description button appears only when the
        // description text is valid.
        if(!currentSetting.isLocal()&&currentSetting!=null&&currentSetting.getCurrentDiaoShi()!=null){
            String title=currentSetting.getCurrentDiaoShi().getTitle();
            viewBinding.dxTitle.setText(title);
            if(CommonUtil.isValidString(currentSetting.getCurrentDiaoShi().getDescription()))viewBinding.dsDescrBtn.setVisibility(View.VISIBLE);
            else viewBinding.dsDescrBtn.setVisibility(View.GONE);
            SvgImageLoader.load(currentSetting.getCurrentDiaoShi().getSvg(),viewBinding.dxImg);
            viewBinding.dxLayout.setVisibility(View.VISIBLE);
        }else CommonUtil.showShortToast(currentActivity,"该调式暂无定弦");
    }
    /**
     * 隐藏定弦图。
     */
    public void hideDescriptionBanner(){
        viewBinding.dxLayout.setVisibility(View.GONE);
    }
    /**
     * 显示自动调音模式提示。
     */
    public void showTouchGuide(){
        viewBinding.switchModeTip.setVisibility(View.VISIBLE);
    }
    /**
     * 隐藏自动调音模式提示。
     */
    public void hideGuideView(){
        viewBinding.switchModeTip.setVisibility(View.GONE);
    }
    /**
     * 空实现。
     */
    public void doNothing(){
    }
    /**
     * 打开反馈页。
     */
    public void openFeedback(){
        // The string argument identifies this page to the feedback screen.
        FeedBackActivity.start2(currentActivity,"app/page/tuner");
    }
    /**
     * 按调音器类型显示帮助图。
     */
    public void updateHelpImage(){
        // Each tuner type has its own help background and image; other values leave the help view
        // hidden.
        if(instrumentMode==0){
            viewBinding.guideBg.setImageResource(R.drawable.ic_tuner_help_bg_0);
            viewBinding.guideImg.setImageResource(R.drawable.ic_tuner_help_0);
            viewBinding.guideLayout.setVisibility(View.VISIBLE);
        }else if(instrumentMode==1){
            viewBinding.guideBg.setImageResource(R.drawable.ic_tuner_help_bg_1);
            viewBinding.guideImg.setImageResource(R.drawable.ic_tuner_help_1);
            viewBinding.guideLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 隐藏帮助图。
     */
    public void hideHelpView(){
        viewBinding.guideLayout.setVisibility(View.GONE);
    }
    /**
     * 关闭设置值列表，清空搜索与列表选中状态。
     */
    public void clearSelectionState(){
        viewBinding.settingValues.setVisibility(View.GONE);
        // Clearing the keyword also reloads the music recommendations, so it runs only when a
        // search is active.
        if(CommonUtil.isValidString(searchKeyword))clearSearchInput();
        // Null clears the highlighted row in both tuning lists.
        tuningAdapter.setSelectedId(null);musicTuningAdapter.setSelectedId(null);
    }
    /**
     * 关闭设置面板，并将已应用设置同步为准备编辑的草稿设置。
     */
    public void syncEditingSetting(){
        // Discards any unsaved edits by rebinding the controls to currentSetting.
        viewBinding.settingValues.setVisibility(View.GONE);viewBinding.settingLayout.setVisibility(View.GONE);
        bindSettingToView(currentSetting);
        // Only these four fields are copied; the tuning id, current DiaoShi, local flag and music
        // id on editingSetting keep their values.
        editingSetting.setSensitivity(currentSetting.getSensitivity());editingSetting.setDiaoShi(currentSetting.getDiaoShi());
        editingSetting.setYinLu(currentSetting.getYinLu());editingSetting.setA4Hz(currentSetting.getA4Hz());
    }
    /**
     * 退出调音器页面。
     */
    public void exitTuner(){
        finish();
    }
    /**
     * 在高分辨率屏幕上按比例调整 densityDpi。
     */
    @Override protected void attachBaseContext(Context newBase){
        // Scaling is applied only above Android 5.1; older versions attach the context as is.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1){
            Resources resources=newBase.getResources();
            DisplayMetrics metrics=resources.getDisplayMetrics();
            float density=metrics.density;
            int height=metrics.heightPixels;
            // density × 375 is the pixel size 375 dp would take on this screen.
            float dpi=density*375f;
            // Scales when 375 dp would exceed the screen height by more than 65 px; e.g. density
            // 3.5, densityDpi 560 and height 1080 give 1312.5 px, so densityDpi becomes (int)(1080
            // / 1312.5 × 560) = 460.
            if(height>=1080&&dpi-65>height){
                Configuration configuration=resources.getConfiguration();
                configuration.densityDpi=(int)(1080f/dpi*metrics.densityDpi);
                super.attachBaseContext(newBase.createConfigurationContext(configuration));
                return;
            }
            super.attachBaseContext(newBase);
        }
        else super.attachBaseContext(newBase);
    }
    /**
     * 调用接口加载调音器初始化配置与登录、购买、升级状态。
     */
    public void loadTunerInit(){
        // Task id 1 marks this request in loadingTaskIds.
        showLoadingTask(1);
        requestWithCallback(ApiUrls.appendUserParams(currentActivity,ApiUrls.tunerInitUrl()),new FileDownloader.DownloadCallback(){
            @Override public void onFailure(Exception e){
                // The task is finished first so the overlay can hide even when the fail view
                // appears.
                finishLoadingTask(1);
                CommonUtil.showShortToast(currentActivity,"加载数据失败："+e.getMessage());
                viewBinding.loading.setVisibility(View.GONE);viewBinding.fail.setVisibility(View.VISIBLE);
            }
            @Override public void onResponse(String result){try{
                finishLoadingTask(1);
                // A parse error jumps to the catch below, which reports it as a failure.
                Response<TunerInit> response=new Gson().fromJson(result,new TypeToken<Response<TunerInit>>(){}.getType());
                if(response!=null&&response.getError()==0&&response.getData()!=null){
                    tunerInit=response.getData();
                    if(tunerInit!=null){
                        viewBinding.loadingInfo.setVisibility(View.GONE);
                        // The upgrade dialog cannot be cancelled; its cancel button leaves the
                        // tuner.
                        upgradeDialog=new AlertDialog2.AlertDialogBuilder().setTitle("升级功能").setContent(tunerInit.getUpdate_msg()).setCancelable(false).setOkText("升级版本").setCancelText("退出调音器")
                                .setCallback(new AlertDialog2.AlertListener(){@Override public boolean onConfirm(){openUpgradePage();return true;}@Override public boolean onCancel(){finish();return true;}}).create(currentActivity);
                        loginDialog=new AlertDialog2.AlertDialogBuilder().setTitle("登录账号").setContent(tunerInit.getLogin_msg()).setOkText("立即登录")
                                .setCallback(new AlertDialog2.AlertListener(){
                                    @Override public boolean onConfirm(){
                                        openLoginPage();return true;
                                    }@Override public boolean onCancel(){return AlertListenerHelper.onConfirmDefault(this);}
                                }).create(currentActivity);
                        // The three dialogs are rebuilt from every init response, so their text
                        // follows the latest config.
                        payDialog=new AlertDialog2.AlertDialogBuilder().setTitle(tunerInit.getPay_title()).setContent(tunerInit.getPay_msg()).setOkText("立即购买")
                                .setCallback(new AlertDialog2.AlertListener(){
                                    @Override public boolean onConfirm(){openPayPage();return true;}
                                    @Override public boolean onCancel(){return AlertListenerHelper.onConfirmDefault(this);}
                                }).create(currentActivity);
                        // The gate results are applied only after all three dialogs exist, because
                        // applyInitResult may show any of them.
                        runOnUiThread(TunerActivity.this::applyInitResult);
                    }
                }
            }catch(Exception e){onFailure(e);}}
        });
    }
    /**
     * 分页加载常用调式列表，加载首页时选出默认调式。
     */
    public void loadTuningList(String typeid){
        // Task id 2; typeid is sent as is and the page size is fixed at 20.
        showLoadingTask(2);
        String url=ApiUrls.appendUserParams(currentActivity,ApiUrls.musicModeListsUrl()+"&typeid="+typeid+"&page="+tuningPage+"&num=20");
        LogUtils.log(url);
        requestWithCallback(url,new FileDownloader.DownloadCallback(){@Override public void onFailure(Exception e){
            finishLoadingTask(2);
            // A first-page failure makes the tuning tab show the local presets instead.
            if(tuningPage==1)commonTuningsLoadFailed=true;
            viewBinding.refreshLayout.finishRefresh(false);viewBinding.refreshLayout.finishLoadMore(false);
        }
            @Override public void onResponse(String result){try{
                finishLoadingTask(2);
                viewBinding.refreshLayout.finishRefresh(true);
                boolean finished=false;
                Response<RowData<DiaoShi>> response=new Gson().fromJson(result,new TypeToken<Response<RowData<DiaoShi>>>(){}.getType());
                if(response!=null&&response.getError()==0){
                    if(response.getData()!=null){
                        // Page one replaces the list and stores the server total; later pages
                        // append.
                        if(tuningPage==1){
                            tuningAdapter.setNewData(response.getData().getRows());
                            commonTuningsLoadFailed=false;
                            tuningTotal=response.getData().getTotal();
                            // The default tuning is taken only when no tuning id was passed in, so
                            // an explicit id wins over the server default.
                            if(!CommonUtil.isValidString(pendingDsId))
                                for(DiaoShi diaoShi:response.getData().getRows())
                                    if(1==diaoShi.getIs_default()){
                                        defaultTuning=diaoShi;
                                        // Only settings still on a local preset are moved to the
                                        // remote default; a saved remote tuning is left alone.
                                        if(editingSetting.isLocal()){
                                            editingSetting.setDsId(diaoShi.getId());
                                            editingSetting.setDiaoShi(diaoShi.getTitle());
                                            editingSetting.setCurrentDiaoShi(diaoShi);
                                            editingSetting.setLocal(false);
                                        }if(currentSetting.isLocal()){
                                            currentSetting.setDsId(diaoShi.getId());
                                            currentSetting.setDiaoShi(diaoShi.getTitle());
                                            currentSetting.setCurrentDiaoShi(diaoShi);
                                            currentSetting.setLocal(false);
                                            // The new tuning is applied immediately so the string
                                            // targets follow the remote default.
                                            applySetting(currentSetting);
                                            refreshSettingLabels();
                                        }break;
                                    }
                        }else tuningAdapter.addData(response.getData().getRows());
                        // More pages remain until the adapter holds at least the reported total;
                        // e.g. total 45 with 20-row pages ends on page 3.
                        if(tuningAdapter.getData().size()>=response.getData().getTotal())finished=true;
                    }else tuningAdapter.setNewData(new ArrayList<>());
                }else onFailure(new RuntimeException("获取常用调式数据失败:"+response.getMsg()));
                // This also runs after an error response, so load-more is closed in every case.
                if(!finished){viewBinding.refreshLayout.setNoMoreData(false);viewBinding.refreshLayout.finishLoadMore();}else viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }catch(Exception e){onFailure(e);}}});
    }
    /**
     * 分页加载乐曲调式数据。
     */
    public void loadMusicTunings(){
        // Task id 3; this list shares musicTuningAdapter with keyword search.
        showLoadingTask(3);
        String url=ApiUrls.appendUserParams(currentActivity,ApiUrls.musicModePositionsUrl()+"&page="+musicTuningPage+"&num=20");
        LogUtils.log(url);
        requestWithCallback(url,new FileDownloader.DownloadCallback(){@Override public void onFailure(Exception e){
            finishLoadingTask(3);viewBinding.refreshLayout.finishRefresh(false);viewBinding.refreshLayout.finishLoadMore(false);
        }
            @Override public void onResponse(String result){try{
                finishLoadingTask(3);
                viewBinding.refreshLayout.finishRefresh(true);
                boolean finished=false;
                Response<RowData<DiaoShiPositions>> response=new Gson().fromJson(result,new TypeToken<Response<RowData<DiaoShiPositions>>>(){}.getType());
                if(response!=null&&response.getError()==0){
                    if(response.getData()!=null){
                        // Page one replaces the list and sets musicTuningTotal, which setListTab
                        // uses when no keyword is active.
                        if(musicTuningPage==1){
                            musicTuningAdapter.setNewData(response.getData().getRows());
                            musicTuningTotal=response.getData().getTotal();
                        }else musicTuningAdapter.addData(response.getData().getRows());
                        if(musicTuningAdapter.getData().size()>=response.getData().getTotal())finished=true;
                    }else musicTuningAdapter.setNewData(new ArrayList<>());
                }else onFailure(new RuntimeException("获取乐曲调式数据失败:"+response.getMsg()));
                if(!finished){viewBinding.refreshLayout.setNoMoreData(false);viewBinding.refreshLayout.finishLoadMore();}else viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }catch(Exception e){onFailure(e);}}});
    }
    /**
     * 加载单个调式详情，未购买的收费调式提示购买，否则应用该调式。
     * @param applyLocal 为 true 时应用后保存设置
     */
    public void loadTuningDetail(String id,boolean applyLocal){
        // Task id 5; on failure the feedback dialog is shown and both settings fall back to the
        // default tuning.
        showLoadingTask(5);
        String url=ApiUrls.appendUserParams(currentActivity,ApiUrls.musicModeDataUrl()+"&id="+id);
        LogUtils.log(url);
        requestWithCallback(url,new FileDownloader.DownloadCallback(){@Override public void onFailure(Exception e){
            finishLoadingTask(5);
            new AlertDialog2.AlertDialogBuilder().setTitle("提示").setContent("调式加载异常").setOkText("去反馈").setCallback(new AlertDialog2.AlertListener(){
                @Override public boolean onConfirm(){openFeedback();return true;}
                @Override public boolean onCancel(){return AlertListenerHelper.onConfirmDefault(this);}
            }).create(currentActivity).show();
            CommonUtil.showShortToast(currentActivity,"加载调式数据失败");
            applyDefaultTuning();
        }
            @Override public void onResponse(String result){try{
                finishLoadingTask(5);
                Response<DiaoShiDetail> response=new Gson().fromJson(result,new TypeToken<Response<DiaoShiDetail>>(){}.getType());
                // A non-zero error code or a missing row is routed to onFailure, which reverts to
                // the default tuning.
                if(response.getError()==0&&response.getData()!=null&&response.getData().getRow()!=null){
                    DiaoShi row=response.getData().getRow();
                    // A tuning is usable unless both free and is_buy are "0"; e.g. free "0" with
                    // is_buy "1" is allowed.
                    if(!"0".equals(row.getFree())||!"0".equals(row.getIs_buy())){
                        editingSetting.setCurrentDiaoShi(response.getData().getRow());
                        currentSetting.setCurrentDiaoShi(response.getData().getRow());
                        editingSetting.setLocal(false);currentSetting.setLocal(false);
                        editingSetting.setDsId(row.getId());currentSetting.setDsId(row.getId());
                        String title=row.getTitle();
                        editingSetting.setDiaoShi(title);currentSetting.setDiaoShi(title);
                        // Both settings are updated to the same tuning, then the draft is rebound
                        // to the controls.
                        applySetting(currentSetting);bindSettingToView(editingSetting);
                        // applyLocal is true only for history restores, so only those are written
                        // back as a new latest setting.
                        if(applyLocal)saveLocalSetting();
                    }else new AlertDialog2.AlertDialogBuilder().setTitle("提示").setContent("该调式需要购买后使用").setOkText("立即购买").setCallback(new AlertDialog2.AlertListener(){
                        @Override public boolean onConfirm(){
                            // Opening the pay page sets needsDataReload, so onResume fetches this
                            // tuning again and applies it if it is now bought.
                            purchaseRequested=true;needsDataReload=true;
                            WebViewActivity.start6(currentActivity,row.getPay_url(),"");
                            syncEditingSetting();return true;
                        }
                        // Declining the purchase reverts both settings to the default tuning.
                        @Override public boolean onCancel(){applyDefaultTuning();return true;}
                    }).create(currentActivity).show();
                }else onFailure(new RuntimeException(response.getMsg()));
            }catch(Exception e){onFailure(e);}}});
    }
    /**
     * 检查升级、登录、购买与麦克风权限后打开调音设置面板。
     */
    public void checkAccessForTuning(){
        // When tunerInit is null the whole chain is skipped and the panel does not open; otherwise
        // gates are checked as upgrade, login, purchase, then microphone.
        if(tunerInit!=null)if("1".equals(tunerInit.getUpdate())){
            if(upgradeDialog!=null)upgradeDialog.show();
        }else if("1".equals(tunerInit.getLogin())&&currentUser==null){
            if(loginDialog!=null)loginDialog.show();
        }else if("1".equals(tunerInit.getPay())){
            if(payDialog!=null)payDialog.show();
        }else if(!micPermissionGranted)CommonUtil.showShortToast(currentActivity,"请先开启麦克风权限");
        else{
            // The value list is hidden so the panel opens on its main page.
            viewBinding.settingValues.setVisibility(View.GONE);
            viewBinding.settingLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 打开调音模式选择面板。
     */
    public void showModePicker(){
        modeAdapter.setSelectedValue(modeNames[instrumentMode]);
        viewBinding.switchMold.setVisibility(View.VISIBLE);
    }
    /**
     * 隐藏调音模式选择面板。
     */
    public void hideModeChooser(){
        viewBinding.switchMold.setVisibility(View.GONE);
    }
    /**
     * 确认后恢复当前场景的默认设置。
     */
    public void showResetDialog(){
        // Same gate order as checkAccessForTuning; only when all pass does the reset confirmation
        // appear.
        if(tunerInit!=null)if("1".equals(tunerInit.getUpdate())){
            if(upgradeDialog!=null)upgradeDialog.show();
        }else if("1".equals(tunerInit.getLogin())&&currentUser==null){
            if(loginDialog!=null)loginDialog.show();
        }else if("1".equals(tunerInit.getPay())){
            if(payDialog!=null)payDialog.show();
        }else if(!micPermissionGranted)CommonUtil.showShortToast(currentActivity,"请先开启麦克风权限");
        else resetDefaultDialog.show();
    }
    /**
     * 将灵敏度进度恢复为默认值。
     */
    public void resetSensitivity(){
        // Resets the bar only; the listener writes 5 into editingSetting, and it is applied when
        // saved.
        viewBinding.sensitivity.setProgress(5);
    }
    /**
     * 保存编辑中的设置为最新设置和历史记录，并应用。
     */
    public void saveLocalSetting(){
        // The DAO result must be above 0 for success; on success the saved record is read back as
        // the new currentSetting.
        long result=TunerSettingDao.saveSetting(currentActivity,editingSetting);
        if(result>0){
            currentSetting=TunerSettingDao.loadLatest(currentActivity);
            // The DiaoShi object on the read-back record is set from the draft before applying.
            currentSetting.setCurrentDiaoShi(editingSetting.getCurrentDiaoShi());
            viewBinding.recodeCount.setText(TunerSettingDao.countSettings(currentActivity)+"条记录");
            applySetting(currentSetting);CommonUtil.showShortToast(currentActivity,"调音设置成功");
        }else CommonUtil.showShortToast(currentActivity,"调音设置失败");
        // Runs on success and failure, closing the panel and copying the applied values into the
        // draft.
        syncEditingSetting();
    }
    /**
     * 按关键词分页搜索乐曲调式。
     */
    public void searchTunings(){
        String encoded="";
        // An empty keyword encodes to an empty string, so no request is sent.
        try{encoded=URLEncoder.encode(searchKeyword,"UTF-8");}
        catch(UnsupportedEncodingException e){CommonUtil.showShortToast(currentActivity,"非法关键字");}
        if(CommonUtil.isValidString(encoded)){
            // Unlike the other list loads, search registers no loading task, so the overlay does
            // not appear for it.
            String url=ApiUrls.appendUserParams(currentActivity,ApiUrls.musicModeSearchUrl()+"&keyword="+encoded+"&page="+keywordSearchPage+"&num=20");
            LogUtils.log(url);
            requestWithCallback(url,new FileDownloader.DownloadCallback(){@Override public void onFailure(Exception e){
                viewBinding.refreshLayout.finishRefresh(false);viewBinding.refreshLayout.finishLoadMore(false);
            }
                @Override public void onResponse(String result){try{
                    viewBinding.refreshLayout.finishRefresh(true);
                    boolean finished=false;
                    Response<RowData<DiaoShiPositions>> response=new Gson().fromJson(result,new TypeToken<Response<RowData<DiaoShiPositions>>>(){}.getType());
                    if(response!=null&&response.getError()==0){
                        if(response.getData()!=null){
                            // Page one replaces the shared music list; keywordSearchTotal is used
                            // by setListTab while a keyword is active.
                            if(keywordSearchPage==1){
                                musicTuningAdapter.setNewData(response.getData().getRows());
                                keywordSearchTotal=response.getData().getTotal();
                            }else musicTuningAdapter.addData(response.getData().getRows());
                            if(musicTuningAdapter.getData().size()>=response.getData().getTotal())finished=true;
                        }else musicTuningAdapter.setNewData(new ArrayList<>());
                    }else onFailure(new RuntimeException("搜索调式失败"));
                    if(!finished){viewBinding.refreshLayout.setNoMoreData(false);viewBinding.refreshLayout.finishLoadMore();}else viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }catch(Exception e){onFailure(e);}}});
        }
    }
    /**
     * 清空关键字搜索状态并恢复乐曲调式推荐列表。
     */
    public void clearSearchInput(){
        // Clearing the text fires the diaoShiKeyword TextWatcher with an empty string, and that
        // reloads the recommendations from page 1. searchKeyword is cleared first
        // so the watcher and setListTab see no keyword.
        keywordSearchPage=1;searchKeyword="";viewBinding.diaoShiKeyword.setText("");
        // The clear button only shows while a keyword is present.
        viewBinding.clearDiaoShiSearch.setVisibility(View.GONE);
    }
    /**
     * 按类型显示音律、调式、调音记录列表或定弦图。
     */
    public void switchTab(int type){
        // currentType tells the value-list click listener whether a chosen value is a temperament
        // (1) or a tuning name (2).
        currentType=type;
        viewBinding.diaoShiTypeBar.setVisibility(View.GONE);
        viewBinding.diaoShiSearch.setVisibility(View.GONE);
        // Pull-to-refresh and load-more are off by default and are turned on only for the remote
        // tuning lists.
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.refreshLayout.setEnableLoadMore(false);
        if(type==1){
            viewBinding.settingValueTitle.setText("音律");
            valueListAdapter.setSelectedValue(editingSetting.getYinLu());
            viewBinding.settingValueList.setAdapter(valueListAdapter);
            valueListAdapter.setNewData(Arrays.asList(temperamentNames));
        }
        else if(type==2){
            viewBinding.settingValueTitle.setText("调式");
            // After a failed first page of common tunings, the three local presets are offered
            // instead of remote lists.
            if(commonTuningsLoadFailed){
                valueListAdapter.setSelectedValue(editingSetting.getDiaoShi());
                valueListAdapter.setNewData(Arrays.asList(presetTuningNames));
                viewBinding.settingValueList.setAdapter(valueListAdapter);
            }else{
                viewBinding.refreshLayout.setEnableRefresh(true);
                viewBinding.refreshLayout.setEnableLoadMore(true);
                viewBinding.diaoShiTypeBar.setVisibility(View.VISIBLE);
                // A selected music entry (yqId) is highlighted in the music list; otherwise the
                // tuning id is highlighted in the common list.
                if(CommonUtil.isValidString(currentSetting.getYqId()))musicTuningAdapter.setSelectedId(currentSetting.getYqId());
                else tuningAdapter.setSelectedId(currentSetting.getDsId());
                viewBinding.settingValueList.setAdapter(tuningAdapter);
                // setListTab acts only on a change, so if activeTab is already 0 its adapter and
                // no-more-data state are not reset.
                setListTab(0);
            }
        }
        else if(type==4){
            viewBinding.settingValueTitle.setText("调音记录");
            // The record list is read again from storage each time the tab opens.
            recordAdapter.setNewData(TunerSettingDao.listSettings(currentActivity));
            viewBinding.settingValueList.setAdapter(recordAdapter);
        }
        else if(type==5){
            if(!currentSetting.isLocal()&&currentSetting!=null&&currentSetting.getCurrentDiaoShi()!=null){
                String title=currentSetting.getCurrentDiaoShi().getTitle();
                viewBinding.dxTitle.setText(title);
                if(CommonUtil.isValidString(currentSetting.getCurrentDiaoShi().getDescription()))viewBinding.dsDescrBtn.setVisibility(View.VISIBLE);
                else viewBinding.dsDescrBtn.setVisibility(View.GONE);
                // Unlike showCurrentDescription, the chart is loaded here through loadScaled with
                // a scale of 1.
                SvgImageLoader.loadScaled(currentSetting.getCurrentDiaoShi().getSvg(),viewBinding.dxImg,1);
                viewBinding.dxLayout.setVisibility(View.VISIBLE);
            }else CommonUtil.showShortToast(currentActivity,"该调式暂无定弦");
        }
        // Type 5 shows the chart overlay, so the value list stays hidden.
        if(type!=5)viewBinding.settingValues.setVisibility(View.VISIBLE);
    }
    /**
     * 选择要调的弦；先检查升级、登录、购买与麦克风权限，再显示该弦的目标音高。
     */
    public void selectString(int i,boolean isUserInput){
        // Reselecting the chosen string, or any selection before init, does nothing; otherwise the
        // gates run in the usual order before the string changes.
        if(i!=selectedString&&tunerInit!=null)if("1".equals(tunerInit.getUpdate())){
            if(upgradeDialog!=null)upgradeDialog.show();
        }else if("1".equals(tunerInit.getLogin())&&currentUser==null){
            if(loginDialog!=null)loginDialog.show();
        }else if("1".equals(tunerInit.getPay())){
            if(payDialog!=null)payDialog.show();
        }else if(!micPermissionGranted)CommonUtil.showShortToast(currentActivity,"请先开启麦克风权限");
        else{
            selectedString=i;
            if(i>0){
                // In auto mode the guide tip appears only when the user taps a string, not when
                // code selects one.
                if(autoTuneMode==1&&isUserInput)showTouchGuide();
                // The rotation and pointer views are hidden until a reading for the new string
                // arrives.
                viewBinding.xRotation.setVisibility(View.GONE);viewBinding.pointer.setVisibility(View.GONE);
                if(!pitchDetector.isStart())pitchDetector.start(currentActivity);
                viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_re_wait);
                // Each case sets the target-note text and the highlighted string image for strings
                // one to seven.
                switch(i){
                    case 1:viewBinding.xInfo.setText("一弦音高："+stringNoteLabel(1));viewBinding.xBg.setImageResource(R.drawable.ic_tuner_x1);break;
                    case 2:viewBinding.xInfo.setText("二弦音高："+stringNoteLabel(2));viewBinding.xBg.setImageResource(R.drawable.ic_tuner_x2);break;
                    case 3:viewBinding.xInfo.setText("三弦音高："+stringNoteLabel(3));viewBinding.xBg.setImageResource(R.drawable.ic_tuner_x3);break;
                    case 4:viewBinding.xInfo.setText("四弦音高："+stringNoteLabel(4));viewBinding.xBg.setImageResource(R.drawable.ic_tuner_x4);break;
                    case 5:viewBinding.xInfo.setText("五弦音高："+stringNoteLabel(5));viewBinding.xBg.setImageResource(R.drawable.ic_tuner_x5);break;
                    case 6:viewBinding.xInfo.setText("六弦音高："+stringNoteLabel(6));viewBinding.xBg.setImageResource(R.drawable.ic_tuner_x6);break;
                    case 7:viewBinding.xInfo.setText("七弦音高："+stringNoteLabel(7));viewBinding.xBg.setImageResource(R.drawable.ic_tuner_x7);
                }
            }else viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_no_select_x_num);
        }
    }
    /**
     * 切换自动/手动调音模式。
     */
    public void toggleAutoMode(){
        // The switch's selected state is taken as the current mode: selected means auto, which is
        // turned off.
        boolean selected=viewBinding.modeSwitch.isSelected();
        if(selected){autoTuneMode=0;
            hideGuideView();
            // In manual mode without a string there is nothing to measure against, so the prompt
            // image returns.
            if(selectedString==0)viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_no_select_x_num);
            CommonUtil.showShortToast(currentActivity,"已切换为“手动调音”模式");
        } else{autoTuneMode=1;
            // Auto mode does not need a string, so the detector starts as long as the microphone
            // is granted.
            if(!pitchDetector.isStart()&&micPermissionGranted)pitchDetector.start(currentActivity);
            viewBinding.tunerRe.setImageResource(R.drawable.ic_tuner_re_wait);
            CommonUtil.showShortToast(currentActivity,"已切换为“自动调音”模式");
        }
        // The switch is flipped last so its state matches the mode just set.
        viewBinding.modeSwitch.setSelected(!selected);
    }
    /**
     * 隐藏模式提示并切换自动/手动调音模式。
     */
    public void hideGuideAndToggleMode(){
        hideGuideView();
        toggleAutoMode();
    }
    /**
     * 应用选中的调音器类型并关闭选择面板。
     */
    public void selectInstrumentMode(){
        // The chosen name is mapped back to an index; leaving the current type chosen only closes
        // the picker.
        int index=indexOfString(modeNames, modeAdapter.getSelectedValue());
        if(index!=instrumentMode){
            instrumentMode=index;
            viewBinding.moldName.setText(modeNames[index]);
            if(index==0){
                // The first tuner type sets processor mode 2 and restores the sensitivity-based
                // RMS threshold from the applied setting.
                pitchProcessor.setMode(2);
                viewBinding.mold1.setVisibility(View.GONE);viewBinding.mold0.setVisibility(View.VISIBLE);
                viewBinding.modeBtn.setVisibility(View.VISIBLE);
                if(currentSetting!=null)pitchDetector.setMinRms(pitchProcessor.computeOffset(currentSetting.getSensitivity()));
            }else if(index==1){
                pitchProcessor.setMode(1);
                viewBinding.mold0.setVisibility(View.GONE);viewBinding.mold1.setVisibility(View.VISIBLE);
                viewBinding.modeBtn.setVisibility(View.GONE);
                // The second type uses a fixed RMS threshold of 43.0 instead of the sensitivity
                // slider and starts listening at once.
                pitchDetector.setMinRms(43.0);
                if(!pitchDetector.isStart()&&micPermissionGranted)pitchDetector.start(currentActivity);
                hideGuideView();
            }
        }hideModeChooser();
    }
    /**
     * 切换常用调式与乐曲调式页签。
     */
    public void setListTab(int type){
        // Nothing is redrawn when the tab is already active.
        if(activeTab!=type){
            activeTab=type;
            if(type==0){
                // 0xffffffff is opaque white; 0xffffff has a zero alpha byte, so the inactive tab
                // background is transparent.
                viewBinding.diaoShiTypeBtn1.setLayoutBackground(0xffffffff);
                viewBinding.diaoShiTypeBtn2.setLayoutBackground(0xffffff);
                viewBinding.diaoShiType1Text.setTextColor(0xff000000);
                viewBinding.diaoShiType2Text.setTextColor(0xffffffff);
                viewBinding.diaoShiSearch.setVisibility(View.GONE);
                viewBinding.settingValueList.setAdapter(tuningAdapter);
                // No-more-data is set from the stored total so load-more stays consistent after
                // switching tabs.
                viewBinding.refreshLayout.setNoMoreData(tuningAdapter.getData().size()>=tuningTotal);
            }else if(type==1){
                viewBinding.diaoShiTypeBtn2.setLayoutBackground(0xffffffff);
                viewBinding.diaoShiTypeBtn1.setLayoutBackground(0xffffff);
                viewBinding.diaoShiType2Text.setTextColor(0xff000000);
                viewBinding.diaoShiType1Text.setTextColor(0xffffffff);
                viewBinding.diaoShiSearch.setVisibility(View.VISIBLE);
                viewBinding.settingValueList.setAdapter(musicTuningAdapter);
                // The music list holds search results while a keyword is set, so the matching
                // total decides whether more pages exist.
                if(CommonUtil.isValidString(searchKeyword))
                    viewBinding.refreshLayout.setNoMoreData(musicTuningAdapter.getData().size()>=keywordSearchTotal);
                else viewBinding.refreshLayout.setNoMoreData(musicTuningAdapter.getData().size()>=musicTuningTotal);
            }
        }
    }
    /**
     * The root view is padded by the status bar height so content starts below it.
     */
    @Override protected void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);viewBinding=DataBindingUtil.setContentView(this,R.layout.activity_tuner);int statusBarHeight=getStatusBarHeight();
        viewBinding.rootView.setPadding(0,statusBarHeight,0,0);
        viewBinding.settingValueList.setLayoutManager(new LinearLayoutManager(currentActivity));
        viewBinding.moldList.setLayoutManager(new LinearLayoutManager(currentActivity));
        viewBinding.diaoShiV.setSelected(true);
        valueListAdapter=new TunerSetValueAdapter(currentActivity);recordAdapter=new TunerSetRecodeAdapter(currentActivity);
        tuningAdapter=new TunerDiaoShiAdapter(currentActivity);musicTuningAdapter=new TunerYueQuDiaoShiAdapter(currentActivity);
        descriptionTip=new TopTip(this,viewBinding.dxLayout);
        modeAdapter=new TunerSetValueAdapter(currentActivity);
        // Tapping a mode only highlights it; selectInstrumentMode applies it.
        modeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){@Override public void onItemClick(BaseQuickAdapter baseQuickAdapter,View view,int i){modeAdapter.setSelectedValue(modeAdapter.getData().get(i));}});
        viewBinding.moldList.setAdapter(modeAdapter);modeAdapter.setNewData(Arrays.asList(modeNames));indicatorStartX=DensityUtils.dp2px(currentActivity,96.5f);
        centsPixelScale=DensityUtils.dp2px(currentActivity,80)/50.0;indicatorX=indicatorStartX;viewBinding.pointer.setX(indicatorX);
        // The pointer animator moves the pointer's x position over 400 ms; indicatorX always holds
        // the last animated value.
        indicatorAnimator=ValueAnimator.ofFloat(indicatorX);indicatorAnimator.setDuration(400);
        indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){@Override public void onAnimationUpdate(ValueAnimator animation){indicatorX=(float)animation.getAnimatedValue();viewBinding.pointer.setX(indicatorX);}});
        viewBinding.failBackBtn.setText(Html.fromHtml("<u>返回</u>"));viewBinding.failReloadBtn.setText(Html.fromHtml("<u>重试</u>"));
        // Posting defers the measurement until after layout, when the switch's window position and
        // width are known.
        viewBinding.modeSwitch.post(new Runnable(){
            @Override public void run(){
                int[] location=new int[2];viewBinding.modeSwitch.getLocationInWindow(location);
                FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)viewBinding.switchModeTip.getLayoutParams();
                // Places the tip's right margin at the switch's x minus its width minus 20 dp,
                // clamped at 0.
                int margin=location[0]-viewBinding.modeSwitch.getWidth()-DensityUtils.dp2px(currentActivity,20);
                if(margin<0)margin=0;
                params.setMargins(0,DensityUtils.dp2px(currentActivity,40),margin,0);
                viewBinding.switchModeTip.requestLayout();
            }
        });
        // Init is requested before the lists, so the gate dialogs exist as early as possible.
        loadTunerInit();
        com.smarx.notchlib.NotchScreenManager.getInstance().setDisplayInNotch(currentActivity); com.smarx.notchlib.NotchScreenManager.getInstance().getNotchInfo(this, new com.smarx.notchlib.INotchScreen.NotchScreenCallback(){
            @Override public void onResult(com.smarx.notchlib.INotchScreen.NotchScreenInfo notchScreenInfo){
                // Only the first notch rectangle is used; its right edge becomes the chart
                // overlay's left padding.
                if(notchScreenInfo.hasNotch)if(notchScreenInfo.notchRects!=null&&notchScreenInfo.notchRects.size()>0){
                    final Rect rect=notchScreenInfo.notchRects.get(0);
                    if(rect!=null)viewBinding.dxLayout.post(new Runnable(){
                        @Override public void run(){
                            viewBinding.dxLayout.setPadding(rect.right,0,0,0);
                        }
                    });
                }}});
        viewBinding.volume12.setType(1);viewBinding.volume12.setLineColor(-12502748);
        // PitchResultListener receives the processor's results; the listener is built from this
        // activity.
        pitchDetector=new Mpm();pitchProcessor=new PitchDetector();pitchProcessor.setCallback(new PitchResultListener(this));
        pitchDetector.setCallback(new Mpm.Callback(){
            // Meters always receive the RMS; samples go to the processor only when a string, auto
            // mode or the second tuner type gives a target.
            @Override public void onPitch(MpmResult result){viewBinding.volume.addValue(result.rms);viewBinding.volume12.addValue(result.rms);if(selectedString>0||autoTuneMode==1||instrumentMode==1)pitchProcessor.addSample(result.pitch,result.c);}
        });
        // Both settings start from the latest saved record; a "dsId" extra overrides it by loading
        // that tuning's details.
        editingSetting=TunerSettingDao.loadLatest(currentActivity);currentSetting=TunerSettingDao.loadLatest(currentActivity);pendingDsId=getIntent().getStringExtra("dsId");
        // A remote saved tuning needs its details fetched before frequencies can be computed; a
        // local preset is applied directly.
        if(CommonUtil.isValidString(pendingDsId))loadTuningDetail(pendingDsId,false);
        else if(currentSetting.isLocal()){applySetting(currentSetting);bindSettingToView(editingSetting);}
        else loadTuningDetail(currentSetting.getDsId(),false);viewBinding.recodeCount.setText(TunerSettingDao.countSettings(currentActivity)+"条记录");
        viewBinding.a4HzSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags edit the draft; programmatic setProgress calls from
                // bindSettingToView are ignored.
                if(fromUser){int v=380+progress;viewBinding.a4HzValue.setText("A4="+v+"Hz");editingSetting.setA4Hz(v);}
            }@Override public void onStartTrackingTouch(SeekBar seekBar){
            }@Override public void onStopTrackingTouch(SeekBar seekBar){
            }
        });
        viewBinding.sensitivity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, including programmatic ones, is copied into the draft.
                editingSetting.setSensitivity(progress);}@Override public void onStartTrackingTouch(SeekBar seekBar){
            }@Override public void onStopTrackingTouch(SeekBar seekBar){
            }
        });
        viewBinding.a412SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This bar changes only customA4Hz, not editingSetting or the saved setting.
                if(fromUser){int v=380+progress;viewBinding.pA4Hz12.setText("A4="+v+"Hz");customA4Hz=v;}}
            @Override public void onStartTrackingTouch(SeekBar seekBar){
            }@Override public void onStopTrackingTouch(SeekBar seekBar){
            }
        });
        valueListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override public void onItemClick(BaseQuickAdapter baseQuickAdapter,View view,int i) {
                String value=valueListAdapter.getData().get(i);
                // The value goes to the draft only; it is applied when the settings are saved.
                if(currentType==1){viewBinding.yinLuV.setText(value);editingSetting.setYinLu(value);}
                else if(currentType==2){viewBinding.diaoShiV.setText(value);editingSetting.setDiaoShi(value);}
                clearSelectionState();
            }});
        tuningAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override public void onItemClick(BaseQuickAdapter baseQuickAdapter,View view,int i){
                DiaoShi item=tuningAdapter.getData().get(i);
                // Usable unless free and is_buy are both "0"; a usable row becomes the draft
                // tuning and clears any music entry id.
                if(!"0".equals(item.getFree())||!"0".equals(item.getIs_buy())){
                    editingSetting.setLocal(false);
                    viewBinding.diaoShiV.setText(item.getTitle());
                    editingSetting.setDiaoShi(item.getTitle());
                    editingSetting.setCurrentDiaoShi(item);
                    editingSetting.setDsId(item.getId());
                    editingSetting.setYqId(null);
                    clearSelectionState();
                }else if(CommonUtil.isValidString(item.getPay_url())&&!purchaseRequested)
                    new AlertDialog2.AlertDialogBuilder().setTitle("提示").setContent("该调式需要购买后使用").setOkText("立即购买").setCallback(new AlertDialog2.AlertListener(){
                        @Override public boolean onConfirm(){
                            purchaseRequested=true;needsDataReload=true;
                            WebViewActivity.start6(currentActivity,item.getPay_url(),"");
                            syncEditingSetting();return true;
                        }
                        @Override public boolean onCancel(){return AlertListenerHelper.onConfirmDefault(this);}
                    }).create(currentActivity).show();
            }});
        musicTuningAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override public void onItemClick(BaseQuickAdapter baseQuickAdapter,View view,int i){
                DiaoShiPositions positions=musicTuningAdapter.getItem(i);
                DiaoShi music_mode=positions.getMusic_mode();
                // A music entry without an attached tuning cannot be used and shows a toast.
                if(music_mode!=null){
                    if(!"0".equals(music_mode.getFree())||!"0".equals(music_mode.getIs_buy())){
                        String title=music_mode.getTitle();
                        viewBinding.diaoShiV.setText(title);
                        editingSetting.setCurrentDiaoShi(music_mode);
                        editingSetting.setDsId(music_mode.getId());
                        editingSetting.setDiaoShi(title);
                        // The music entry id is kept as yqId so switchTab can highlight it in the
                        // music list.
                        editingSetting.setYqId(positions.getId());
                        editingSetting.setLocal(false);
                        clearSelectionState();
                    }else if(CommonUtil.isValidString(music_mode.getPay_url())&&!purchaseRequested)
                        new AlertDialog2.AlertDialogBuilder().setTitle("提示").setContent("该调式需要购买后使用").setOkText("立即购买").setCallback(new AlertDialog2.AlertListener(){
                            @Override public boolean onConfirm(){
                                purchaseRequested=true;needsDataReload=true;
                                WebViewActivity.start6(currentActivity,music_mode.getPay_url(),"");
                                syncEditingSetting();return true;
                            }
                            @Override public boolean onCancel(){return AlertListenerHelper.onConfirmDefault(this);}
                        }).create(currentActivity).show();
                }else CommonUtil.showShortToast(currentActivity,"缺少对应调式，设置失败");
            }});
        final Confirm2Dialog restoreHistoryDialog=new Confirm2Dialog(currentActivity,"确定恢复调音器设置到历史记录？","确定",new Confirm2Dialog.Confirm2Listener(){
            @Override public void onSure(){
                // A local record is saved directly; a remote one is refetched and saved only after
                // the purchase check passes.
                if(pendingRecordSetting!=null){
                    editingSetting=pendingRecordSetting;
                    if(pendingRecordSetting.isLocal())saveLocalSetting();
                    else loadTuningDetail(pendingRecordSetting.getDsId(),true);
                }
            }@Override public void onCancel(){
                Confirm2ListenerHelper.onSureDefault(this);
            }
        });
        resetDefaultDialog=new Confirm2Dialog(currentActivity,"确定恢复调音器设置到初始状态？","确定",new Confirm2Dialog.Confirm2Listener(){
            @Override public void onSure() {
                // The first tuner type resets the draft to a new TunerSetting, using the remote
                // default when one is known, and saves it.
                if(instrumentMode==0){
                    editingSetting=new TunerSetting();
                    if(defaultTuning!=null){
                        editingSetting.setDsId(defaultTuning.getId());
                        editingSetting.setDiaoShi(defaultTuning.getTitle());
                        editingSetting.setCurrentDiaoShi(defaultTuning);
                        editingSetting.setLocal(false);
                    }
                    saveLocalSetting();
                }
                else if(instrumentMode==1){
                    // The second tuner type resets only its own A4: 440 Hz, shown as progress 60
                    // since the bar starts at 380.
                    customA4Hz=440;
                    viewBinding.pA4Hz12.setText("A4=440Hz");
                    viewBinding.a412SeekBar.setProgress(60);
                }
            }@Override public void onCancel(){
                Confirm2ListenerHelper.onSureDefault(this);
            }
        });
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override public void onItemClick(BaseQuickAdapter baseQuickAdapter,View view,int i) {
                // The record is kept until the user confirms in the restore dialog.
                pendingRecordSetting=recordAdapter.getData().get(i);
                restoreHistoryDialog.show();
            }});
        viewBinding.diaoShiKeyword.addTextChangedListener(new TextWatcher(){
            @Override public void beforeTextChanged(CharSequence s,int start,int count,int after){
            }
            @Override public void onTextChanged(CharSequence s,int start,int before,int count) {
                // A non-empty keyword restarts search at page one; clearing the text reloads the
                // recommendations from page one.
                if(s!=null)
                    if(CommonUtil.isValidString(s.toString())){searchKeyword=s.toString();keywordSearchPage=1;viewBinding.clearDiaoShiSearch.setVisibility(View.VISIBLE);searchTunings();}
                    else{musicTuningPage=1;loadMusicTunings();viewBinding.clearDiaoShiSearch.setVisibility(View.GONE);}}
            @Override public void afterTextChanged(Editable s){
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener(){
            @Override public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout){
                // Refresh resets the active list's page and total before loading page one.
                if(activeTab==0){
                    tuningPage=1;tuningTotal=0;
                    loadTuningList("1");
                }else if(activeTab==1)
                    if(CommonUtil.isValidString(searchKeyword)){
                        keywordSearchPage=1;keywordSearchTotal=0;
                        searchTunings();
                    }else{
                        musicTuningPage=1;musicTuningTotal=0;
                        loadMusicTunings();
                    }
            }});
        viewBinding.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener(){
            @Override public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout){
                // Load-more raises the page counter of the active list, using keyword search when
                // a keyword is set.
                if(activeTab==0){
                    tuningPage++;
                    loadTuningList("1");
                }else if(activeTab==1)
                    if(CommonUtil.isValidString(searchKeyword)){
                        keywordSearchPage++;searchTunings();
                    }else{
                        musicTuningPage++;loadMusicTunings();
                    }
            }});
        // Both gestures stay off until switchTab opens a remote tuning list.
        viewBinding.refreshLayout.setEnableRefresh(false);viewBinding.refreshLayout.setEnableLoadMore(false);
        // The data binding gets this activity last, after every field it may call into is ready.
        loadTuningList("1");loadMusicTunings();viewBinding.setTunerActivity(this);
    }@Override protected void onDestroy(){super.onDestroy();if(pitchDetector!=null){pitchDetector.stop();pitchDetector.release();}}
    /**
     * Listening stops while paused; onResume restarts it when its conditions still hold.
     */
    @Override protected void onPause(){super.onPause();if(pitchDetector!=null&&pitchDetector.isStart())pitchDetector.stop();}
    /**
     * Only the id is stored; onResume loads it when needsDataReload is set.
     */
    @Override protected void onNewIntent(Intent intent){super.onNewIntent(intent);pendingDsId=intent.getStringExtra("dsId");}
    @Override protected void onResume(){super.onResume();
        // Restarts listening only with microphone access and a target: the second tuner type, a
        // chosen string or auto mode.
        if(pitchDetector!=null&&micPermissionGranted&&!pitchDetector.isStart()&&(instrumentMode==1||selectedString>0||autoTuneMode==1))pitchDetector.start(currentActivity);
        if(pendingLogin){
            currentUser=UserDao.loadCurrentUser(currentActivity);
            // After a successful login the init config is refetched and lists reloaded; otherwise
            // the login gate is shown again.
            if(currentUser!=null){loadTunerInit();needsDataReload=true;}
            else applyInitResult();pendingLogin=false;
        }if(!awaitingPermissionSettings){refreshMicPermission();awaitingPermissionSettings=true;}
        if(needsInitReload){loadTunerInit();needsInitReload=false;}
        // Purchase flags are cleared on every resume, so purchase dialogs can show again.
        if(payRedirectPending)payRedirectPending=false;
        if(purchaseRequested)purchaseRequested=false;
        // Lists restart at page one and the search is cleared before reapplying the tuning, so
        // bought items show their new state.
        if(needsDataReload){tuningPage=1;musicTuningPage=1;loadTuningList("1");loadMusicTunings();clearSearchInput();
            // A passed-in id is reloaded first; otherwise a local preset is reapplied and a remote
            // one refetched.
            if(CommonUtil.isValidString(pendingDsId))loadTuningDetail(pendingDsId,false);
            else if(currentSetting!=null)if(currentSetting.isLocal()){applySetting(currentSetting);bindSettingToView(editingSetting);}
            else loadTuningDetail(currentSetting.getDsId(),false);
            // The flag is cleared only after all reloads have started.
            needsDataReload=false;
        }
    }
}
