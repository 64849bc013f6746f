/*
 * Drives the search-result screen for a keyword and flag, waits until two items of the first page
 * show, then renames one item in the test server's store. It then replays a downward drag on the
 * refresh layout and waits for the new title, which can only arrive through a reload.
 */
package com.evtetro.dygq.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SearchResultListActivity;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** SmartRefreshLayout screens: the first page comes through autoRefresh, and a pull reloads it. */
public class RefreshTest extends AppTest {
    @Before
    public void reset() {
        // Starts logged out and clears the tap debounce, so taps left over from earlier tests in
        // the run cannot swallow this test's touch events.
        UserDao.currentUser = null;
        CommonUtil.lastClickTime = 0;
    }

    @Test
    public void firstPageLoadsThroughAutoRefreshAndPullReloads() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchResultListActivity.class).putExtra("keyword", "琴").putExtra("flag", "news");
        Activity a = launch(SearchResultListActivity.class, i);
        shown(a, "虞山吴派琴学研讨会在常熟举行");
        shown(a, "《流水》唱片故事");
        // The stored title changes only after the first page is on screen, so the edited title can
        // appear only if the pull reloads.
        server.store.item("news", "1102").addProperty("title", "虞山吴派琴学研讨会改在苏州举行");
        pull(a.findViewById(R.id.refresh_layout));
        shown(a, "虞山吴派琴学研讨会改在苏州举行");
    }

    private static void shown(Activity a, String text) {
        // Each poll advances the main looper by 100 ms of simulated time, so posted and delayed
        // callbacks run, then searches every text under the decor view.
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return texts(a.getWindow().getDecorView()).contains(text); });
    }

    private static void pull(View v) {
        // One synthetic gesture at x=100: down at y=50, twenty moves 16 ms apart and 30 px lower
        // each (the last at y=650, t+320 ms), and up at y=650 at t+400 ms, a 600 px drag straight
        // down.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 20; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, 50 + i * 30, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 650, 0));
    }
}
