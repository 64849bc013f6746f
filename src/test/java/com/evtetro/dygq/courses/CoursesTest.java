/*
 * Robolectric tests of the course screens: the live catalog, a teacher's own rooms, routing into
 * live rooms, replays, master classes with homework and replies, and paging after failures. Each
 * test starts its own stub server in freshStart, which also clears the logged-in user, resets the
 * click time and reports a connected Wi-Fi network. The helpers do the repeated work. until
 * advances the main looper's clock on every poll, and tap climbs from a text view to a clickable
 * ancestor. started, roomId and record read the intents the app starts and the records the store
 * kept. Tests that edit the store's lists rely on the server reading those edits on its next
 * reply.
 */
package com.evtetro.dygq.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.obj;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveColumnActivity;
import com.evtetro.dygq.activity.LiveEventActivity;
import com.evtetro.dygq.activity.LiveIndexActivity;
import com.evtetro.dygq.activity.LiveRecode1HalfActivity;
import com.evtetro.dygq.activity.LiveTeacherListActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.MasterCourseActivity;
import com.evtetro.dygq.activity.MasterCourseColumnActivity;
import com.evtetro.dygq.activity.MasterHuankeActivity;
import com.evtetro.dygq.activity.MasterMyHuankeActivity;
import com.evtetro.dygq.activity.MasterTvColumnActivity;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.module.live.interaction.InteractLiveClassActivity;
import com.evtetro.dygq.module.live.live.LiveActiveActivity;
import com.evtetro.dygq.module.live.live.LivePushActivity;
import com.evtetro.dygq.ui.live.land.TCVideoView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Courses: live catalog, my live rooms, entering a live class, replays, master classes. */
@Config(qualifiers = "h2400dp")
public class CoursesTest extends AppTest {
    @Before
    public void freshStart() throws Exception {
        server = StubServer.start();
        UserDao.currentUser = null;
        // Reset to 0, as tap also does before each click, so no click time from an earlier test
        // carries over.
        CommonUtil.lastClickTime = 0;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected Wi-Fi network. replayNeedsPurchaseAndWifi switches this to mobile to
        // check the playback refusal.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    public static void login(String uid, String name) {
        // External storage is reported mounted before the user is saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserDao.logout(RuntimeEnvironment.getApplication());
        // The user's token is issued by the stub store's login for this uid.
        UserDao.saveUser(RuntimeEnvironment.getApplication(), new UserBean(uid, name, server.store.login(uid)));
        // Loads the saved user back as the app's current user.
        UserDao.loadCurrentUser(RuntimeEnvironment.getApplication());
    }

    /** Waits while the app's clock runs on, so delayed UI work (refresh animations, players) happens too. */
    static void until(BooleanSupplier c) {
        // Each poll advances the clock by 100 ms, so work delayed by 2 seconds has run after about
        // 20 polls.
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return c.getAsBoolean(); });
    }

    static Activity liveIndex() {
        Activity a = launch(LiveIndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveIndexActivity.class));
        // Returns only once the catalog shows a known seeded class.
        until(() -> screen(a).contains("《酒狂》指法精讲直播"));
        return a;
    }

    /** Scrolls the live index down to the ended classes below its header. */
    static void endedClasses(Activity index) {
        ListView list = index.findViewById(R.id.swipe_target);
        // Selecting the last row scrolls the list past its header to the ended classes.
        list.setSelection(list.getCount() - 1);
        until(() -> screen(index).contains("梅庵派《平沙落雁》全曲回放"));
    }


    /** Taps the row showing this text, as a finger on it would (the nearest clickable view around it). */
    public static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // Fails with the whole screen's text, so the test output shows what was there instead.
        if (v == null) throw new AssertionError("not on screen: " + text + " in " + screen(a));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The click time is reset before each tap, and the main looper is idled, so the click's
        // direct effects have run when tap returns.
        CommonUtil.lastClickTime = 0;
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started() {
        // Robolectric hands out each started intent once, so repeated calls see successive intents
        // and null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String roomId(Intent i) {
        // Tries three extra names in turn and returns the first one present, or null when none is.
        for (String k : new String[]{"id", "roomid", "roomId"}) if (i.hasExtra(k)) return i.getStringExtra(k);
        return null;
    }

    static JsonObject record(String uid, String homeworkId) {
        // Linear search for the homework record of one user and one homework, or null.
        for (JsonElement e : server.store.list("masterRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("uid").getAsString().equals(uid) && r.get("homework_id").getAsString().equals(homeworkId)) return r;
        }
        return null;
    }

    @Test
    public void browseLiveClasses() {
        Activity index = liveIndex();
        String s = screen(index);
        // The screen text doubles as the failure message.
        assertTrue(s, s.contains("右手八法入门公开课") && s.contains("梅庵派直播课全集"));
        endedClasses(index);
        // Buttons on the index open the packages page and then the teacher list.
        index.findViewById(R.id.live_package_all).performClick();
        Activity packages = next();
        until(() -> screen(packages).contains("琴歌入门直播套餐") && screen(packages).contains("梅庵派直播课全集"));
        index.findViewById(R.id.ms_to_all_btn).performClick();
        Activity teachers = next();
        assertEquals(LiveTeacherListActivity.class, teachers.getClass());
        until(() -> screen(teachers).contains("听泉"));
        tap(teachers, "梅庵琴人");
        Activity hub = next();
        assertEquals(LiveColumnActivity.class, hub.getClass());
        until(() -> screen(hub).contains("梅庵琴人的直播课") && screen(hub).contains("梅庵派《平沙落雁》全曲回放"));
    }

    @Test
    public void myLiveRoomsAsTeacher() {
        login("1002", "梅庵琴人");
        Activity index = liveIndex();
        View anchor = index.findViewById(R.id.to_live_anchor);
        until(anchor::isShown);
        anchor.performClick();
        Activity mine = next();
        until(() -> screen(mine).contains("《流水》七十二滚拂示范"));
        // One counter per room state, 0 to 2. Each must equal the number of 1002's rooms in that
        // state in the store list "43".
        int[] counts = {R.id.will_live_count, R.id.living_count, R.id.history_live_count};
        for (int state = 0; state < 3; state++) {
            String st = String.valueOf(state);
            long n = server.store.items("43").stream().filter(l -> l.get("teacher_uid").getAsString().equals("1002") && l.get("state").getAsString().equals(st)).count();
            assertEquals(String.valueOf(n), ((TextView) mine.findViewById(counts[state])).getText().toString());
        }
        assertTrue(screen(mine), !screen(mine).contains("阳关三叠"));
    }

    @Test
    public void enterLiveClass() {
        login("1001", "琴友小林");
        Activity index = liveIndex();
        tap(index, "右手八法入门公开课");
        // The room activity is started asynchronously, so the test waits until it is queued before
        // taking it.
        until(() -> shadowOf(index).peekNextStartedActivity() != null);
        Intent room = started();
        assertEquals(LivePushActivity.class.getName(), room.getComponent().getClassName());
        // The public class opens the push activity for room 6.
        assertEquals("6", roomId(room));
    }

    @Test
    public void kickOutCheckAndRoomTypes() {
        Activity host = liveIndex();
        // With no user logged in, entering room 2 opens the login page.
        LiveEntryHelper.enterLive(host, "2", "1002", "1", "0");
        assertEquals(LoginActivityV1.class.getName(), started().getComponent().getClassName());

        login("1001", "琴友小林");
        // Each row gives a room id, the two further arguments passed to enterLive, and the
        // activity that must open. For example, room 3 with 0 and 2 must open the interactive
        // class.
        String[][] routes = {{"2", "1", "0", LiveActiveActivity.class.getName()}, {"3", "0", "2", InteractLiveClassActivity.class.getName()},
                {"2", "1", "1", LiveEventActivity.class.getName()}, {"4", "2", "0", LiveRecode1HalfActivity.class.getName()},
                {"5", "2", "1", LiveEventActivity.class.getName()}};
        for (String[] r : routes) {
            LiveEntryHelper.enterLive(host, r[0], "1002", r[1], r[2]);
            until(() -> shadowOf(host).peekNextStartedActivity() != null);
            Intent i = started();
            // The room id labels the assertion, so a failure names the row.
            assertEquals(r[0], r[3], i.getComponent().getClassName());
            assertEquals(r[0], roomId(i));
        }

        // The store's liveKicks map lists user 1001 under room 2, so entering room 2 again shows
        // the leave toast.
        JsonArray kicked = new JsonArray();
        kicked.add("1001");
        JsonObject kicks = new JsonObject();
        kicks.add("2", kicked);
        server.store.data.put("liveKicks", kicks);
        LiveEntryHelper.enterLive(host, "2", "1002", "1", "0");
        until(() -> "你已离开直播".equals(ShadowToast.getTextOfLatestToast()));
        // The loop above took every started intent, so null here means the refused entry started
        // no activity.
        assertNull(started());
    }

    @Test
    public void watchClassReplay() {
        login("1001", "琴友小林");
        Activity index = liveIndex();
        endedClasses(index);
        tap(index, "梅庵派《平沙落雁》全曲回放");
        Activity replay = next();
        assertEquals(LiveRecode1HalfActivity.class, replay.getClass());
        TCVideoView camera = replay.findViewById(R.id.camera_videoview);
        TCVideoView board = replay.findViewById(R.id.board_videoview);
        // Both the camera and the board players must be playing.
        until(() -> camera.playstate() && board.playstate());
        assertTrue(screen(replay), screen(replay).contains("梅庵派《平沙落雁》全曲回放"));
        assertEquals("vod6101", camera.getFileId());
    }

    @Test
    public void replayNeedsPurchaseAndWifi() {
        login("1003", "听泉");
        // Room 4 with mode 0, reused for both users below.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LiveRecode1HalfActivity.class).putExtra("id", "4").putExtra("mode", "0");
        Activity notBought = launch(LiveRecode1HalfActivity.class, open);
        // User 1003 has not bought this replay, so the page closes and opens the product page.
        until(notBought::isFinishing);
        Intent product = started();
        assertEquals(ProductActivityV1.class.getName(), product.getComponent().getClassName());

        login("1001", "琴友小林");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // On a mobile network, 1001's replay shows a refusal dialog and the camera player stays
        // stopped.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Activity mobile = launch(LiveRecode1HalfActivity.class, open);
        // Scans every shown dialog for one still showing whose joined text contains the refusal
        // words.
        until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && String.join("", texts(d.getWindow().getDecorView())).contains("不允许")));
        assertTrue(!((TCVideoView) mobile.findViewById(R.id.camera_videoview)).playstate());
    }

    @Test
    public void masterClassAndTeacherReplies() {
        login("1001", "琴友小林");
        Activity home = launch(MasterCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), MasterCourseActivity.class));
        until(() -> screen(home).contains("琴歌弹唱大师课"));
        tap(home, "琴歌弹唱大师课");
        Activity column = next();
        assertEquals(MasterTvColumnActivity.class, column.getClass());
        until(() -> screen(column).contains("《秋风词》上") && screen(column).contains("弹唱《秋风词》前四句"));

        // Opened by VideoId 1, the column shows 1001's homework with one teacher comment.
        Activity mine = launch(MasterTvColumnActivity.class, new Intent(RuntimeEnvironment.getApplication(), MasterTvColumnActivity.class).putExtra("VideoId", "1"));
        until(() -> screen(mine).contains("1条评论"));
        // The record's unread count is 1 before the tap and falls to 0 once the comments are
        // opened.
        assertEquals(1, record("1001", "101").get("unread").getAsInt());
        tap(mine, "1条评论");
        until(() -> record("1001", "101").get("unread").getAsInt() == 0);
        Activity replies = next();
        until(() -> screen(replies).contains("下一课注意吟猱的幅度"));
        tap(replies, "点评");
        // The review tab of the replies page shows the teacher's review.
        until(() -> screen(replies).contains("坐姿端正，右手再放松些"));
    }

    @Test
    public void homeworkVideoUpload() throws Exception {
        login("1001", "琴友小林");
        Activity column = launch(MasterTvColumnActivity.class, new Intent(RuntimeEnvironment.getApplication(), MasterTvColumnActivity.class).putExtra("JiemuId", "12"));
        until(() -> screen(column).contains("完整弹奏第一段并录像"));
        // No record exists yet for homework 102.
        assertNull(record("1001", "102"));
        column.findViewById(R.id.task2_todo).performClick();
        MasterHuankeActivity hw = (MasterHuankeActivity) next();
        assertTrue(screen(hw), screen(hw).contains("还课要求：完整弹奏第一段并录像"));

        // Storage permission is granted first, so the upload button goes straight to the content
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(hw, "上传还课视频");
        Intent pick = shadowOf(hw).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File video = File.createTempFile("huanke", ".mp4");
        // Writes 200 × 1024 = 204800 zero bytes as the video file.
        Files.write(video.toPath(), new byte[200 * 1024]);
        shadowOf(hw).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        until(() -> "视频上传成功".equals(hw.binding.uploadStatus.getText().toString()));
        ((EditText) hw.findViewById(R.id.comment)).setText("第一段还课");
        // a submission the server refuses keeps the page open with a failure tip
        JsonObject uploaded = server.store.obj("vod").remove(hw.fileId).getAsJsonObject();
        hw.binding.toolbar.saveView.performClick();
        until(() -> "提交还课信息失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the page stays open and no record is stored.
        assertFalse(hw.isFinishing());
        assertNull(record("1001", "102"));
        server.store.obj("vod").add(hw.fileId, uploaded);
        // Reset, so the second save is not held back by the click time of the first.
        CommonUtil.lastClickTime = 0;
        hw.binding.toolbar.saveView.performClick();
        until(hw::isFinishing);
        JsonObject rec = record("1001", "102");
        assertEquals("第一段还课", rec.get("content").getAsString());
        // The stored record carries the typed comment, status 0 and a file id present in the vod
        // map.
        assertEquals("0", rec.get("status").getAsString());
        assertTrue(server.store.obj("vod").has(rec.get("fileid").getAsString()));
    }

    @Test
    public void liveIndexRefreshWithoutGallery() {
        Activity index = liveIndex();
        View banner = index.findViewById(R.id.bannerView);
        assertTrue(banner.isShown());
        // The gallery is emptied before the refresh.
        server.store.data.put("liveGallery", new JsonArray());
        SwipeToLoadLayout swipe = index.findViewById(R.id.swip_to_load);
        // Starts a refresh and waits for it to end.
        swipe.setRefreshing(true);
        until(() -> !swipe.isRefreshing());
        // A banner left showing the old images would index the now empty gallery when tapped.
        assertTrue("banner still shows the old gallery", !banner.isShown());
    }

    @Test
    public void masterColumnsLoadMoreAfterFailure() {
        JsonArray columns = server.store.list("masterColumns");
        // Adds 11 copies of the second column with ids 3 to 13. With the seeded ones that makes 13
        // columns, and the first page holds 10.
        for (int i = 3; i <= 13; i++) {
            JsonObject c = columns.get(1).getAsJsonObject().deepCopy();
            c.addProperty("id", String.valueOf(i));
            c.addProperty("title", "琴歌弹唱大师课" + i);
            columns.add(c);
        }
        Activity all = launch(MasterCourseColumnActivity.class, new Intent(RuntimeEnvironment.getApplication(), MasterCourseColumnActivity.class));
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) all.findViewById(R.id.list)).getAdapter();
        SmartRefreshLayout refresh = all.findViewById(R.id.refresh);
        until(() -> list.getData().size() == 10 && refresh.getState() == RefreshState.None);

        // A column the server cannot list makes it answer the next page with an error.
        columns.add(obj("id", "99"));
        // The load that meets the bad column shows the failure toast and leaves the 10 rows. With
        // the column removed, the next load adds the remaining 3.
        refresh.autoLoadMore();
        until(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()) && refresh.getState() == RefreshState.None);
        columns.remove(columns.size() - 1);
        refresh.autoLoadMore();
        until(() -> list.getData().size() == 13 && refresh.getState() == RefreshState.None);
    }

    @Test
    public void replyAfterPagingShowsEachReplyOnce() {
        login("1001", "琴友小林");
        JsonArray replies = server.store.list("masterReplies");
        // Adds 24 copies of the first reply with ids 2 to 25, making 25 replies: a first page of
        // 20, then 5 more.
        for (int i = 0; i < 24; i++) {
            JsonObject r = replies.get(0).getAsJsonObject().deepCopy();
            r.addProperty("id", String.valueOf(i + 2));
            r.addProperty("content", "第" + (i + 2) + "条回复");
            replies.add(r);
        }
        server.store.data.put("masterReplies", replies);
        // The extras pick homework 1 and tab index 1.
        MasterMyHuankeActivity hk = launch(MasterMyHuankeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MasterMyHuankeActivity.class)
                .putExtra("HuankeId", "1").putExtra("tabIndex", 1));
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) hk.binding.replyList.getAdapter();
        until(() -> list.getData().size() == 20 && hk.binding.refreshLayout.getState() == RefreshState.None);
        hk.binding.refreshLayout.autoLoadMore();
        until(() -> list.getData().size() == 25 && hk.binding.refreshLayout.getState() == RefreshState.None);

        hk.binding.toReply.performClick();
        // The reply button starts the input page for a result. Answering it with isSend and the
        // text sends the reply.
        Intent keyboard = shadowOf(hk).getNextStartedActivityForResult().intent;
        shadowOf(hk).receiveResult(keyboard, Activity.RESULT_OK, new Intent().putExtra("isSend", true).putExtra("text", "谢谢老师"));
        // The list changes size from 25 once the sent reply is handled. Loading more must then
        // give exactly 26 rows, so no reply appears twice.
        until(() -> list.getData().size() != 25 && hk.binding.refreshLayout.getState() == RefreshState.None);
        hk.binding.refreshLayout.autoLoadMore();
        until(() -> list.getData().size() >= 26 && hk.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(26, list.getData().size());
    }
}
