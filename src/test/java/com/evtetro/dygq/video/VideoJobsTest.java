/*
 * Plays the video screens under Robolectric against a stub server: the video tab, lesson and
 * column pages, casting to a simulated TV, the player's speed and quality controls, danmaku, and
 * what locked content shows. Each test starts a server, removes every simulated TV and logs out.
 * It also allows playback off Wi-Fi and registers a ten-minute duration for each media URL, so the
 * player can start and show times. Time moves only on the main looper's clock, advanced by play(),
 * so progress and duration texts are exact. login() saves a user and waits for account info but
 * sends no LOGIN_SUCCESS; tests that need a screen to react send it themselves.
 */
package com.evtetro.dygq.video;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.KeyboardVerticalActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.QuMuListActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.TvColumnListActivity;
import com.evtetro.dygq.activity.TvListActivity;
import com.evtetro.dygq.activity.TvMirrorActivity;
import com.evtetro.dygq.activity.TvMirrorDeviceActivity;
import com.evtetro.dygq.activity.TvPreActivity;
import com.evtetro.dygq.activity.TvVipListActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.dynamic.ObjectBean;
import com.evtetro.dygq.bean.gson.score.index.RecommendBean;
import com.evtetro.dygq.bean.gson.tv.program.FileBean;
import com.evtetro.dygq.databinding.ActivityTvMirrorBinding;
import com.evtetro.dygq.databinding.DialogColumnVideoInfoBinding;
import com.evtetro.dygq.databinding.TvMirrorDeviceBinding;
import com.evtetro.dygq.dialog.QuMuListDialog;
import com.evtetro.dygq.player.superplayer.SuperPlayerView;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.ui.dynamic.DynamicTvView;
import com.evtetro.dygq.ui.index.TvColumnRecommandView;
import com.evtetro.dygq.ui.live.land.TCVideoView;
import com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog;
import com.evtetro.dygq.user.UserDao;

import cast.MirrorTv;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import sj.keyboard.EmoticonsKeyBoard;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video: the video tab and its lists, a lesson, a column, casting to a TV; then the player's and the paywall's rules. */
public class VideoJobsTest extends AppTest {
    static void show(Activity a, String text) {
        // On failure, the message shows the whole screen text instead of the bare timeout.
        try { waitUntil(() -> screen(a).contains(text)); } catch (AssertionError e) { throw new AssertionError("'" + text + "' not in: " + screen(a)); }
    }

    static void clickItem(Activity a, int gridId, int position) {
        GridView g = a.findViewById(gridId);
        // Builds the item's view from the adapter and passes the position as both the position and
        // the id.
        g.performItemClick(g.getAdapter().getView(position, null, g), position, position);
    }

    @Before
    public void fresh() throws Exception {
        startServer();
        // Removes any TV attached in an earlier test, so device search starts with none found.
        MirrorTv.detachAll();
        UserDao.currentUser = null;
        MyApp.accountInfo = null;
        // With playback off Wi-Fi allowed, the players start; the player test turns this off to
        // check the warning.
        new SettingsStore(RuntimeEnvironment.getApplication()).setNoWifiPlay(true);
        for (String f : new String[]{"vod1001_sd", "vod1001_hd", "vod1002_sd", "vod5001_sd", "vod5001_hd", "vod5002_sd", "vod3001_sd", "vod4001_sd"})
            ShadowMediaMetadataRetriever.addMetadata(server.base + "/media/" + f + ".mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void started(Activity a) {
        // The wait ends only when the player's state reaches playing, so later play() calls
        // measure from playback start.
        waitUntil(() -> ((TCVideoView) a.findViewById(R.id.superplayer)).mSuperPlayerView.getPlayState() == SuperPlayerView.STATE_PLAYING);
    }

    /** Lets the player run the given seconds plus one progress tick (500 ms) on the main looper's clock. */
    static void play(long seconds) {
        // For example, play(3) moves the clock 3600 ms, just past three seconds, so the current
        // time reads "00:03".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 600));
    }

    static void login(BaseActivity a, String uid) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserDao.saveUser(a, new UserBean(uid, server.store.user(uid).get("username").getAsString(), server.store.login(uid)));
        // Cleared after saving; accountInfo, cleared before each test, is what marks the login as
        // done.
        UserDao.currentUser = null;
        a.fetchAccountInfo(null);
        waitUntil(() -> MyApp.accountInfo != null);
    }

    static Dialog pick(Activity a, int button, int option) {
        a.findViewById(button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The option is looked up in the dialog just opened by the button, not in the activity.
        d.findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void videoTabListsAndColumns() {
        // Set before launch, since IndexActivity reads it while starting up.
        MyApp.appStatus = 1;
        Activity index = launch(IndexActivity.class, new Intent().putExtra("isNative", true));
        // Position 2 of the tab list opens the video tab.
        clickItem(index, R.id.tablist, 2);
        show(index, "名曲精讲");
        clickItem(index, R.id.tapview, 1);
        Activity list = next();
        assertTrue(list instanceof TvListActivity);
        show(list, "《流水》第二段 滚拂");
        show(list, "《流水》精讲");
        // The "all" entry on the video list opens the full column list.
        list.findViewById(R.id.allview).performClick();
        Activity columns = next();
        assertTrue(columns instanceof TvColumnListActivity);
        show(columns, "《流水》精讲");
        Activity vip = launch(TvVipListActivity.class, new Intent());
        show(vip, "《流水》精讲");
    }

    @Test
    public void columnRecommendationsRefilledWithFewerLabelsShowTheFirstLabel() {
        Activity a = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        TvColumnRecommandView view = new TvColumnRecommandView(a, null);
        view.setShowAsTab(false);
        a.setContentView(view);
        String col = "{\"id\":\"2\",\"title\":\"《流水》精讲\"}";
        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<java.util.ArrayList<RecommendBean>>() {}.getType();
        view.setData(new com.google.gson.Gson().fromJson("[{\"label\":\"名曲\",\"lists\":[" + col + "]},{\"label\":\"指法\",\"lists\":[" + col + "]},{\"label\":\"入门\",\"lists\":[" + col + "]}]", type));
        shadowOf(Looper.getMainLooper()).idle();
        ((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.type_bar)).getChildAt(0)).getChildAt(2).performClick();
        assertEquals("查看全部入门", text(a, R.id.allview));
        // the refreshed tab brings a single label
        view.setData(new com.google.gson.Gson().fromJson("[{\"label\":\"名曲\",\"lists\":[" + col + "]}]", type));
        // Refilling with fewer labels than the index chosen before brings back the first label
        // instead of leaving a stale one.
        assertEquals("查看全部名曲", text(a, R.id.allview));
    }

    @Test
    public void columnListsShowAColumnWhoseAuthorAccountIsGone() {
        // Gives the column an author id that has no account in the store; the lists must still
        // show it.
        server.store.item("31", "2").addProperty("uid", "9999");
        Activity vip = launch(TvVipListActivity.class, new Intent());
        show(vip, "《流水》精讲");
        Activity columns = launch(TvColumnListActivity.class, new Intent().putExtra("typeid", "2"));
        show(columns, "《流水》精讲");
    }

    @Test
    public void watchLesson() {
        Activity tv = launch(TvActivity.class, new Intent().putExtra("id", "5"));
        show(tv, "第三讲 左手吟猱");
        started(tv);
        play(3);
        // play(3) adds 3.6 s, which reads as "00:03".
        assertEquals("00:03", text(tv, R.id.tv_current));
        assertEquals("吟", text(tv, R.id.tv_title));
        RecyclerView files = tv.findViewById(R.id.filelist);
        // The second file of the lesson is chosen from the file list, which swaps the title shown.
        files.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title).performClick();
        assertEquals("猱", text(tv, R.id.tv_title));
        started(tv);
        play(1);
        // The new file starts from zero, so one more second reads "00:01".
        assertEquals("00:01", text(tv, R.id.tv_current));
        // a file with only SD offers only 标清 (once its play info has come)
        waitUntil(() -> {
            tv.findViewById(R.id.tv_ctrl_definition_btn).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            String qualities = String.join(" | ", texts(d.getWindow().getDecorView()));
            d.findViewById(R.id.close).performClick();
            return qualities.equals("标清 | 取消");
        });
        tv.findViewById(R.id.ftop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String chapters = String.join(" | ", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // The chapter dialog shows the count with its heading, and its rows include the file
        // playing.
        assertTrue(chapters, chapters.contains("章节列表 2") && chapters.contains("猱"));
        ShadowDialog.getLatestDialog().dismiss();
        tv.findViewById(R.id.commentlayout).performClick();
        show(tv, "吟猱终于分清楚了");
    }

    @Test
    public void lessonWithoutColumnOpensItsChapterList() {
        // Without a column id, the top button must still open the chapter list.
        server.store.item("11", "5").remove("tvjiid");
        Activity tv = launch(TvActivity.class, new Intent().putExtra("id", "5"));
        show(tv, "第三讲 左手吟猱");
        tv.findViewById(R.id.ftop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String chapters = String.join(" | ", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(chapters, chapters.contains("章节列表 2"));
    }

    @Test
    public void videoColumnWithSongsSearchAndSubscribe() {
        Activity col = launch(TvcolumnActivity.class, new Intent().putExtra("title", "《流水》精讲").putExtra("id", "2"));
        show(col, "全部(1)");
        ListView list = col.findViewById(R.id.swipe_target);
        // Scrolling the list brings the programs under the header into view.
        list.setSelection(1);
        show(col, "《流水》第一段 散起");
        // a song of the column lists the programs teaching it
        ((RecyclerView) col.findViewById(R.id.qu_mu_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity song = next();
        // The song entry opens an activity whose class is QuMuListDialog.
        assertTrue(song instanceof QuMuListDialog);
        show(song, "共2个节目");
        show(song, "《流水》第二段 滚拂");
        QuMuListActivity.launch(col, "1");
        Activity allSongs = next();
        show(allSongs, "古琴入门十讲");
        show(allSongs, "仙翁操");
        show(allSongs, "秋风词");
        // search inside the column
        col.findViewById(R.id.search_btn).performClick();
        Activity search = next();
        EditText input = search.findViewById(R.id.search_input);
        input.setText("滚拂");
        // The search runs on the Enter key, and matching keeps only the program whose title
        // contains the query.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        show(search, "《流水》第二段 滚拂");
        assertFalse(screen(search).contains("散起"));
        // subscribing needs a login and is stored by the server
        login((BaseActivity) col, "1003");
        col.findViewById(R.id.ll_column_subscribe).performClick();
        waitUntil(() -> text(col, R.id.tv_column_subscribe).equals("已订阅"));
        // The subscription is stored on the server as "31:2", the same key form that
        // lockedLessonOffersBuyingUntilBought uses for a bought column.
        assertTrue(server.store.keys(server.store.user("1003"), "favorites").contains("31:2"));
        // a program opens the lesson
        list.performItemClick(null, 2, 0);
        Intent lesson = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("4", lesson.getStringExtra("id"));
    }

    @Test
    public void castLessonToTv() {
        // Granted before launch so the device search runs without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Activity devices = launch(TvMirrorDeviceActivity.class, new Intent().putExtra("VideoId", "5").putExtra("VideoPosition", 0));
        // No TV is attached yet, so the first search finds nothing.
        show(devices, "未搜索到可投屏的设备");
        // a TV joins the LAN; searching again lists it
        MirrorTv.attach(new MirrorTv("客厅的电视"));
        TvMirrorDeviceBinding list = DataBindingUtil.findBinding(devices.findViewById(R.id.tv_mirror_device_hint));
        // A refresh searches again and now finds the attached TV.
        list.tvMirrorDeviceRefresh.performClick();
        show(devices, "请选择投屏设备");
        show(devices, "客厅的电视");
        // A short idle lets the device list lay out its row before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.rvMirrorDeviceFind.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity mirror = next();
        assertTrue(mirror instanceof TvMirrorActivity);
        show(mirror, "第三讲 左手吟猱");
        show(mirror, "正在播放");
        assertTrue(screen(mirror).contains("客厅的电视"));
        play(3);
        assertEquals("00:03", text(mirror, R.id.tv_current));
        // The duration comes from the 600000 ms registered in fresh().
        assertEquals("10:00", text(mirror, R.id.tv_duration));
        // leaving asks first, stops the TV and goes back to the lesson
        ActivityTvMirrorBinding remote = DataBindingUtil.findBinding(mirror.findViewById(R.id.tv_current));
        remote.llMirrorClose.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TvActivity.class.getName(), back.getComponent().getClassName());
        // Two more seconds leave the position at "00:03", so the cast stopped when the screen was
        // left.
        play(2);
        assertEquals("00:03", text(mirror, R.id.tv_current));
    }

    @Test
    public void playerSpeedPauseQualityAndNetwork() {
        Activity tv = launch(TvActivity.class, new Intent().putExtra("id", "1"));
        started(tv);
        pick(tv, R.id.tv_ctrl_speed_btn, R.id.speed_150);
        assertEquals("1.5X", text(tv, R.id.tv_ctrl_speed_btn));
        play(2);
        // At 1.5×, play(2) moves 2.6 s of clock and 3.9 s of video, so the current time reads
        // "00:03".
        assertEquals("00:03", text(tv, R.id.tv_current));
        tv.findViewById(R.id.iv_pause).performClick();
        play(5);
        // While paused, five more seconds leave the position where it was.
        assertEquals("00:03", text(tv, R.id.tv_current));
        // a guest asking for HD is sent to log in and keeps SD
        pick(tv, R.id.tv_ctrl_definition_btn, R.id.definition_hq);
        assertEquals(LoginActivityV1.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The guest's request for HD opens the login screen, and the definition button still reads
        // SD.
        assertEquals("标清", text(tv, R.id.tv_ctrl_definition_btn));
        // logged in, HD takes over from the same position at the chosen speed
        login((BaseActivity) tv, "1001");
        pick(tv, R.id.tv_ctrl_definition_btn, R.id.definition_hq);
        assertEquals("高清", text(tv, R.id.tv_ctrl_definition_btn));
        started(tv);
        play(2);
        // Switching to HD continues from about 3.9 s, and 2.6 s more at 1.5× adds 3.9 s, for about
        // 7.8 s, shown as "00:07".
        assertEquals("00:07", text(tv, R.id.tv_current));
        // on a mobile network without the user's leave, nothing plays and a warning shows
        new SettingsStore(tv).setNoWifiPlay(false);
        Activity blocked = launch(TvActivity.class, new Intent().putExtra("id", "2"));
        show(blocked, "第二讲 散音与泛音");
        // With playback off Wi-Fi now refused, the warning dialog shows and nothing plays.
        assertTrue(String.join("", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())).contains("不允许"));
        play(2);
        // No duration is ever shown, so the file was never loaded.
        assertEquals("", text(blocked, R.id.tv_duration));
    }

    @Test
    public void qualityRowPlaysItsOwnStreamWhenAnotherIsMissing() {
        // a lesson offered in SD and FHD only: the FHD row picks FHD
        server.store.obj("vod").getAsJsonObject("vod1001").getAsJsonArray("streams").remove(1);
        // The FHD file gets its own duration, since fresh() registers only the SD and HD files.
        ShadowMediaMetadataRetriever.addMetadata(server.base + "/media/vod1001_fhd.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        Activity tv = launch(TvActivity.class, new Intent().putExtra("id", "1"));
        started(tv);
        login((BaseActivity) tv, "1001");
        pick(tv, R.id.tv_ctrl_definition_btn, R.id.definition_fhq);
        // The FHD row plays its own stream even though the HD stream between them is gone.
        assertEquals("超清", text(tv, R.id.tv_ctrl_definition_btn));
    }

    @Test
    public void lockedLessonOffersBuyingUntilBought() {
        Activity tv = launch(TvActivity.class, new Intent().putExtra("id", "3"));
        show(tv, "《流水》第一段 散起");
        started(tv);
        // The first file of lesson "3" plays freely, so no buy bar shows.
        assertEquals(View.GONE, tv.findViewById(R.id.buylayout).getVisibility());
        RecyclerView files = tv.findViewById(R.id.filelist);
        files.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title).performClick();
        assertEquals(View.VISIBLE, tv.findViewById(R.id.buylayout).getVisibility());
        // The second, locked file hides the player and shows the buy bar in its place.
        assertEquals(View.GONE, tv.findViewById(R.id.superplayer).getVisibility());
        tv.findViewById(R.id.dobuy).performClick();
        String sheet = String.join(" | ", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // The buy sheet shows the column's name, its yearly price and how many issues it has so
        // far.
        assertTrue(sheet, sheet.contains("《流水》精讲 会员课") && sheet.contains("98 琴币/年") && sheet.contains("更新至2期"));
        // once the column is bought (the test's own call), the locked chapter plays after login
        ShadowDialog.getLatestDialog().dismiss();
        JsonArray bought = new JsonArray();
        bought.add("31:2");
        // Marks the column as bought directly in the store.
        server.store.user("1001").add("bought", bought);
        login((BaseActivity) tv, "1001");
        // login() here sends no broadcast, so the screen is told of the login explicitly and
        // reloads.
        tv.sendBroadcast(new Intent("LOGIN_SUCCESS"));
        // Once the bought column is seen, the lock bar hides and the player is shown again.
        waitUntil(() -> tv.findViewById(R.id.buylayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tv.findViewById(R.id.superplayer).getVisibility());
    }

    @Test
    public void danmakuTypedOnInputPageIsStored() {
        Activity tv = launch(TvActivity.class, new Intent().putExtra("id", "1"));
        login((BaseActivity) tv, "1001");
        started(tv);
        play(4);
        tv.findViewById(R.id.iv_tv_danmaku).performClick();
        tv.findViewById(R.id.iv_send_danmaku).performClick();
        Activity kb = next();
        assertTrue(kb instanceof KeyboardVerticalActivity);
        ((EmoticonsKeyBoard) kb.findViewById(R.id.ek_bar)).getEtChat().setText("右手要放松");
        ((EmoticonsKeyBoard) kb.findViewById(R.id.ek_bar)).getBtnSend().performClick();
        // Robolectric does not pass results between activities, so the keyboard's result is handed
        // to the lesson by hand.
        shadowOf(tv).receiveResult(shadowOf(tv).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(kb).getResultIntent());
        // The server writes bullets on its own thread, so the store is read under its lock.
        waitUntil(() -> { synchronized (server.store) { return server.store.list("bullets").toString().contains("右手要放松"); } });
        JsonArray bullets = server.store.list("bullets");
        JsonObject b = bullets.get(bullets.size() - 1).getAsJsonObject();
        // The bullet is stored against the file playing, vod1001, and the logged-in user.
        assertEquals("vod1001", b.get("fileid").getAsString());
        assertEquals("1001", b.get("uid").getAsString());
    }

    @Test
    public void lessonWithOtherVersionsKeepsItsTopicRow() {
        JsonObject other = server.store.item("11", "1").deepCopy();
        other.addProperty("id", "9");
        // A copy of lesson "1" stored under id "9" gives the lesson another version.
        server.store.put(other);
        Activity tv = launch(TvActivity.class, new Intent().putExtra("id", "1"));
        show(tv, "第一讲 坐姿与右手指法");
        tv.findViewById(R.id.actionview).findViewById(R.id.morelayout).performClick();
        DialogColumnVideoInfoBinding info = ((VideoInfoDialog) ShadowDialog.getLatestDialog()).mBinding;
        // The version entry becomes enabled once the versions have loaded; only then are the rows
        // checked.
        waitUntil(info.versionLayout::isEnabled);
        assertEquals(View.VISIBLE, info.quTopicLayout.getVisibility());
        // The topic row stays visible while the version view is hidden but keeps its space.
        assertEquals(View.INVISIBLE, info.videoInfoVersionView.getVisibility());
    }

    @Test
    public void feedVideoCardPlaysInPreviewPage() {
        // Takes the first file of program "5" from the store and opens the preview page with it.
        FileBean file = new com.google.gson.Gson().fromJson(server.store.obj("programFiles").getAsJsonArray("5").get(0), FileBean.class);
        TvPreActivity.launch(org.robolectric.Robolectric.buildActivity(Activity.class).setup().get(), "第三讲 左手吟猱", file, false, "0", true, "21", "5");
        Activity pre = next();
        started(pre);
        play(2);
        // play(2) adds 2.6 s, which reads as "00:02".
        assertEquals("00:02", text(pre, R.id.tv_current));
        assertTrue(screen(pre).contains("第三讲 左手吟猱"));
    }

    @Test
    public void feedVideoCardReboundToALessonNotBoughtOffersBuying() {
        Activity a = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        DynamicTvView card = new DynamicTvView(a, null);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        card.setData(gson.fromJson("{\"modelid\":\"11\",\"id\":\"5\",\"title\":\"第三讲 左手吟猱\",\"is_buy\":\"1\",\"bought\":\"1\",\"file\":[{\"id\":\"vod5001\",\"free\":\"0\"}]}", ObjectBean.class));
        // The card bound to a bought lesson hides its buy bar.
        assertEquals(View.GONE, card.buylayout.getVisibility());
        // the recycled card is bound to a paid lesson whose bought field is empty
        card.setData(gson.fromJson("{\"modelid\":\"11\",\"id\":\"3\",\"title\":\"《流水》第一段 散起\",\"is_buy\":\"1\",\"file\":[{\"id\":\"vod3001\",\"free\":\"0\"}]}", ObjectBean.class));
        // Rebinding the same card to a lesson with no bought field shows the bar again, rather
        // than keeping the previous state.
        assertEquals(View.VISIBLE, card.buylayout.getVisibility());
    }

    @Test
    public void previewPageLetsTheScreenSleepWhenLeftAfterDanmakuInput() {
        FileBean file = new com.google.gson.Gson().fromJson(server.store.obj("programFiles").getAsJsonArray("5").get(0), FileBean.class);
        TvPreActivity.launch(org.robolectric.Robolectric.buildActivity(Activity.class).setup().get(), "第三讲 左手吟猱", file, false, "0", true, "21", "5");
        // Builds the preview page through a controller from the started intent, so the test can
        // pause and resume it.
        ActivityController<TvPreActivity> c = org.robolectric.Robolectric.buildActivity(TvPreActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        TvPreActivity pre = c.get();
        // The latest wake lock is captured right after setup, so it is the one keeping the preview
        // screen on.
        PowerManager.WakeLock screenOn = ShadowPowerManager.getLatestWakeLock();
        login(pre, "1001");
        started(pre);
        // the danmaku input is opened and left with back; later the user leaves the app
        pre.findViewById(R.id.iv_tv_danmaku).performClick();
        pre.findViewById(R.id.iv_send_danmaku).performClick();
        c.pause();
        // The danmaku input is left with back, which comes to the page as a cancelled result with
        // no data.
        shadowOf(pre).receiveResult(shadowOf(pre).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        c.resume();
        c.pause();
        // After the page resumes and is then left, the screen-on lock is released.
        assertFalse(screenOn.isHeld());
    }
}
