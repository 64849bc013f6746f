/*
 * Runs the first launch twice. Without consent it reaches home and accepts the privacy dialog.
 * Then it starts again from the splash with consent and taps every home tab. Each screen's texts
 * are printed along the way, and settle is the wait between steps.
 */
package com.evtetro.dygq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.evtetro.dygq.activity.WelcomActivity;
import com.lzy.okgo.OkGo;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start as the launcher does it, printing what each screen shows: `mvn -B test -Dtest=Start` (see README). */
public class Start extends AppTest {
    @Test
    public void start() {
        // No consent is stored yet, so the poster button is not awaited on the splash.
        Activity index = splashThenHome(false);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("[privacy] " + String.join(" | ", texts(privacy.getWindow().getDecorView())));
        privacy.findViewById(R.id.yes).performClick();
        settle();
        index.finish();
        index = splashThenHome(true);
        GridView tabs = index.findViewById(R.id.tablist);
        for (int i = 0; i < tabs.getCount(); i++) {
            // Passes the child view, its position, and the position as id, the way a tap on the
            // grid item would.
            tabs.performItemClick(tabs.getChildAt(i), i, i);
            settle();
            System.out.println("[tab " + i + "] " + screen(index));
        }
    }

    /** The launcher starts the splash; with consent given it waits for the poster, then skips to the home screen. */
    static Activity splashThenHome(boolean poster) {
        Activity splash = launch(WelcomActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Moves the main looper's clock ahead 1.2 seconds so splash work posted with a delay gets
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        // The jump button must be shown in both passes. The poster button is required only when
        // poster is true.
        waitUntil(() -> splash.findViewById(R.id.jump).isShown() && (!poster || splash.findViewById(R.id.btn_jump_to).isShown()));
        System.out.println("[splash] " + screen(splash));
        // Taps jump, not the poster button, so the poster's click is not counted here.
        splash.findViewById(R.id.jump).performClick();
        Activity index = next();
        settle();
        System.out.println("[home] " + screen(index));
        return index;
    }

    /** Waits until no request is running and the main thread has nothing left to do. */
    static void settle() {
        // Both must hold at the same check: no call running on OkGo's shared client, and no
        // pending main-looper task.
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
