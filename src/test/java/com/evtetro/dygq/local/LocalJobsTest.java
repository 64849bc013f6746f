/*
 * Robolectric tests that drive the app's local channel, qin hall pages, hall application and
 * editing, recruitment and student posts and the ambassador centre, each through its real
 * activities and against the test server that AccountTestBase holds in its static server field.
 * Each test signs a user in with loggedIn where it needs one, opens a screen, then works it with
 * shared helpers: tap climbs from a shown text to the view that takes the click, edit and fill
 * reach binding fields by reflection, smsSent answers the slide check through its WebView bridge
 * and reads the code back from the server store, and pickImage answers a gallery request with a
 * generated PNG. The click time in CommonUtil and the shadow toasts are cleared before every test,
 * so a debounced click or a toast left from an earlier test cannot count. Tests that change the
 * shared server store or the OkGo client put the original back in a finally block.
 */
package com.evtetro.dygq.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.OrganActivity;
import com.evtetro.dygq.activity.OrganMyDetailActivity;
import com.evtetro.dygq.activity.OrganPublishInfoActivity;
import com.evtetro.dygq.activity.OrganPublishV2Activity;
import com.evtetro.dygq.activity.OrganReinfoActivity;
import com.evtetro.dygq.activity.OrganRenameActivity;
import com.evtetro.dygq.activity.RegionRecruitActivity;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.activity.OrganStateActivity;
import com.evtetro.dygq.activity.RecruitActivity;
import com.evtetro.dygq.activity.RecruitPublishActivity;
import com.evtetro.dygq.activity.RecruitStudentPublishActivity;
import com.evtetro.dygq.activity.RegionChannelActivity;
import com.evtetro.dygq.activity.RegionOrganActivity;
import com.evtetro.dygq.activity.RegionOrganCardActivity;
import com.evtetro.dygq.activity.RegionOrganDetailActivity;
import com.evtetro.dygq.databinding.FragmentIndexV2Binding;
import com.evtetro.dygq.databinding.IndexChannelBinding;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.ui.self.TabView;
import com.evtetro.dygq.account.AccountTestBase;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;

/** The local channel, qin hall pages, my qin hall, recruitment posts, the heritage ambassador centre. */
public class LocalJobsTest extends AccountTestBase {
    /**
     * Runs before every test: zeroing CommonUtil.lastClickTime (which tap also zeroes) keeps the
     * first click of a test from landing too near one made earlier, and resetting ShadowToast
     * keeps getTextOfLatestToast from returning an earlier test's toast.
     */
    @Before
    public void reset() {
        CommonUtil.lastClickTime = 0;
        ShadowToast.reset();
    }

    /**
     * Saves a user built from the uid, an empty second value and the result of server.store.login
     * for that uid, then loads the current user, so the load reads the user just saved.
     */
    static void loggedIn(String uid) {
        UserDao.saveUser(RuntimeEnvironment.getApplication(), new UserBean(uid, "", server.store.login(uid)));
        UserDao.loadCurrentUser(RuntimeEnvironment.getApplication());
    }

    /**
     * Starts the activity with at most one string extra; a null key means the intent carries no
     * extra at all.
     */
    static <T extends Activity> T open(Class<T> cls, String key, String value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (key != null) i.putExtra(key, value);
        return launch(cls, i);
    }

    @Test
    public void localChannelFollowsThePickedCity() {
        // the home screen's 本地 tab names the city's halls and the province's players, then opens the channel
        new SettingsStore(RuntimeEnvironment.getApplication()).markPrivacyAgreed();
        IndexActivity home = openLocalTab();
        waitUntil(() -> screen(home).contains("北京市·琴人") && screen(home).contains("北京市·斫琴传承基地"));
        // Cleared so that the activity taken next is the channel this tap starts, not one the home
        // screen started earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(home, "北京市·琴馆");
        RegionChannelActivity ch = (RegionChannelActivity) next();
        // the nationwide lists of the three tabs first, as a person sees them before picking
        waitUntil(() -> screen(ch).contains("梅庵琴馆 | 琴馆") && screen(ch).contains("古琴零基础班招生") && screen(ch).contains("招聘古琴教师"));
        // Only once the nationwide lists have shown is the city changed, so the check below sees
        // the reload for the picked city rather than a first load.
        pickCity(ch, "杭州市");
        // Waiting for the nationwide hall to disappear is how the reload for Hangzhou is detected;
        // the halls checked after it belong to that city.
        waitUntil(() -> !screen(ch).contains("梅庵琴馆"));
        assertTrue(screen(ch).contains("西湖琴社 | 琴馆") && screen(ch).contains("听泉琴室 | 工作室"));
        // Hangzhou has entries in the lists checked here, so the empty-city notice must not
        // appear.
        assertFalse(screen(ch).contains("本市还没有"));
    }

    @Test
    public void localTabWithoutALocationFixStaysUp() {
        // location allowed but no fix comes: 更多 opens nothing and pulling up the 当地 list pages the city query
        new SettingsStore(RuntimeEnvironment.getApplication()).markPrivacyAgreed();
        // Both location permissions are granted, but nothing ever supplies a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        IndexActivity home = openLocalTab();
        waitUntil(() -> home.findViewById(R.id.srf_channel_refresh) != null);
        // Runs five seconds of main-looper time, so whatever the screen schedules while it waits
        // for a fix gets its turn before the buttons are pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // The channel's binding is taken from its refresh layout, since the page lives inside the
        // home pager and has no field on the activity.
        IndexChannelBinding b = DataBindingUtil.findBinding(home.findViewById(R.id.srf_channel_refresh));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        b.btnChannelTabZrMore.performClick();
        // The 更多 button started no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        b.tvChannelTabRegion.performClick();
        b.srfChannelRefresh.autoLoadMore();
        // Each check advances the main looper by 100 ms, so the footer's timers can run until the
        // layout returns to RefreshState.None.
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return b.srfChannelRefresh.getState() == RefreshState.None; });
    }

    /** Opens the home screen and its 本地 tab, as a person does. */
    private IndexActivity openLocalTab() {
        // The fragment tagged "0" is read below, so the pager exists only after the 本地 text has
        // appeared.
        IndexActivity home = launch(IndexActivity.class, new Intent().putExtra("isNative", true));
        waitUntil(() -> screen(home).contains("本地"));
        ViewPager pager = ((FragmentIndexV2Binding) DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentByTag("0").getView())).pager;
        // Walks the page titles up from index 0 to the first one equal to 本地 and selects that
        // page.
        int t = 0;
        while (!"本地".equals(pager.getAdapter().getPageTitle(t).toString())) t++;
        pager.setCurrentItem(t);
        return home;
    }

    /** Picks a city in the local channel's city list, as a person does, and hands the choice back. */
    private void pickCity(RegionChannelActivity ch, String city) {
        // chooseCity starts the picker for a result; peeking keeps the request intent so the
        // result can be matched to it later.
        ch.chooseCity();
        Intent req = shadowOf(ch).peekNextStartedActivityForResult().intent;
        Activity pick = next();
        // The list is the second child of the first view under the content frame, so it depends on
        // the picker's layout order.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) pick.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // More than three rows means the city list has arrived from the server.
        waitUntil(() -> list.getCount() > 3);
        int i = 0;
        while (!city.equals(((AddressBean) list.getItemAtPosition(i)).getName())) i++;
        // Clicks with no view, at position i and id 0; the picker sets its result from the item at
        // that position.
        list.performItemClick(null, i, 0);
        // Robolectric does not pass the picker's result back on its own, so its result code and
        // intent are delivered to the channel here.
        shadowOf(ch).receiveResult(req, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    @Test
    public void localChannelDropsEarlierPostsForACityWithoutAny() {
        // Beijing has halls and student posts but no teacher posts: its 招聘 list is empty, not the nationwide one
        RegionChannelActivity ch = open(RegionChannelActivity.class, null, null);
        // Both nationwide teacher posts must be on screen first, so their absence later comes from
        // the city change.
        waitUntil(() -> screen(ch).contains("招聘古琴教师") && screen(ch).contains("周末古琴助教（兼职）"));
        pickCity(ch, "北京市");
        // Beijing's two student posts and the empty notice show that the Beijing queries have
        // answered.
        waitUntil(() -> screen(ch).contains("林老师古琴家教") && screen(ch).contains("少儿古琴家教") && screen(ch).contains("本市还没有"));
        // Two more seconds of looper time let any late answer to the earlier nationwide query
        // arrive before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitUntil(() -> true);
        assertFalse(screen(ch).contains("招聘古琴教师"));
        assertFalse(screen(ch).contains("周末古琴助教（兼职）"));
    }

    @Test
    public void hallPageCallsItsContact() {
        // Hall id 1 is the one the server names 梅庵琴馆.
        RegionOrganActivity a = open(RegionOrganActivity.class, "OrganId", "1");
        waitUntil(() -> screen(a).contains("梅庵琴馆"));
        tap(a, "拨打电话");
        // The contact dialog's mobile row is what starts the dial intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.mobile).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());
        // the hall's card copies the hall's own page address
        tap(a, "TA的名片");
        RegionOrganCardActivity card = (RegionOrganCardActivity) next();
        waitUntil(() -> screen(card).contains("王梅庵：13800000002"));
        card.copyLink();
        ClipboardManager clip = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server base followed by /org/ and the hall id 1.
        assertEquals(server.base + "/org/1.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Qin hall page rules: with location allowed but no fix coming, the hall page still loads once the locate times out. */
    @Test
    public void hallPageLoadsWhenNoLocationFixComes() {
        new SettingsStore(RuntimeEnvironment.getApplication()).markPrivacyAgreed();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        RegionOrganActivity a = open(RegionOrganActivity.class, "OrganId", "1");
        // Five seconds of looper time let the locate attempt give up before the page is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        waitUntil(() -> screen(a).contains("梅庵琴馆"));
    }

    @Test
    public void ambassadorCentreListsTasksAndActivities() {
        // User 1002 is the contact of hall 1 (王梅庵, 13800000002), which the later tests also rely
        // on.
        loggedIn("1002");
        // the Me tab offers the centre to a user of an ambassador hall
        IndexActivity home = launch(IndexActivity.class, new Intent().putExtra("isNative", true));
        ((TabView) home.findViewById(R.id.tabview)).selectTab(4);
        // Two seconds of looper time let the Me tab's requests answer before the centre's entry is
        // looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The entry layout must be shown as well as the expiry date, since clicking a hidden view
        // would prove nothing.
        waitUntil(() -> screen(home).contains("到期时间：2025-12-31") && home.findViewById(R.id.chaunchenglayout).isShown());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.chaunchenglayout).performClick();
        Activity a = next();
        // status, activities and tasks come from three requests; sign-in shows no points suffix, other tasks do
        waitUntil(() -> screen(a).contains("到期时间：2025-12-31") && screen(a).contains("听一首琴曲 ＋10积分"));
        assertTrue(screen(a).contains("每日签到 | 每天签到领取积分"));
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        waitUntil(() -> screen(a).contains("斫琴传承基地开放日"));
    }

    @Test
    public void qinHallIsAppliedForThroughItsForms() throws Exception {
        // User 1001 has no hall yet, so the application forms start empty.
        loggedIn("1001");
        tap(open(OrganActivity.class, null, null), "琴馆入驻");
        OrganPublishV2Activity v2 = (OrganPublishV2Activity) next();
        // Name, contact and mobile go in before sendButton, since smsSent waits for a code sent to
        // the mobile typed here.
        fill(v2.binding, "organNameInput", "松风琴馆", "mboundView3", "林松风", "mboundView4", "13800000001");
        v2.binding.sendButton.performClick();
        // smsSent passes the slide check that sendButton brings up and returns the code the server
        // sent, which is typed into the code field.
        fill(v2.binding, "mboundView6", smsSent("13800000001"));
        v2.binding.commitButton.performClick();
        // Commit answers asynchronously; the form is taken only once it has started the info
        // screen.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrganPublishInfoActivity info = (OrganPublishInfoActivity) next();
        // The region picker is opened only after its cities have loaded, so its confirm has a
        // selection to return.
        waitUntil(() -> !info.regionCities.isEmpty());
        info.showRegionPicker();
        // Confirms the picker's first selection, which the state page later shows as 江苏省/南京市/玄武区.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_confirm).performClick();
        pickImage(info, info::takeThumbPhoto);
        // thumbUrl is set once the thumbnail upload has answered.
        waitUntil(() -> info.thumbUrl != null);
        pickImage(info, info::takeLicensePhoto);
        // The licence button's text turning to 重新上传 marks the licence upload as done.
        waitUntil(() -> "重新上传".contentEquals(info.binding.businessSelectText.getText()));
        fill(info.binding, "cityInput", "梅庵", "addressInfoInput", "四牌楼2号", "contactZoneEdit", "025", "telEdit", "83790001",
                "contactEmailEdit", "songfeng@example.com", "idNumberEdit", "91320102MA1XXXXX09", "descriptionEdit", "松风琴馆简介");
        tap(info, "提交审核");
        waitUntil(() -> "申请提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity state = open(OrganStateActivity.class, null, null);
        // The state page joins zone and number with a hyphen and puts the street on the line after
        // the region path.
        waitUntil(() -> screen(state).contains("审核中") && screen(state).contains("松风琴馆 | ") && screen(state).contains("025-83790001") && screen(state).contains("江苏省/南京市/玄武区\n四牌楼2号"));
        // the form opened again shows what was sent, the telephone split back into its two fields
        OrganPublishInfoActivity again = launch(OrganPublishInfoActivity.class, new Intent(state, OrganPublishInfoActivity.class).putExtra("PublishType", 1));
        waitUntil(() -> "83790001".contentEquals(edit(again.binding, "telEdit").getText()));
        // Three fields are checked in one assertion, joined by |, so one failure message shows all
        // three values.
        assertEquals("025|梅庵|松风琴馆简介", edit(again.binding, "contactZoneEdit").getText() + "|" + again.binding.cityInput.getText() + "|" + edit(again.binding, "descriptionEdit").getText());
    }

    @Test
    public void myHallIsEditedAndRenamed() throws Exception {
        // User 1003 owns 听泉琴室, the third entry of the server's localHalls list.
        loggedIn("1003");
        OrganStateActivity state = open(OrganStateActivity.class, null, null);
        waitUntil(() -> screen(state).contains("听泉琴室"));
        tap(state, "修改资料");
        OrganReinfoActivity re = (OrganReinfoActivity) next();
        // The form is edited only after the loaded street address appears, so the typed telephone
        // is not replaced by data arriving later.
        waitUntil(() -> "南宋御街112号".contentEquals(re.binding.etPublishInputCity.getText()));
        fill(re.binding, "zoneNumberInput", "0571", "telNumberInput", "87650001");
        tap(re, "保存修改");
        waitUntil(() -> "修改基本信息成功".equals(ShadowToast.getTextOfLatestToast()));
        // The state page is still alive under the edit screen, so its 更名 button can be tapped
        // without reopening it.
        tap(state, "更名");
        OrganRenameActivity rn = (OrganRenameActivity) next();
        waitUntil(() -> "听泉琴室".contentEquals(rn.binding.etPublishName.getText()));
        rn.binding.etPublishName.setText("听泉琴院");
        tap(rn, "获取验证码");
        fill(rn.binding, "mboundView32", smsSent("13800000003"));
        tap(rn, "提交");
        waitUntil(() -> "更名提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // the new name waits for review; the edited telephone shows at once
        Activity again = open(OrganStateActivity.class, null, null);
        // The old name stays on the page while the rename waits for review, and the telephone
        // shows as 0571-87650001.
        waitUntil(() -> screen(again).contains("您有1条更名申请正在审核中") && screen(again).contains("听泉琴室") && screen(again).contains("0571-87650001"));
        // No text on the page may read null, as it would if a missing value were printed.
        assertFalse(screen(again).contains("null"));
        // The requested name is kept in the hall's modify_data rather than in its title.
        assertEquals("听泉琴院", server.store.list("localHalls").get(2).getAsJsonObject().getAsJsonObject("modify_data").get("title").getAsString());
    }

    @Test
    public void recruitPostIsPublishedAndReadBack() throws Exception {
        loggedIn("1002");
        tap(open(RecruitActivity.class, null, null), "全职招聘");
        RecruitPublishActivity p = (RecruitPublishActivity) next();
        // the contact comes filled in from my hall
        waitUntil(() -> "王梅庵".contentEquals(edit(p.binding, "contactNameEdit").getText()) && !p.eduOptions.isEmpty());
        assertEquals("13800000002", edit(p.binding, "contactMobileEdit").getText().toString());
        fill(p.binding, "jobNameEdit", "少儿古琴助教", "recruitNumEdit", "3", "jobDescriptionInput", "协助少儿班教学，周末上岗。",
                "contactAppellationEdit", "馆长", "minSalaryEdit", "5000", "maxSalaryEdit", "8000");
        p.showEduPicker();
        // Confirms the picker's default choice; the same is done for work years below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_confirm).performClick();
        p.showWorkYearsPicker();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_confirm).performClick();
        p.binding.yjsYesRadio.setChecked(true);
        p.binding.salaryYesRadio.setChecked(true);
        p.binding.addressOfflineRadio.setChecked(true);
        tap(p, "获取验证码");
        fill(p.binding, "smsCodeEdit", smsSent("13800000002"));
        tap(p, "发布");
        assertFalse(p.binding.commitButton.isEnabled()); // locked while the post is on its way
        waitUntil(() -> "招聘信息发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new post is the last entry of localRecruits, and its id opens its detail page.
        JsonObject post = server.store.list("localRecruits").get(server.store.list("localRecruits").size() - 1).getAsJsonObject();
        Activity d = open(RegionRecruitActivity.class, "RecruitId", post.get("id").getAsString());
        // The detail shows the salary as min-max 元/月, the count with 人, and the hall's address
        // joined by ·.
        waitUntil(() -> screen(d).contains("少儿古琴助教 | 5000-8000元/月") && screen(d).contains("协助少儿班教学，周末上岗。") && screen(d).contains("招聘人数：3人") && screen(d).contains("江苏省·南京市·玄武区·梅庵路1号"));
    }

    @Test
    public void recruitContactMobileWithALetterIsRefusedWithItsToast() throws Exception {
        loggedIn("1002");
        tap(open(RecruitActivity.class, null, null), "全职招聘");
        RecruitPublishActivity p = (RecruitPublishActivity) next();
        waitUntil(() -> "13800000002".contentEquals(edit(p.binding, "contactMobileEdit").getText()));
        // The letter b replaces one digit, keeping the length of a mobile number.
        fill(p.binding, "contactMobileEdit", "1b800000002");
        tap(p, "获取验证码");
        // The mobile check answers at once with a toast, so no slide check is waited for.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studentsPostIsPublishedReadAndDeleted() throws Exception {
        loggedIn("1002");
        // The same intent reopens the list after publishing, so both launches show the same list.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), OrganMyDetailActivity.class).putExtra("ShowType", 1);
        tap(launch(OrganMyDetailActivity.class, mine), "发布招生");
        RecruitStudentPublishActivity p = (RecruitStudentPublishActivity) next();
        // The contact and the train targets must both have loaded before the form is filled.
        waitUntil(() -> "王梅庵".contentEquals(edit(p.binding, "contactNameEdit").getText()) && !p.trainTargets.isEmpty());
        fill(p.binding, "classNameEdit", "暑期少儿古琴班", "classDescriptionInput", "八节课学会《秋风词》。", "priceEdit", "1200");
        p.showTrainingTypePicker();
        // The default training type, shown on the detail page as 一对一.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_confirm).performClick();
        p.showTrainTargetDialog();
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // The dialog's list fills asynchronously; its first row is tapped only once it has been
        // laid out.
        waitUntil(() -> targets.getChildCount() > 0);
        // The first target row selects 少儿, as the detail check shows.
        targets.getChildAt(0).findViewById(R.id.tv_train_target).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_confirm).performClick();
        // With the price option chosen the price shows as 1200元/节.
        p.binding.priceYesRadio.setChecked(true);
        p.binding.addressOfflineRadio.setChecked(true);
        tap(p, "获取验证码");
        fill(p.binding, "smsCodeEdit", smsSent("13800000002"));
        tap(p, "发布");
        waitUntil(() -> "招生信息发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // Launched afresh so the list is fetched after the post exists.
        OrganMyDetailActivity list = launch(OrganMyDetailActivity.class, mine);
        waitUntil(() -> screen(list).contains("暑期少儿古琴班"));
        RecyclerView rows = list.organMyDetailBinding.recyclerView;
        // The new post is the first row of the list.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity d = next();
        waitUntil(() -> screen(d).contains("暑期少儿古琴班 | 1200元/节") && screen(d).contains("八节课学会《秋风词》。") && screen(d).contains("培训形式：一对一") && screen(d).contains("培训对象： | 少儿") && screen(d).contains("江苏省·南京市·玄武区·梅庵路1号"));
        // deleting it from my list takes it off the server and off the list
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_recruit_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitUntil(() -> "删除招生信息成功".equals(ShadowToast.getTextOfLatestToast()));
        // The post must be gone both from the shown list and from the server's localStudents.
        assertFalse(screen(list).contains("暑期少儿古琴班") || server.store.list("localStudents").toString().contains("暑期少儿古琴班"));
    }

    @Test
    public void studentsPostLocksItsOwnButtonWhileSending() {
        loggedIn("1002");
        RecruitStudentPublishActivity p = open(RecruitStudentPublishActivity.class, null, null);
        waitUntil(() -> "王梅庵".contentEquals(edit(p.binding, "contactNameEdit").getText()) && !p.trainingTypeOptions.isEmpty());
        // The code 000000 is typed directly without passing the slide check, so the server answers
        // 验证码错误.
        fill(p.binding, "classNameEdit", "暑期少儿古琴班", "smsCodeEdit", "000000");
        // The training type is set on the field and the target on the binding, bypassing their
        // dialogs.
        p.selectedTrainingType = p.trainingTypeOptions.get(0);
        p.binding.setTrainTarget("少儿");
        p.binding.priceNoRadio.setChecked(true);
        p.binding.addressOnlineRadio.setChecked(true);
        tap(p, "发布");
        // while the post is on its way 发布 is locked, and 获取验证码 is left to its own countdown
        assertFalse(p.binding.submitButton.isEnabled());
        assertTrue(p.binding.sendButton.isEnabled());
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Once the refusal arrives, 发布 is enabled again.
        assertTrue(p.binding.submitButton.isEnabled());
    }

    @Test
    public void ambassadorHallSavesItsInfoWithTheAddressPartHidden() throws Exception {
        loggedIn("1002");
        // a heritage hall's form hides the address part; this hall never gave its position
        JsonArray halls = server.store.list("localHalls");
        // A deep copy of hall 0 is kept because the server store outlives this test; the finally
        // block puts it back even when a check fails.
        JsonObject before = halls.get(0).getAsJsonObject().deepCopy();
        // An empty location stands for a hall that never gave its position.
        halls.get(0).getAsJsonObject().addProperty("location", "");
        try {
            OrganReinfoActivity re = open(OrganReinfoActivity.class, null, null);
            // 84561234 is hall 0's telephone; its appearing marks the form as loaded.
            waitUntil(() -> "84561234".contentEquals(edit(re.binding, "telNumberInput").getText()));
            assertFalse(re.binding.addressLayout.isShown());
            tap(re, "保存修改");
            waitUntil(() -> "修改基本信息成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            halls.set(0, before);
        }
    }

    /** Taps what a person taps to reach the shown text: the text itself or the row holding it. */
    static void tap(Activity a, String text) {
        // Waits until the text is found, then looks it up again, since the lambda's result is not
        // kept.
        waitUntil(() -> find(a.getWindow().getDecorView(), text) != null);
        // Zeroed before every tap so quick successive taps are not dropped as repeated clicks.
        CommonUtil.lastClickTime = 0;
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** A text field of a binding (kept private there for most), by its name. */
    static EditText edit(Object binding, String name) {
        // getDeclaredField sees only the fields of one class, so the search starts at the runtime
        // binding class and climbs through its superclasses.
        for (Class<?> c = binding.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // Needed because most of these fields are private.
                f.setAccessible(true);
                // A field that is not an EditText throws ClassCastException here, not the
                // AssertionError below.
                return (EditText) f.get(binding);
            } catch (ReflectiveOperationException e) {
                // declared higher up
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new AssertionError("no field " + name);
    }

    /** Types each value into the field named before it. */
    static void fill(Object binding, String... namesAndValues) {
        // Arguments go in name, value pairs: ("a", "1", "b", "2") sets field a to 1 and b to 2; an
        // odd count throws ArrayIndexOutOfBoundsException at the last name.
        for (int i = 0; i < namesAndValues.length; i += 2) edit(binding, namesAndValues[i]).setText(namesAndValues[i + 1]);
    }

    /** Passes the slide check the app shows before asking for an SMS code; the code the server then sent. */
    @SuppressWarnings("unchecked")
    static String smsSent(String mobile) throws Exception {
        // The slide check dialog must be showing, since its WebView bridge is used below.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Field f = server.store.getClass().getDeclaredField("smsCodes");
        f.setAccessible(true);
        // The map is read from the store itself, so a code the server adds later shows up in it.
        Map<String, String> codes = (Map<String, String>) f.get(server.store);
        codes.remove(mobile); // an earlier test's code for the same number is not this one
        // The bridge is the object the dialog's WebView registered under the JavaScript name app.
        Object bridge = shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview)).getJavascriptInterface("app");
        // Calls getSlideData as the page's script would, with nc_token, sessionid and sig values
        // in a JSON string.
        bridge.getClass().getMethod("getSlideData", String.class).invoke(bridge, "{\"nc_token\":\"t1\",\"sessionid\":\"s1\",\"sig\":\"g1\"}");
        // Half a second of looper time lets the work the bridge posts run, including the code
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Waiting for the mobile's key means the code returned is the one sent now, as the earlier
        // remove ensures.
        waitUntil(() -> codes.containsKey(mobile));
        return codes.get(mobile);
    }

    /** The photo dialog's album choice answered with a picture from the gallery. */
    static void pickImage(Activity a, Runnable opener) throws Exception {
        // The opener shows the photo dialog whose album choice is clicked next.
        opener.run();
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        File png = File.createTempFile("pick", ".png", a.getCacheDir());
        // A 32 by 32 bitmap written as PNG; the quality of 100 has no effect on PNG output.
        try (FileOutputStream out = new FileOutputStream(png)) { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
        // Answers the gallery request the album choice started with RESULT_OK and the file's URI.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void localTabPullUpEndsWhenItsListFails() {
        // the news and the halls cannot be had: pulling up on the news, then on the 当地 tab, still ends the footer
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // The new client is built from the old one, so newBuilder leaves both sharing one
        // dispatcher, which lets the wait below count calls on the original client.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            // Paths containing /localBulletin or ending in /localOrgs fail as if offline; every
            // other request goes through.
            if (path.contains("/localBulletin") || path.endsWith("/localOrgs")) throw new IOException("offline");
            return chain.proceed(chain.request());
        }).build());
        CacheManager.getInstance().clear(); // a fresh install: no earlier answer stands in for a failed one
        try {
            IndexActivity home = openLocalTab();
            // Zero running and queued calls means the page's first requests, failed ones included,
            // have all finished.
            waitUntil(() -> home.findViewById(R.id.srf_channel_refresh) != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
            // Idling delivers the callbacks of those finished calls before the pull is started.
            shadowOf(Looper.getMainLooper()).idle();
            IndexChannelBinding b = DataBindingUtil.findBinding(home.findViewById(R.id.srf_channel_refresh));
            b.srfChannelRefresh.autoLoadMore();
            // The news list fails, yet the footer must still return to RefreshState.None.
            waitForState(b.srfChannelRefresh, RefreshState.None);
            b.tvChannelTabRegion.performClick();
            b.srfChannelRefresh.autoLoadMore();
            // The 当地 list fails on /localOrgs and must end its footer the same way.
            waitForState(b.srfChannelRefresh, RefreshState.None);
        } finally {
            // The original client goes back so later tests reach the server without the failing
            // interceptor.
            OkGo.getInstance().setOkHttpClient(client);
        }
    }

    @Test
    public void hallPostsPullEndsWithoutALocation() {
        // a hall's 招生 list asks for location on opening; a pull asks again and Android reports it cancelled; then allowed, no fix comes
        new SettingsStore(RuntimeEnvironment.getApplication()).markPrivacyAgreed();
        RegionOrganDetailActivity a = open(RegionOrganDetailActivity.class, "OrganId", "1");
        // No permission is granted yet, so this pull asks for location again and the request comes
        // back cancelled.
        a.binding.organRefresh.autoRefresh();
        waitForState(a.binding.organRefresh, RefreshState.None);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Now location is allowed but no position is supplied; the pull must still end.
        a.binding.organRefresh.autoRefresh();
        waitForState(a.binding.organRefresh, RefreshState.None);
    }

    /** Lets the pull layout's animations and timers run until it reaches the state. */
    private static void waitForState(RefreshLayout pull, RefreshState state) {
        // Each check advances the main looper by 100 ms, so the layout's animations and timers
        // move on between checks.
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return pull.getState() == state; });
    }
}
