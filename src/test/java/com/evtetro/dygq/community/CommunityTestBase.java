/*
 * Shared steps for the community tests on Robolectric. Before each test, the app's static state is
 * cleared. A test can then save a stub-server user as logged in, launch the index screen, move to
 * a tab, find views by their exact visible text and drive them as a touch would. After each test
 * it waits for network calls still running and drains the main looper, so their callbacks land in
 * that test. View lookups see only what is shown. The feed helpers read adapter data and the stub
 * server's store directly, locking the store because the server writes it while answering.
 */
package com.evtetro.dygq.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.dynamic.DynamicBean;
import com.evtetro.dygq.logic.zan.CommentZanState;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import sj.keyboard.EmoticonsKeyBoard;

/** Helpers of the community tests: log in as the app does, open the community tab, find and click what the user sees. */
@Config(qualifiers = "h1600dp")
public abstract class CommunityTestBase extends AppTest {
    protected static Application app() { return RuntimeEnvironment.getApplication(); }

    /**
     * Runs before each test, so statics set by the previous test (logged-in user, like maps, app
     * status) do not carry into it.
     */
    @Before
    public void reset() throws Exception {
        // the app's receivers are local; those of the last test's activities would hear this test's broadcasts
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Nulling the singleton field makes the next getInstance build a fresh manager with no
        // registered receivers.
        instance.set(null, null);
        UserDao.logout(app());
        // Zeroed so the app's stored time of the last click does not carry over from the previous
        // test.
        CommonUtil.lastClickTime = 0;
        MyApp.appStatus = 1;
        // Both like maps are static and would otherwise keep likes recorded by earlier tests.
        CommentZanState.dynamicZanMap.clear();
        CommentZanState.commentZanMap.clear();
        // Consent is stored as given, so screens the test launches start with it already agreed.
        new SettingsStore(app()).markPrivacyAgreed();
    }

    /** Requests still running would answer into the next test, on the main looper it shares. */
    @After
    public void settle() {
        // The current tab is static and would otherwise carry into the next test.
        MyApp.currentTab = 0;
        // Blocks until the shared OkHttp client has no call in flight.
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Then runs whatever those calls posted, so their callbacks land in this test rather than
        // the next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The user name comes from the stub server's record for the uid and the token from the
     * server's login for it, so the saved user matches what the server holds; an unknown uid fails
     * on the missing record.
     */
    protected static void login(String uid) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserDao.saveUser(app(), new UserBean(uid, server.store.user(uid).get("username").getAsString(), server.store.login(uid)));
        new SettingsStore(app()).setLoginWay(1);
    }

    /**
     * Launches the index screen as a native start and clicks the grid item at this position. A
     * fresh item view, built with no convertView, is passed as the clicked view, and the position
     * doubles as the item id.
     */
    protected static Activity tab(int tab) {
        Activity index = launch(IndexActivity.class, new Intent().putExtra("isNative", true));
        GridView g = index.findViewById(R.id.tablist);
        g.performItemClick(g.getAdapter().getView(tab, null, g), tab, tab);
        // Idles the main looper so the tab switch is done before the caller looks for views.
        shadowOf(Looper.getMainLooper()).idle();
        return index;
    }

    /**
     * Depth-first search that returns the first shown TextView whose whole text equals the given
     * one, or null. EditTexts are skipped so typed input never matches, and a partial match is not
     * enough. Buttons are TextViews, so button labels match too.
     */
    public static TextView find(View v, String text) {
        if (v.isShown() && v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    protected static View shown(View root, String text) {
        // Polls until the text is shown; on timeout the error is rethrown with every text under
        // root joined by bars, so a failure shows what was on screen.
        try { waitUntil(() -> find(root, text) != null); } catch (AssertionError e) { throw new AssertionError("not shown: " + text + " in " + String.join(" | ", texts(root))); }
        return find(root, text);
    }

    protected static void click(View root, String text) {
        // Climbs from the matched label to the nearest ancestor with a click listener, as a tap on
        // the label lands on its row or button, then idles the looper so the click's effects are
        // visible.
        View v = shown(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text. */
    protected static View row(View root, String text) {
        // Climbs until the parent is a RecyclerView or AbsListView, returning the direct child
        // that is the item view.
        View v = shown(root, text);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AbsListView)) v = (View) v.getParent();
        return v;
    }

    /** Scrolls a feed list to the post with this text, as the user would. */
    protected static void scrollTo(View page, String content) {
        RecyclerView rv = page.findViewById(R.id.swipe_target);
        // Adapter positions count header views first, so the data index is offset by the header
        // count. For example, a post at data index 2 under one header is position 3. A content
        // absent from the data gives index -1.
        rv.scrollToPosition(rows(page).indexOf(content) + ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount());
        // Advancing the clock 100 ms lets the scroll lay out the new rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Whether the app asked to start that activity (other starts meanwhile are passed over). */
    protected static boolean opened(Class<?> cls) {
        // Drains the queue of started intents until a match. Intents ahead of the match are
        // consumed, and a false result leaves the queue empty.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return true;
        return false;
    }

    /** The view of a feed sub-tab (0 recommended, 1 followed, 2 mine) on the community tab. */
    protected static View feedPage(Activity index, int pos) {
        // Fragment tag 3 holds the community tab on the index screen. Its pages are found by the
        // tag FragmentPagerAdapter gives them, built from the pager id and the page position.
        return ((IndexActivity) index).getSupportFragmentManager().findFragmentByTag("3").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pos).getView();
    }

    protected static void clickItem(View root, String text) {
        View row = row(root, text);
        AbsListView list = (AbsListView) row.getParent();
        int pos = list.getPositionForView(row);
        // Goes through the list's item-click path with the row's own position and id, not through
        // a click listener on the row.
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Decor view of the dialog shown last; fails with a null pointer if no dialog was shown.
     */
    protected static View dialog() { return ShadowDialog.getLatestDialog().getWindow().getDecorView(); }

    protected static List<String> rows(View page) {
        // Reads the adapter's data, not its laid-out rows, so posts scrolled out of view are
        // included, in data order and without headers.
        RecyclerView rv = page.findViewById(R.id.swipe_target);
        return ((BaseQuickAdapter<DynamicBean, ?>) rv.getAdapter()).getData()
                .stream().map(d -> d.getContent()).collect(Collectors.toList());
    }

    protected static List<String> comments(String target) {
        // Locked on the store because the stub server changes it while answering. Returns the
        // content of every comment whose commentid is the target, in stored order.
        synchronized (server.store) { return server.store.list("comments").asList().stream().map(c -> c.getAsJsonObject()).filter(c -> c.get("commentid").getAsString().equals(target))
                .map(c -> c.get("content").getAsString()).collect(Collectors.toList()); }
    }

    protected static void send(Activity a, String text) {
        EmoticonsKeyBoard kb = a.findViewById(R.id.ek_bar);
        // Types into the keyboard's chat field and presses send without idling the looper, so
        // callers wait for the outcome themselves.
        kb.getEtChat().setText(text);
        kb.getBtnSend().performClick();
    }

    protected static JsonObject message(String id) {
        // First user message with this messageid, or null when none exists; read under the same
        // store lock.
        synchronized (server.store) { return server.store.list("userMessages").asList().stream().map(m -> m.getAsJsonObject()).filter(m -> m.get("messageid").getAsString().equals(id)).findFirst().orElse(null); }
    }

    protected static void swipeLeft(View row) {
        ListView list = (ListView) row.getParent();
        // Touches at the row's vertical middle so the list resolves the gesture to this row.
        int y = row.getTop() + row.getHeight() / 2;
        // A down at x 300 and an up at x 50 ten ms later, with no move events between, make a 250
        // px leftward drag.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 50, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
