/*
 * Exercises the score screens and the user's own lists under Robolectric, signed in as user 1001.
 * signIn starts a new server with its own store, clears the static LocalBroadcastManager, saves
 * the user with a fresh token, and answers the metronome bind with a service the test keeps. Tests
 * open screens, tap text through click, and wait with waitFor while the looper clock moves 100 ms
 * per round. They then check the screen text against the backend's store: favorites, list
 * contents, qupuStatus marks and uploads.
 */
package com.evtetro.dygq.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.FavoriteScoresActivity;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.fragment.index.songscore.score.ScoreFragment;
import com.evtetro.dygq.module.beat.MetronomeService;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mobeta.android.dslv.DragSortListView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Scores and my lists, signed in as 1001 the way the login screen leaves the user store. */
@Config(qualifiers = "w360dp-h3000dp")
public class ScoreJobsTest extends AppTest {
    /**
     * The service instance that binding returns, so the test can ask it directly whether the
     * screen's metronome is playing.
     */
    MetronomeService metronome;

    /** A fresh process: new store, no user cached, no receivers left from the screens of an earlier test. */
    @Before
    public void signIn() throws Exception {
        // A new server per test, so store changes made by one test don't carry into the next.
        server = StubServer.start();
        // With mInstance null, the next getInstance builds a new manager, so receivers registered
        // by an earlier test's screens never see this test's broadcasts.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        Application app = RuntimeEnvironment.getApplication();
        UserDao.currentUser = null;
        // A tap within a second of lastClickTime is taken as a repeat, so this is reset before the
        // first tap.
        CommonUtil.lastClickTime = 0;
        ShadowEnvironment.setExternalStorageState("mounted");
        UserDao.saveUser(app, new UserBean("1001", "琴友小林", server.store.login("1001")));
        // Loads the saved user into UserDao.currentUser, as the app does at start.
        UserDao.loadCurrentUser(app);
        new SettingsStore(app).setLoginWay(1);
        metronome = Robolectric.setupService(MetronomeService.class);
        // Any bindService to this ComponentName receives this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MetronomeService.class), metronome.onBind(new Intent()));
    }

    /** The home screen on the scores tab, as the tab bar leaves it; returns the scores page. */
    static View scoresTab() {
        // Set before launch, so the index opens on tab 1, whose fragment is tagged "1". The scores
        // page is that fragment's ScoreFragment child.
        MyApp.currentTab = 1;
        IndexActivity index = launch(IndexActivity.class, new Intent());
        Fragment songScore = index.getSupportFragmentManager().findFragmentByTag("1");
        View page = songScore.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ScoreFragment).findFirst().get().getView();
        waitFor(() -> texts(page).contains("琴谱热门榜TOP30"));
        return page;
    }

    /** Waits with the main looper's clock moving on, for screens that refresh after a delay. */
    static void waitFor(BooleanSupplier c) {
        // Each round moves the main looper 100 ms before checking, so screens that refresh after a
        // delay catch up.
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return c.getAsBoolean(); });
    }


    /** Taps the text the way a finger does: the nearest clickable view around it takes the tap. */
    static void click(View root, String text) {
        // Waits until the text appears. It then walks up to the nearest view with a listener, or
        // to a row whose parent is an AdapterView; a row gets an item click with id 0.
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.hasOnClickListeners()) v.performClick();
        else { AdapterView<?> list = (AdapterView<?>) v.getParent(); list.performItemClick(v, list.getPositionForView(v), 0); }
    }

    /** Scrolls the dialog's list the way a finger does until the row with that text shows. */
    /** Taps the save button of the top bar after the pause a person takes (quick repeat taps are ignored). */
    static void save(Activity a) {
        // Uses the real clock: it waits until more than 1000 ms have passed since the last
        // recorded click, so the save isn't ignored as a double tap.
        waitUntil(() -> System.currentTimeMillis() - CommonUtil.lastClickTime > 1000);
        ((BackTitleSaveTopbar) a.findViewById(R.id.topbar)).saveView.performClick();
    }

    /** A picture in the phone's storage, for the gallery to hand back. */
    static File png(Activity a, String name) throws Exception {
        // An 8×8 ARGB PNG at quality 100 in the cache dir, whose file Uri is then handed back as a
        // picker result.
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
        return f;
    }

    /** A finger's tap (down and up) on the middle of a view, delivered through its parent as touches are. */
    static void tap(View v) {
        ViewGroup parent = (ViewGroup) v.getParent();
        // getLeft and getTop are in the parent's coordinates, so the centre is computed there. For
        // example, left 0 and width 100 give x = 50.
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the touch posted, such as the click itself.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static View screenOf(Activity a) {
        return a.getWindow().getDecorView();
    }

    static JsonObject marks() {
        // The qupuStatus object keyed by user id. Its own keys are score ids and its values are
        // the marks set for them.
        return server.store.obj("qupuStatus").getAsJsonObject("1001");
    }

    static String contents(String modelid, String id) {
        // The list's contents as JSON text, for example ["13:2","13:3","13:1"].
        return server.store.item(modelid, id).getAsJsonArray("contents").toString();
    }

    @Test
    public void browseScoresTabAndScoreList() {
        View tab = scoresTab();
        // Each expected string is passed as the assertion message, so a failure names the text
        // that is missing.
        for (String s : new String[]{"我的曲谱", "1", "我的专辑", "2", "平沙落雁", "2024-02-20 10:00", "01.", "阳关三叠"}) assertTrue(s, texts(tab).contains(s));
        click(tab, "谱单");
        Activity lists = next();
        click(screenOf(lists), "梅庵派经典琴谱");
        Activity list = next();
        // The list page's whole text in order: header, owner, count, collect and share controls,
        // then the rows.
        waitFor(() -> screen(list).contains("梅庵派经典琴谱 | 谱单 | 经典 | 梅庵派 | 梅庵琴人 | 3 | 已收藏 | 分享 | 酒狂 | 减字谱 | 姚丙炎 | 2P | 更多 | 阳关三叠"));
        click(screenOf(list), "酒狂");
        assertEquals(ScoreActivity.class, next().getClass());
    }

    @Test
    public void myCollectionsFromScoresTab() {
        View tab = scoresTab();
        click(tab, "我的曲谱");
        Activity status = next();
        click(screenOf(status), "在弹的");
        waitFor(() -> screen(status).contains("酒狂"));
        status.findViewById(R.id.todo).performClick();
        // The footer is added only after the choices load. The adapter's last position is that
        // footer, and its click clears the mark.
        waitFor(() -> ((ListView) dialog().findViewById(R.id.listview)).getFooterViewsCount() == 1);
        ListView choices = dialog().findViewById(R.id.listview);
        choices.getAdapter().getView(choices.getAdapter().getCount() - 1, null, choices).performClick();
        waitFor(() -> !screen(status).contains("酒狂"));
        // Clearing the mark must remove score 1 from the user's marks, not just from the screen.
        assertFalse(marks().has("1"));

        click(tab, "我的专辑");
        Activity mine = next();
        waitFor(() -> screen(mine).contains("我的入门谱单 | 2"));

        click(tab, "收藏");
        Activity collected = next();
        waitFor(() -> screen(collected).contains("梅庵派经典琴谱 | 3首谱"));
        click(screenOf(collected), "梅庵派经典琴谱");
        Activity list = next();
        click(screenOf(list), "已收藏");
        click(dialog(), "确认");
        // After uncollecting, the list page must show the collect button again and the collected
        // page must drop the list. The store must also lose "47:2".
        waitFor(() -> screen(list).contains("+收藏") && !screen(collected).contains("梅庵派经典琴谱"));
        assertFalse(server.store.keys(server.store.user("1001"), "favorites").contains("47:2"));

        for (String[] liked : new String[][]{{"47", "阳关三叠"}, {"31", "第一讲 坐姿与右手指法"}}) {
            // FavoriteScoresActivity.launch for modelids 47 and 31 must each open a page listing
            // the liked item.
            FavoriteScoresActivity.launch(tab.getContext(), liked[0], "", "1001", "", "琴友小林", true);
            Activity favourites = next();
            waitFor(() -> screen(favourites).contains(liked[1]));
        }
    }

    /** My-lists rules: a tap on a liked video opens that video (the row's position is the data index). */
    @Test
    public void likedVideoOpensTappedVideo() {
        Activity favourites = launch(FavoriteScoresActivity.class, new Intent().putExtra("modelid", "31").putExtra("space_uid", "1001").putExtra("author", "琴友小林").putExtra("isSelf", true));
        click(screenOf(favourites), "第一讲 坐姿与右手指法");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no video opened", opened);
        assertEquals(TvActivity.class.getName(), opened.getComponent().getClassName());
        // The row's position is used as the data index, so the tapped video's id "1" must travel
        // in the extras.
        assertEquals("1", opened.getStringExtra("id"));
    }

    /** Score page rules: a score the server no longer has shows its message and leaves the page uncovered. */
    @Test
    public void missingScoreLeavesPageUncovered() {
        Activity score = launch(ScoreActivity.class, new Intent().putExtra("id", "99"));
        waitFor(() -> "获取曲谱内容失败:曲谱不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With id 99 missing from the store, the failure toast shows and the loading overlay must
        // not stay up.
        assertFalse(score.findViewById(R.id.loadlayout).isShown());
    }

    @Test
    public void viewScoreWithMetronomeAndPlayAlong() {
        String audio = SongPlaybackController.getMusicPath(RuntimeEnvironment.getApplication(), "1");
        // 95000 ms = 95 s = 1 min 35 s, which is why the duration must read "01:35" once the audio
        // is prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(95000, 0));
        click(scoresTab(), "2024-02-20 10:00");
        Activity score = next();
        ViewGroup pages = score.findViewById(R.id.contentlayout);
        waitFor(() -> pages.getChildCount() == 2);
        // Tapping the second page opens a viewer that must show "2/2".
        pages.getChildAt(1).performClick();
        assertEquals("2/2", ((TextView) next().findViewById(R.id.page)).getText().toString());

        score.findViewById(R.id.beaticon).performClick();
        View play = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.play_btn);
        // Raw down and up events at (0, 0) on the popup's play button, since the button reacts to
        // touches.
        play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(metronome.isPlaying());

        score.findViewById(R.id.try_listen_btn).performClick();
        waitFor(() -> "01:35".equals(((TextView) score.findViewById(R.id.duration)).getText().toString()));
        // Starting play-along must stop the metronome and leave the play/pause button selected.
        score.findViewById(R.id.play_pause_btn).performClick();
        assertFalse(metronome.isPlaying());
        assertTrue(score.findViewById(R.id.play_pause_btn).isSelected());
    }

    @Test
    public void practiceStatusAndAddToList() {
        Activity score = launch(ScoreActivity.class, new Intent().putExtra("id", "1"));
        waitFor(() -> screen(score).contains("酒狂"));
        score.findViewById(R.id.signlayout).performClick();
        click(dialog(), "弹过");
        // Choosing that status writes "3" for score 1 in the user's marks.
        waitFor(() -> "3".equals(marks().get("1").getAsString()));

        score.findViewById(R.id.signlayout).performClick();
        waitFor(() -> ((ListView) dialog().findViewById(R.id.listview)).getFooterViewsCount() == 1);
        ListView choices = dialog().findViewById(R.id.listview);
        choices.getAdapter().getView(choices.getAdapter().getCount() - 1, null, choices).performClick();
        waitFor(() -> !marks().has("1"));

        score.findViewById(R.id.addlayout).performClick();
        click(dialog(), "我的入门谱单");
        // Adding score 1 appends "13:1" to list 1 under modelid 47.
        waitFor(() -> contents("47", "1").contains("13:1"));
        score.findViewById(R.id.addlayout).performClick();
        click(dialog(), "我的入门谱单");
        waitFor(() -> "已经在列表中了".equals(ShadowToast.getTextOfLatestToast()));
        // A second add of the same score must only show the toast. The contents keep the single
        // appended entry at the end.
        assertEquals("[\"13:2\",\"13:3\",\"13:1\"]", contents("47", "1"));
    }

    @Test
    public void createScoreListWithCover() throws Exception {
        Activity score = launch(ScoreActivity.class, new Intent().putExtra("id", "1"));
        waitFor(() -> screen(score).contains("酒狂"));
        score.findViewById(R.id.addlayout).performClick();
        click(dialog(), "创建谱单");
        Activity create = next();
        save(create);
        // With no name the save is refused with a toast, and the screen stays open.
        assertEquals("请填写名称", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.thumb).performClick();
        dialog().findViewById(R.id.album).performClick();
        // The album option starts a picker for a result, which is answered with the file Uri of a
        // generated PNG.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(create, "cover.png"))));
        ((EditText) create.findViewById(R.id.name)).setText("周末练习谱");
        save(create);
        waitFor(create::isFinishing);
        // The new list is found by title. It must belong to 1001 and hold only the score it was
        // created from.
        JsonObject made = server.store.items("47").stream().filter(i -> "周末练习谱".equals(i.get("title").getAsString())).findFirst().get();
        assertEquals("1001", made.get("uid").getAsString());
        assertEquals("[\"13:1\"]", made.getAsJsonArray("contents").toString());
        // The thumb URL without the upload prefix is the key the backend recorded under uploads.
        String key = made.get("thumb").getAsString().replace(server.base + "/api/ossUpload/", "");
        assertTrue(key, server.store.obj("uploads").has(key));
    }

    @Test
    public void editOwnScoreThatIsInNoColumn() {
        // Removes "13:3" from every column under modelid 49, so score 3 belongs to no column. Edit
        // must still open with its name filled in.
        for (JsonObject col : server.store.items("49")) if (col.has("contents")) col.getAsJsonArray("contents").remove(new JsonPrimitive("13:3"));
        Activity mine = launch(ScoreActivity.class, new Intent().putExtra("id", "3"));
        waitFor(() -> screen(mine).contains("平沙落雁"));
        mine.findViewById(R.id.morelayout).performClick();
        dialog().findViewById(R.id.editlayout).performClick();
        Activity edit = next();
        assertEquals("平沙落雁", ((EditText) edit.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void uploadScoreToMyColumnReorderAndEdit() throws Exception {
        Activity column = launch(ScorelistActivity.class, new Intent().putExtra("modelid", "49").putExtra("title", "入门琴谱精选").putExtra("id", "1"));
        waitFor(() -> screen(column).contains("平沙落雁"));
        column.findViewById(R.id.moreicon).performClick();
        dialog().findViewById(R.id.uploadlayout).performClick();
        Activity upload = next();
        RecyclerView images = upload.findViewById(R.id.rcv_img);
        // The upload screen starts with a single cell, the add cell. Tapping it starts the picker,
        // and the returned page makes two.
        waitFor(() -> images.getChildCount() == 1);
        tap(images.getChildAt(0));
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(upload, "page1.png"))));
        waitFor(() -> images.getChildCount() == 2);
        ((EditText) upload.findViewById(R.id.name)).setText("秋风词");
        save(upload);
        // After saving, the column must list the new score after the existing one, read here from
        // the column screen.
        waitFor(() -> screen(column).contains("平沙落雁 | 减字谱 | 未知艺术家 | 1P | 更多 | 秋风词"));
        JsonObject made = server.store.items("13").stream().filter(i -> "秋风词".equals(i.get("title").getAsString())).findFirst().get();
        String page = made.getAsJsonArray("picture").get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(page, server.store.obj("uploads").has(page.replace(server.base + "/api/ossUpload/", "")));

        column.findViewById(R.id.moreicon).performClick();
        dialog().findViewById(R.id.orderlayout).performClick();
        Activity sort = next();
        ((DragSortListView) sort.findViewById(R.id.dslvList)).moveItem(1, 0);
        save(sort);
        waitFor(() -> contents("49", "1").equals("[\"13:" + made.get("id").getAsString() + "\",\"13:3\"]") && screen(column).contains("秋风词 | 未知艺术家 | 1P | 更多 | 平沙落雁"));

        Activity mine = launch(ScoreActivity.class, new Intent().putExtra("id", "3"));
        waitFor(() -> screen(mine).contains("平沙落雁"));
        mine.findViewById(R.id.morelayout).performClick();
        dialog().findViewById(R.id.editlayout).performClick();
        Activity edit = next();
        ((EditText) edit.findViewById(R.id.name)).setText("平沙落雁（修订）");
        save(edit);
        // Renaming score 3 from its edit page must change the title stored for item 3 under
        // modelid 13.
        waitFor(() -> "平沙落雁（修订）".equals(server.store.item("13", "3").get("title").getAsString()));
    }
}
