/*
 * Checks the launch path against the stub backend. It covers the splash poster and its click
 * count, the fallback when the backend cannot be reached, and the refuse and agree branches of the
 * privacy dialog. It also checks that each of the five home tabs shows text from the backend. Each
 * test stores or leaves the consent state before launching.
 */
package com.evtetro.dygq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.WelcomActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.prefs.SettingsStore;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The splash, the privacy consent and the home screen's five tabs. */
public class StartJobsTest extends AppTest {
    /**
     * The intent a launcher sends, reused by every splash launch.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Test
    public void splashShowsPosterThenHome() throws Exception {
        // Consent is stored first so the splash goes on to load the poster.
        new SettingsStore(RuntimeEnvironment.getApplication()).markPrivacyAgreed();
        Activity splash = launch(WelcomActivity.class, LAUNCHER);
        ImageView poster = splash.findViewById(R.id.image);
        // Waits for both the button and a drawable, so the click happens only once the poster is
        // actually on screen.
        waitUntil(() -> splash.findViewById(R.id.btn_jump_to).isShown() && poster.getDrawable() != null);
        splash.findViewById(R.id.btn_jump_to).performClick();
        assertEquals(IndexActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The server must record exactly one click for poster 7.
        waitUntil(() -> server.store.obj("posterStats").has("7") && server.store.obj("posterStats").getAsJsonObject("7").get("clicks").getAsInt() == 1);
        assertTrue(splash.isFinishing());

        String apiHost = ApiUrls.apiHost;
        // Binds a free port and closes it at once, so the host now points at a port nothing
        // listens on.
        try (ServerSocket closed = new ServerSocket(0)) { ApiUrls.apiHost = "http://127.0.0.1:" + closed.getLocalPort(); }
        try {
            Activity down = launch(WelcomActivity.class, LAUNCHER);
            // With no backend, the splash must still finish by itself and open home without ever
            // showing the poster button.
            waitUntil(down::isFinishing);
            assertFalse(down.findViewById(R.id.btn_jump_to).isShown());
            assertEquals(IndexActivity.class.getName(), shadowOf(down).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The host is static and shared with later tests, so it is restored even when an
            // assertion fails.
            ApiUrls.apiHost = apiHost;
        }
    }

    @Test
    public void privacyAgreeRunsStartUpAndIsRemembered_refuseCloses() {
        SettingsStore settings = new SettingsStore(RuntimeEnvironment.getApplication());
        Activity index = launch(IndexActivity.class, new Intent().putExtra("isNative", true));
        Dialog privacy = shownDialog();
        // The dialog must show the exact privacy text held in the server's store.
        assertTrue(texts(privacy.getWindow().getDecorView()).contains(server.store.obj("privacy").get("text").getAsString()));
        privacy.findViewById(R.id.no).performClick();
        // Refusing finishes the home screen, stores no consent and leaves the chat manager unset.
        assertTrue(index.isFinishing());
        assertFalse(settings.isPrivacyAgreed());
        assertNull(((MyApp) index.getApplication()).getChatManager());

        index = launch(IndexActivity.class, new Intent().putExtra("isNative", true));
        // Refusing stored nothing, so a fresh launch shows the dialog again; this time agree is
        // tapped.
        shownDialog().findViewById(R.id.yes).performClick();
        assertTrue(settings.isPrivacyAgreed());
        // Agreeing both requests a permission and creates the chat manager.
        assertNotNull(shadowOf(index).getLastRequestedPermission());
        assertNotNull(((MyApp) index.getApplication()).getChatManager());
        // The number of dialogs shown so far. If it is unchanged after a third launch settles,
        // consent was remembered and the dialog was not shown again.
        int shown = ShadowDialog.getShownDialogs().size();
        launch(IndexActivity.class, new Intent().putExtra("isNative", true));
        Start.settle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void fiveTabsShowTheBackendsData() {
        new SettingsStore(RuntimeEnvironment.getApplication()).markPrivacyAgreed();
        Activity index = Start.splashThenHome(true);
        // Expected text per tab index, each one item the backend returns for that tab.
        String[] expected = {"平沙落雁", "琴曲热播榜TOP30", "古琴入门十讲", "周末琴馆雅集，欢迎琴友来玩。", "听一首琴曲 ＋10积分"};
        GridView tabs = index.findViewById(R.id.tablist);
        assertEquals(5, tabs.getCount());
        // Tab 0 is visited last, so its text must reappear after switching away from it.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            tabs.performItemClick(tabs.getChildAt(i), i, i);
            String want = expected[i];
            // want is copied into a local because the lambda needs an effectively final value.
            waitUntil(() -> texts(index.getWindow().getDecorView()).contains(want));
        }
    }

    private static Dialog shownDialog() {
        // Waits until the latest dialog is showing, not just created.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
