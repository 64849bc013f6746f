/*
 * Robolectric tests that drive the app's music screens against a stub backend reached through the
 * inherited server. Before each test, host() resets the app's static state, puts the device on
 * Wi-Fi, makes every MediaPlayer report a 15-minute source, and records each player's shadow in
 * players. Tests open screens through show, shown or opened, which keep each ActivityController in
 * screens with the newest first. hostUntil advances the main looper 16 ms per check and delivers
 * the service starts the app requested, keeping one ServiceController per class in services.
 * playing() finds the started player among the recorded shadows, and after each test closeScreens
 * destroys the services and then any screen still alive.
 */
package com.evtetro.dygq.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.DownloadActivity;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.MusicShowActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.history.SongRecordManager;
import com.evtetro.dygq.module.beat.MetronomeService;
import com.evtetro.dygq.module.download.DownloadDao;
import com.evtetro.dygq.module.download.DownloadService;
import com.evtetro.dygq.module.download.ScoreDownloadDao;
import com.evtetro.dygq.module.download.SongDownloadDao;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.ui.self.TabView;
import com.evtetro.dygq.ui.self.dialog.column.ScoreColumnDialog;
import com.evtetro.dygq.ui.self.dialog.column.SongColumnDialog;
import com.evtetro.dygq.user.DatabaseHelper;
import com.evtetro.dygq.user.DatabaseManager;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.JsonParser;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** Music. A tall screen, so whole lists are laid out as a person scrolling would see them. */
@Config(qualifiers = "w400dp-h2400dp", shadows = MusicJobsTest.HostPlayer.class)
public class MusicJobsTest extends AppTest {
    /**
     * 15 minutes in milliseconds (900000). The media info provider in host gives every source this
     * duration, so later(SONG_MS) lets one song play through to its end.
     */
    static final long SONG_MS = 15 * 60000;

    @Test
    public void catalogRankings() {
        IndexActivity index = songTab();
        see(index, "琴曲热播榜TOP30");
        tap(index, "排行");
        // shown() takes the activity that the tap asked for and fails if the tap started none.
        Activity ranks = shown();
        see(ranks, "1.广陵散");
        tap(ranks, "1.广陵散");
        Activity rank = shown();
        see(rank, "琴曲收藏榜TOP30");
        // The whole expected string must appear as one run of screen text, so these rankings must
        // appear in exactly this order with nothing between them.
        see(rank, "01. | 广陵散 | 管平湖 | 02. | 流水 | 吴景略 | 曲谱 | 03. | 流水 | 管平湖 | 04. | 酒狂 | 姚丙炎 | 曲谱");
    }

    /** Catalogue rules: radios and categories open from the taps; album lists filter by tag and page through the backend's items. */
    @Test
    public void catalogListsPageAndFilter() {
        IndexActivity index = songTab();
        see(index, "流派");
        tap(index, "电台");
        see(shown(), "琴韵夜听");
        tap(index, "流派");
        see(shown(), "梅花三弄");
        // Adds 22 more model-46 albums to the stub store so that the list has more than one page
        // to load.
        for (int i = 1; i <= 22; i++) server.store.put(JsonParser.parseString("{modelid: '46', title: '曲单" + i + "', uid: '1002', inputtime: '2023-01-01'}").getAsJsonObject());
        tap(index, "曲单");
        Activity albums = shown();
        ListView list = albums.findViewById(R.id.swipe_target);
        see(albums, "入门琴曲精选");
        // The first page fills 20 rows. One load-more brings the count to 25, and a second
        // load-more adds nothing and shows the finish toast instead.
        assertEquals(20, rows(list));
        ((SwipeToLoadLayout) albums.findViewById(R.id.swip_to_load)).setLoadingMore(true);
        hostUntil(() -> rows(list) == 25);
        ((SwipeToLoadLayout) albums.findViewById(R.id.swip_to_load)).setLoadingMore(true);
        hostUntil(() -> albums.getString(R.string.finish).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(25, rows(list));
        // Tapping 曲单 again starts a new album screen, so the tag filter is checked on a list that
        // has not been paged.
        tap(index, "曲单");
        Activity tagged = shown();
        see(tagged, "练习");
        tap(tagged, "练习");
        ListView taggedList = tagged.findViewById(R.id.swipe_target);
        // After the tag is chosen, exactly one album row remains.
        hostUntil(() -> rows(taggedList) == 1);
        assertTrue(screen(tagged).contains("我的练琴曲目"));
    }

    @Test
    public void albumPlayCollectShare() {
        // Logging in as 1003 makes the subscribe tap write to that user's favorites in the stub
        // store.
        logIn("1003");
        IndexActivity index = songTab();
        see(index, "曲单");
        tap(index, "曲单");
        Activity albums = shown();
        see(albums, "入门琴曲精选");
        tap(albums, "入门琴曲精选");
        Activity album = shown();
        see(album, "流水 | 管平湖 | 梅花三弄 | 吴景略 | 酒狂 | 姚丙炎");
        album.findViewById(R.id.ll_column_subscribe).performClick();
        see(album, "已收藏");
        // Favorite keys take the form "model:id", here album 301 of model 46.
        assertTrue(server.store.keys(server.store.user("1003"), "favorites").contains("46:301"));
        // ShareAction.shared collects every share performed, so it is cleared to make index 0 this
        // test's share.
        ShareAction.shared.clear();
        album.findViewById(R.id.ll_column_share).performClick();
        // One frame lets the share dialog lay out its grid before the grid's first cell is tapped.
        later(16);
        ((ViewGroup) dialogView().findViewById(R.id.grid)).getChildAt(0).performClick();
        waitUntil(() -> !ShareAction.shared.isEmpty());
        assertEquals("入门琴曲精选", ((UMWeb) ShareAction.shared.get(0).media).title);
        album.findViewById(R.id.playalllayout).performClick();
        // opened() waits until the app has asked for the player screen before taking it.
        MusicShowActivity player = (MusicShowActivity) opened();
        hostUntil(() -> playing() != null && title(player).equals("流水"));
    }

    /** 反馈 on a song or score collection's action sheet opens the feedback screen for the collection's page. */
    @Test
    public void columnSheetFeedbackOpensFeedback() {
        IndexActivity index = songTab();
        for (Dialog sheet : new Dialog[]{new SongColumnDialog(index, "46", "http://web/46/301", "301", "1002", "入门琴曲精选", "", "", null, "", null),
                new ScoreColumnDialog(index, "47", "http://web/47/401", "401", "1002", "琴谱精选", "", "", null, "", null)}) {
            // Clears earlier starts so that the next started activity can only be the one this
            // sheet's tap started.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            sheet.show();
            later(16);
            tap(dialogView(), "反馈");
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A missing start compares null against the class name and fails here with a message,
            // before getStringExtra would throw on null.
            assertEquals(FeedBackActivity.class.getName(), i == null ? null : i.getComponent().getClassName());
            assertTrue(i.getStringExtra("page_referer").startsWith("http://web/4"));
        }
    }

    @Test
    public void playPauseNextPrevious() {
        MusicShowActivity player = playFromSongTab("广陵散");
        player.findViewById(R.id.pp).performClick();
        // players.get(0) is the first MediaPlayer created in this test, the one the pp button
        // pauses.
        hostUntil(() -> players.get(0).getState() == ShadowMediaPlayer.State.PAUSED);
        player.findViewById(R.id.pp).performClick();
        hostUntil(() -> playing() != null);
        // next moves from 广陵散 to 梅花三弄 in the song tab's order, and front moves back to 广陵散.
        player.findViewById(R.id.next).performClick();
        hostUntil(() -> playing() != null && title(player).equals("梅花三弄"));
        player.findViewById(R.id.front).performClick();
        hostUntil(() -> playing() != null && title(player).equals("广陵散"));
    }

    /** Playback rules: the list wraps at its end, single mode repeats a song, the mode cycles, mobile data stops streaming. */
    @Test
    public void playlistOrderModesAndNetwork() {
        MusicShowActivity player = playFromSongTab("梅花三弄");
        // Letting one full song's length pass ends 梅花三弄, and 流水 is expected to be playing next.
        later(SONG_MS);
        hostUntil(() -> playing() != null && title(player).equals("流水"));
        // Each tap advances the play mode: the first shows 随机播放 and the second shows 单曲循环.
        player.findViewById(R.id.modellayout).performClick();
        see(player, "随机播放");
        player.findViewById(R.id.modellayout).performClick();
        see(player, "单曲循环");
        // In single-song repeat, another full length brings the same title back rather than a
        // different song.
        later(SONG_MS);
        hostUntil(() -> playing() != null);
        assertEquals("流水", title(player));
        // On mobile data, asking for the next song stops playback and shows a toast containing
        // 不允许.
        network(ConnectivityManager.TYPE_MOBILE);
        player.findViewById(R.id.next).performClick();
        hostUntil(() -> playing() == null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不允许"));
    }

    /** Playback rules: speed, notification, lock screen, the sleep timer stops playback; the last song comes back at the next start. */
    @Test
    public void speedNotificationSleepTimerLastSong() {
        MusicShowActivity player = playFromSongTab("流水");
        player.findViewById(R.id.speedlayout).performClick();
        // The speed dialog appears only after the click has been handled, so the wait also
        // requires its 1.5x option to exist.
        hostUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.speed_150) != null);
        dialogView().findViewById(R.id.speed_150).performClick();
        // HostPlayer stores the parameters it is given, so the speed the app set can be read back
        // here.
        hostUntil(() -> ((HostPlayer) playing()).params.getSpeed() == 1.5f);
        see(player, "1.5X");
        Service music = services.get(MusicService.class.getName()).get();
        // The foreground notification's RemoteViews are inflated into a throwaway FrameLayout so
        // that its title text can be read.
        View notice = shadowOf(music).getLastForegroundNotification().contentView.apply(music, new FrameLayout(music));
        assertEquals("流水", ((TextView) notice.findViewById(R.id.widget_title)).getText().toString());
        // A screen-off broadcast is expected to make the app open another screen that shows the
        // current song.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        see(opened(), "流水");
        player.findViewById(R.id.morelayout).performClick();
        dialogView().findViewById(R.id.timelayout).performClick();
        hostUntil(() -> find(dialogView(), "10分钟后自动关闭") != null);
        tap(dialogView(), "10分钟后自动关闭");
        // After nine minutes of the ten-minute timer the song is still playing. The last minute
        // makes the timer stop it.
        later(9 * 60000);
        assertTrue(playing() != null);
        later(60000);
        hostUntil(() -> playing() == null);
        // Destroying the services and clearing the app statics imitates a fresh start. The index's
        // music icon must then restore the last song without playing it.
        stopServices();
        MyApp.currentSong = null;
        MyApp.currentTab = 0;
        IndexActivity index = show(IndexActivity.class, new Intent());
        hostUntil(() -> index.findViewById(R.id.iv_index_music) != null);
        index.findViewById(R.id.iv_index_music).performClick();
        Activity restored = opened();
        see(restored, "管平湖");
        assertEquals("流水", title(restored));
        assertNull(playing());
    }

    /** Playback rules: after the system recreates the player (rotation, process restore), its pages still follow the song. */
    @Test
    public void playerPagesFollowSongAfterRecreate() {
        playFromSongTab("广陵散");
        // show() inserts at index 0, so the first controller is the player opened just before.
        ActivityController<?> c = screens.get(0);
        // recreate() replaces the activity instance, so the player is fetched again from the
        // controller.
        c.recreate();
        MusicShowActivity player = (MusicShowActivity) c.get();
        hostUntil(() -> title(player).equals("广陵散"));
        player.findViewById(R.id.next).performClick();
        hostUntil(() -> playing() != null && title(player).equals("梅花三弄"));
    }

    @Test
    public void downloadPlayOfflineDelete() {
        logIn("1001");
        // The download needs write permission to external storage before it will start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MusicShowActivity player = player("2", "广陵散");
        player.findViewById(R.id.downloadlayout).performClick();
        // Status 3 is the finished state checked throughout; the same value follows markFinished
        // below. The user's server downloads must also contain song 2 of model 12.
        hostUntil(() -> DownloadDao.getStatus(player, "2", "12") == 3 && server.store.keys(server.store.user("1001"), "downloads").contains("12:2"));
        IndexActivity index = songTab();
        see(index, "下载");
        tap(index, "下载");
        Activity downloads = shown();
        see(downloads, "广陵散");
        // For a song record, getImages holds the path of the downloaded file.
        File file = new File(DownloadDao.getRecord(player, "2", "12").getImages());
        assertTrue(file.length() > 44);
        network(-1);
        tap(downloads, "广陵散");
        opened();
        hostUntil(() -> playing() != null);
        assertEquals(DataSource.toDataSource("file://" + file.getPath()), playing().getDataSource());
        network(ConnectivityManager.TYPE_WIFI);
        ((ViewGroup) downloads.findViewById(R.id.locallist)).getChildAt(0).findViewById(R.id.todo).performClick();
        dialogView().findViewById(R.id.deletelayout).performClick();
        hostUntil(() -> !screen(downloads).contains("广陵散") && !server.store.keys(server.store.user("1001"), "downloads").contains("12:2"));
        assertFalse(file.exists());
        // a score's pages go to the gallery and stay where the download records them, so it opens offline
        Application app = RuntimeEnvironment.getApplication();
        // ScoreActivity binds MetronomeService, so Robolectric is given the service's binder to
        // hand back to that bind.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MetronomeService.class), Robolectric.setupService(MetronomeService.class).onBind(new Intent()));
        Activity score = show(ScoreActivity.class, new Intent().putExtra("id", "2"));
        // The download button is tapped only once its listener is set, after the score's data has
        // loaded.
        hostUntil(() -> score.findViewById(R.id.downloadlayout).hasOnClickListeners());
        score.findViewById(R.id.downloadlayout).performClick();
        hostUntil(() -> DownloadDao.getStatus(score, "2", "13") == 3 && ShadowToast.showedToast("\"阳关三叠\"下载完成!"));
        network(-1);
        Activity scores = show(DownloadActivity.class, new Intent().putExtra("isScore", true));
        tap(scores, "阳关三叠");
        ViewGroup pages = opened().findViewById(R.id.contentlayout);
        // Offline, the saved score shows three pages.
        hostUntil(() -> pages.getChildCount() == 3);
        // A score record's images field holds comma-separated page paths, and each path must be a
        // non-empty file.
        for (String page : DownloadDao.getRecord(score, "2", "13").getImages().split(",")) assertTrue(new File(page).length() > 0);
    }

    /** Download rules: with no storage a download waits in the queue; it pauses, resumes to done, or is cancelled. */
    @Test
    public void downloadQueueStates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage "removed", each download stays at status 2 (waiting) and shows the storage
        // toast.
        ShadowEnvironment.setExternalStorageState("removed");
        for (String[] song : new String[][] {{"2", "广陵散"}, {"3", "梅花三弄"}}) {
            MusicShowActivity player = player(song[0], song[1]);
            player.findViewById(R.id.downloadlayout).performClick();
            hostUntil(() -> DownloadDao.getStatus(player, song[0], "12") == 2);
            assertEquals("内部存储不存在或失效！", ShadowToast.getTextOfLatestToast());
        }
        Activity downloads = show(DownloadActivity.class, new Intent().putExtra("isScore", false));
        see(downloads, "正在下载(2)");
        tap(downloads, "正在下载(2)");
        Activity queue = shown();
        ViewGroup rows = queue.findViewById(R.id.listview);
        hostUntil(() -> rows.getChildCount() == 2);
        // Row order is not fixed, so the row for 广陵散 is found by comparing where each title
        // appears in the screen text.
        View row = rows.getChildAt(screen(queue).indexOf("广陵散") < screen(queue).indexOf("梅花三弄") ? 0 : 1);
        // The first click pauses the download, which shows the status layout and hides the
        // progress layout.
        row.performClick();
        hostUntil(() -> row.findViewById(R.id.statuslayout).isShown() && !row.findViewById(R.id.progresslayout).isShown());
        // Once storage is mounted again, the second click resumes the download, which then
        // finishes and leaves the queue.
        ShadowEnvironment.setExternalStorageState("mounted");
        row.performClick();
        hostUntil(() -> DownloadDao.getStatus(queue, "2", "12") == 3 && !screen(queue).contains("广陵散"));
        // Only the 梅花三弄 row remains at index 0. Deleting it cancels the download and resets its
        // status to 0.
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        hostUntil(() -> !screen(queue).contains("梅花三弄"));
        assertEquals(0, DownloadDao.getStatus(queue, "3", "12"));
    }

    /** Download rules: pausing a song's download leaves a downloaded score with the same id as it was. */
    @Test
    public void pausingASongKeepsTheScoreOfTheSameId() {
        Context app = RuntimeEnvironment.getApplication();
        // Sets up a finished score (model 13) and a song (model 12) that share id 2, so that a
        // pause aimed at one cannot be confused with the other.
        ScoreDownloadDao.insertScore(app, new ScoreBean("2", "阳关三叠", null, null, null, null, new ArrayList<>()));
        DownloadDao.markFinished(app, "2", "13");
        SongDownloadDao.insertSong(app, new SongBean("2", "广陵散", "300"));
        DownloadService.sendPause(app, "2", "12");
        // Waits until DownloadService has been created and has handled the pause before reading
        // the score's status.
        hostUntil(() -> services.containsKey(DownloadService.class.getName()));
        assertEquals(3, DownloadDao.getStatus(app, "2", "13"));
    }

    @Test
    public void historyShownAndCleared() {
        // User 1001's history comes from the server. Clearing it must empty both the screen and
        // the server's history list.
        logIn("1001");
        IndexActivity index = songTab();
        see(index, "最近播放");
        tap(index, "最近播放");
        Activity records = shown();
        see(records, "广陵散");
        records.findViewById(R.id.tv_record_clear).performClick();
        tap(dialogView(), "确认");
        hostUntil(() -> "0".contentEquals(((TextView) records.findViewById(R.id.count)).getText()));
        assertFalse(screen(records).contains("广陵散"));
        assertFalse(server.store.keys(server.store.user("1001"), "history").contains("12:2"));
    }

    /** History rules: a guest's listening history is kept on the device, shown and cleared there. */
    @Test
    public void guestHistoryStaysOnDevice() {
        // Playing as a guest must record the song in the device's local history.
        playFromSongTab("梅花三弄");
        IndexActivity index = songTab();
        see(index, "最近播放");
        tap(index, "最近播放");
        Activity records = shown();
        see(records, "梅花三弄");
        records.findViewById(R.id.tv_record_clear).performClick();
        tap(dialogView(), "确认");
        hostUntil(() -> !screen(records).contains("梅花三弄"));
        assertEquals("0", ((TextView) records.findViewById(R.id.count)).getText().toString());
        // thirty songs at most: the thirty-first drops the oldest, and the shared store is let go after it
        Context app = RuntimeEnvironment.getApplication();
        // Ids run from "901" to "9031". The newest record comes first, and only 30 of the 31 are
        // kept.
        for (int i = 1; i <= 31; i++) SongRecordManager.addSongRecord(app, new SongBean("90" + i, "曲" + i, "300"));
        assertEquals("9031", SongRecordManager.getSongRecords(app).get(0).getId());
        assertEquals(30, SongRecordManager.getSongRecords(app).size());
        SQLiteDatabase db = DatabaseManager.getInstance(new DatabaseHelper(app)).openWritable();
        // Closing the instance returned by getInstance(null) is expected to close the database
        // that was opened through the first call.
        DatabaseManager.getInstance(null).close();
        assertFalse(db.isOpen());
    }

    @Test
    public void otherVersions() {
        MusicShowActivity player = player("1", "流水");
        player.findViewById(R.id.morelayout).performClick();
        dialogView().findViewById(R.id.otherlayout).performClick();
        Activity versions = shown();
        // The versions list shows the 吴景略 recording of 流水 and leaves out the 管平湖 one.
        see(versions, "流水 | 吴景略");
        assertTrue(screen(versions).contains("古琴曲的其他版本"));
        assertFalse(screen(versions).contains("管平湖"));
    }

    /** Other-versions rules: the player's other-versions page still lists them after its page was paged away and back. */
    @Test
    public void otherVersionsPageRelistsAfterPagingBack() {
        MusicShowActivity player = player("1", "流水");
        androidx.viewpager2.widget.ViewPager2 pages = player.findViewById(R.id.content);
        // Page 2 of the player is where the other versions are listed.
        pages.setCurrentItem(2, false);
        see(player, "吴景略");
        // Each page change is followed by 500 ms of main-looper time, so that pages are taken down
        // and rebuilt before page 2 is shown again.
        for (int page : new int[]{3, 0, 1, 2}) {
            pages.setCurrentItem(page, false);
            later(500);
        }
        see(player, "吴景略");
    }

    /** Share rules: a paid song is shared as its page, and the share is reported to the points hook once. */
    @Test
    @SuppressWarnings("unchecked")
    public void paidSongSharesAsPageReportedOnce() throws Exception {
        logIn("1003");
        // Gives song 1 of model 12 a price and a page URL on the stub server. The finally block
        // removes both again.
        server.store.item("12", "1").addProperty("price", "5.00");
        server.store.item("12", "1").addProperty("url", server.base + "/page/song-1");
        // StubServer's routes map is private, so reflection is used to wrap the shareHook handler
        // with a counter that still delegates to the real handler.
        Field f = StubServer.class.getDeclaredField("routes");
        f.setAccessible(true);
        Map<String, StubServer.Handler> routes = (Map<String, StubServer.Handler>) f.get(server);
        StubServer.Handler hook = routes.get("shareHook");
        AtomicInteger hooks = new AtomicInteger();
        routes.put("shareHook", r -> { hooks.incrementAndGet(); return hook.handle(r); });
        try {
            MusicShowActivity player = player("1", "流水");
            ShareAction.shared.clear();
            // The share button is clicked on each check until a dialog appears, because the first
            // click may come before the button is ready.
            hostUntil(() -> { player.findViewById(R.id.share).performClick(); return ShadowDialog.getLatestDialog() != null; });
            later(16);
            ((ViewGroup) dialogView().findViewById(R.id.grid)).getChildAt(0).performClick();
            hostUntil(() -> !ShareAction.shared.isEmpty() && hooks.get() > 0);
            // Waits another 1.5 s of wall-clock time so that a second hook report would have time
            // to arrive before the count is checked.
            long end = System.currentTimeMillis() + 1500;
            hostUntil(() -> System.currentTimeMillis() > end);
            assertTrue(ShareAction.shared.get(0).media instanceof UMWeb);
            assertEquals(1, hooks.get());
        } finally {
            // server is also reached from static helpers such as logIn, so its route and item are
            // put back for the tests that follow.
            routes.put("shareHook", hook);
            server.store.item("12", "1").remove("price");
            server.store.item("12", "1").remove("url");
        }
    }

    @Test
    public void musicManager() {
        logIn("1002");
        IndexActivity index = show(IndexActivity.class, new Intent());
        ((TabView) index.findViewById(R.id.tabview)).selectTab(4);
        later(2000);
        see(index, "梅庵琴人");
        index.findViewById(R.id.musicmanagerlayout).performClick();
        Activity manager = shown();
        see(manager, "名家打谱专栏");
        // The manager screen shows a count of 2 for this user's voice items.
        assertEquals("2", ((TextView) manager.findViewById(R.id.tv_manager_voice_num)).getText().toString());
        // each section lists its own model's items: video columns, score columns, radios
        assertTrue(texts(manager.findViewById(R.id.tvcontentlayout)).contains("指法精要"));
        assertFalse(texts(manager.findViewById(R.id.scorecontentlayout)).contains("琴韵夜听"));
        assertTrue(texts(manager.findViewById(R.id.songcontentlayout)).contains("琴韵夜听"));
    }

    // ---- the host's part and helpers ----

    /** The host's media player also keeps its playback speed, as a device's does. */
    @Implements(MediaPlayer.class)
    public static class HostPlayer extends ShadowMediaPlayer {
        /**
         * Starts at speed 1. The two shadowed methods store and return this object in place of the
         * real media player's parameters.
         */
        PlaybackParams params = new PlaybackParams().setSpeed(1f);
        @Implementation protected PlaybackParams getPlaybackParams() { return params; }
        @Implementation protected void setPlaybackParams(PlaybackParams p) { params = p; }
    }

    /**
     * Holds every MediaPlayer shadow created during the test, in creation order, filled by the
     * create listener set in host().
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Maps a service class name to its controller. The controller is created on the first start
     * and destroyed by stopServices.
     */
    final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Holds the screens opened through show(), newest first, so that each can be destroyed after
     * the test.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();

    /** A fresh start: on Wi-Fi, nothing playing; the media player prepares any source at once and plays it for 15 minutes. */
    @Before
    public void host() {
        network(ConnectivityManager.TYPE_WIFI);
        MyApp.currentSong = null;
        MyApp.currentTab = 0;
        MyApp.setAlbumInfo(false, null, null, null, null);
        UserDao.currentUser = null;
        CommonUtil.lastClickTime = 0; // a tap within a second of the last test's is taken as a double tap
        // Every data source reports the SONG_MS duration and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) SONG_MS, 0));
        // The listener is static on ShadowMediaPlayer, so host() sets it again before each test so
        // that it fills this test's players list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void closeScreens() {
        stopServices();
        // Services are destroyed first. Activities already destroyed, such as one replaced by
        // recreate, are skipped.
        for (ActivityController<?> c : screens) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    void stopServices() {
        services.values().forEach(ServiceController::destroy);
        services.clear();
    }

    /** Starts a screen as the system would, and closes it after the test (its listeners and receivers go with it). */
    <T extends Activity> T show(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start and resume, as a normal launch would.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(0, c);
        waitUntil(() -> true);
        return c.get();
    }

    Activity shown() {
        // Consumes the next started intent and builds its activity by class name, so each started
        // screen can be shown only once.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null) throw new AssertionError("no activity started");
        try { return show(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i); }
        catch (ClassNotFoundException e) { throw new AssertionError(e); }
    }

    /** The next screen, once the app has asked for it (after its requests came back). */
    Activity opened() {
        // peekNextStartedActivity does not consume the intent, so shown() can still take it.
        hostUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shown();
    }

    /** Delivers the service starts the app asked for, as the system would, while time goes on, until the condition holds. */
    void hostUntil(BooleanSupplier condition) {
        waitUntil(() -> {
            later(16);
            // Drains every service start queued since the last check. Each start gets a
            // startCommand call with flags 0 and start id 0.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                String name = i.getComponent().getClassName();
                ServiceController<? extends Service> c = services.get(name);
                // A service is created only on its first start, and later starts reuse the same
                // controller, as a running service gets onStartCommand again.
                if (c == null) {
                    try { c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create(); }
                    catch (ClassNotFoundException e) { throw new AssertionError(e); }
                    services.put(name, c);
                }
                c.withIntent(i).startCommand(0, 0);
            }
            return condition.getAsBoolean();
        });
    }

    ShadowMediaPlayer playing() {
        // Returns the first player in the STARTED state. Paused or stopped players count as not
        // playing, and null means nothing plays.
        for (ShadowMediaPlayer p : players) if (p.getState() == ShadowMediaPlayer.State.STARTED) return p;
        return null;
    }

    IndexActivity songTab() {
        IndexActivity index = show(IndexActivity.class, new Intent());
        ((TabView) index.findViewById(R.id.tabview)).selectTab(1);
        return index;
    }

    MusicShowActivity playFromSongTab(String song) {
        IndexActivity index = songTab();
        // Waits until the song list has loaded before tapping the requested title.
        see(index, "梅花三弄");
        tap(index, song);
        MusicShowActivity player = (MusicShowActivity) opened();
        hostUntil(() -> playing() != null && title(player).equals(song));
        return player;
    }

    /** The player as SongPlaybackController opens it for one song. */
    MusicShowActivity player(String id, String title) {
        // isNative is set to true, and the song carries the fixed value "300" as its third
        // constructor argument.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MusicShowActivity.class).putExtra("song", new SongBean(id, title, "300")).putExtra("isNative", true);
        MusicShowActivity player = show(MusicShowActivity.class, i);
        hostUntil(() -> title(player).equals(title));
        return player;
    }

    static String title(Activity player) {
        return ((TextView) player.findViewById(R.id.name)).getText().toString();
    }

    static int rows(ListView list) {
        // Header and footer views such as a load-more footer are subtracted, so only data rows are
        // counted.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Lets the given time pass on the main thread's clock (animations, delayed posts, timers). */
    static void later(long ms) {
        // Runs every main-looper task that falls due within the given time, then leaves the clock
        // advanced by that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The device's network: a ConnectivityManager type, or -1 for none. */
    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type sets no active network. Any other type sets a connected network of that
        // type.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Logged in as the login screen leaves it: the user and the server's token in the app's user store. */
    static void logIn(String uid) {
        // External storage is marked mounted, and the cached user is cleared so that the saved
        // user is read fresh.
        ShadowEnvironment.setExternalStorageState("mounted");
        UserDao.currentUser = null;
        // The username comes from the stub store's user entry, and the token comes from the
        // server's login for that user.
        UserDao.saveUser(RuntimeEnvironment.getApplication(), new UserBean(uid, server.store.user(uid).get("username").getAsString(), server.store.login(uid)));
    }

    static View dialogView() {
        // The decor view of the most recent dialog, which contains all of its views. This fails if
        // no dialog has been shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    void see(Activity a, String text) {
        // On timeout, the error is rethrown with the whole screen text, which shows what was on
        // screen in its place.
        try { hostUntil(() -> screen(a).contains(text)); }
        catch (AssertionError e) { throw new AssertionError("no '" + text + "' on " + a.getClass().getSimpleName() + ": " + screen(a)); }
    }


    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the view or list row showing the text, as a finger would. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("not on screen: " + text);
        // Walks up from the view that shows the text. It clicks the first ancestor with a
        // listener, or a clickable ancestor other than the text view itself.
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.hasOnClickListeners() || c.isClickable() && c != v) { c.performClick(); waitUntil(() -> true); return; }
            // If the walk reaches a list row first, the tap is delivered as an item click with
            // that row's position and id.
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                waitUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("nothing to tap: " + text);
    }
}
