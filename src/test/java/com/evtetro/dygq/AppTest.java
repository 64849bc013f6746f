/*
 * Shared base for Robolectric tests. The stub backend starts once per test class, and static
 * helpers launch activities, drive the main looper and read what the view tree shows. A test
 * launches a screen, acts on its views, then waits for a condition or takes the activity the app
 * started next. Replies from background network threads only reach the main thread inside
 * waitUntil, so checks on server-driven results must follow it.
 */
package com.evtetro.dygq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Base of the tests: the backend replacement runs before the app starts; helpers to wait for it and read screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static and shared by every subclass; tests read its store to check what the app sent.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before the server starts, so any AWT use inside it runs without a display.
        System.setProperty("java.awt.headless", "true");
        server = StubServer.start();
    }

    /** Runs the main looper until the condition holds (network callbacks arrive from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after 20 seconds. Each round idles the main looper before checking, so a
        // condition met by already-posted work returns without sleeping.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // The 20 ms pause lets other threads deliver their results before the next check.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * Builds the activity with the given intent so its extras arrive. setup drives it through
     * create, start, resume and visible. The idle afterwards runs anything those steps posted.
     */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The activity that the app asked to start next, started as the system would. */
    public static Activity next() {
        // Removes the intent from the queue, so each started activity can be taken only once.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null) throw new AssertionError("no activity started");
        try {
            // Launches the class named in the intent's component, passing that same intent on.
            return launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a person sees on the screen. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Skips hidden views together with their whole subtree, since isShown is false when any
        // ancestor is hidden.
        if (!v.isShown()) return;
        // Empty texts are dropped. Together with the recursion below, the list comes out in
        // depth-first tree order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The shown view whose text reads so (the control a person taps by its word). */
    public static TextView find(View v, String text) {
        // Matches the whole text exactly. The first shown match in depth-first order wins, and
        // null means no match.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T find(View v, Class<T> type) {
        // Unlike the text search, this one ignores visibility, so it can return a hidden view.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    public static String screen(Activity a) {
        // Joins the shown texts with " | " into one line, the form the printed screen dumps use.
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }
}
