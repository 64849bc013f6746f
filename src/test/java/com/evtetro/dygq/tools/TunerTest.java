/*
 * Tests the tuner opened from the home screen, with Robolectric's microphone replaced by a source
 * that gives silence until a wall-clock time and then a sine tone. The test thread sets toneHz and
 * pluckAt through pluck, and the microphone reader turns them into samples; phase carries the
 * waveform across reads and heard counts every read. The order is fixed: setup installs the source
 * with pluckAt at its maximum, openFromHome opens the tuner and grants the microphone, pluck
 * starts the tone, and closeTuner ends the activity's lifecycle and removes the source. Results
 * are read from the bound views' texts and from the resource ids of their drawables.
 */
package com.evtetro.dygq.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.TunerActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.databinding.ActivityTunerBinding;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The tuner hears the microphone (a test tone), finds its pitch and shows the note and how far off it is. */
public class TunerTest extends AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    /** The microphone hears silence until pluckAt (wall clock), then a tone of toneHz. */
    static volatile double toneHz;
    /**
     * volatile so a value written by the test thread is seen by the thread that reads the
     * microphone. Long.MAX_VALUE means silence for ever.
     */
    static volatile long pluckAt;
    /**
     * Not reset between reads or tests, so the sine continues smoothly when the tone or the read
     * size changes.
     */
    static double phase;
    /** How many times the microphone has been read. */
    static final AtomicLong heard = new AtomicLong();
    /**
     * Kept so closeTuner can run pause, stop and destroy. It is null when a test fails before
     * openFromHome builds it.
     */
    ActivityController<TunerActivity> controller;
    TunerActivity tuner;

    @Before
    public void loggedInWithMicrophone() {
        ShadowEnvironment.setExternalStorageState("mounted");
        // Clearing the cached user makes loadCurrentUser take the user saved just below.
        UserDao.currentUser = null;
        CommonUtil.lastClickTime = 0;
        ShadowToast.reset();
        new SettingsStore(app).markPrivacyAgreed();
        new SettingsStore(app).setLoginWay(1);
        UserDao.saveUser(app, new UserBean("1001", "", server.store.login("1001")));
        UserDao.loadCurrentUser(app);
        // Until pluck is called the source returns silence, so the tuner has nothing to detect at
        // start-up.
        pluckAt = Long.MAX_VALUE;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                heard.incrementAndGet();
                if (System.currentTimeMillis() < pluckAt) return size; // silence, as Robolectric's microphone gives it
                // Each sample advances phase by 2π·toneHz/44100. For 110 Hz that is about 0.0157
                // rad, so one period takes about 401 samples, and the amplitude is 8000 out of a
                // 32767 maximum.
                for (int i = 0; i < size; i++, phase += 2 * Math.PI * toneHz / 44100) data[offset + i] = (short) (8000 * Math.sin(phase));
                return size;
            }
        });
    }

    /** A string of hz: the first is plucked a second after it is asked for (silence till then), later ones at once. */
    static void pluck(double hz) {
        toneHz = hz;
        // Math.min keeps an earlier pluck time. The first pluck turns MAX_VALUE into now + 1000
        // ms. A later pluck finds a time already past and keeps it, so only toneHz changes and the
        // new tone is heard at once.
        pluckAt = Math.min(pluckAt, System.currentTimeMillis() + 1000);
    }

    @After
    public void closeTuner() {
        // Lifecycle steps run in this order so the tuner can stop recording before it is
        // destroyed.
        if (controller != null) controller.pause().stop().destroy();
        // Removes the fake source so it does not feed later tests.
        ShadowAudioRecord.clearSource();
    }


    static void click(Activity a, String text) {
        waitUntil(() -> find(a.getWindow().getDecorView(), text) != null);
        // The text usually sits in a child of the clickable row, so the loop climbs parents until
        // one has a click listener.
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static int image(ImageView v) {
        // Returns the resource id the drawable was inflated from, or 0 when there is no drawable,
        // so it can be compared with R.drawable constants.
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** The tuner as the home screen's 调音器 shortcut opens it, once the user allows the microphone. */
    ActivityTunerBinding openFromHome() {
        click(launch(IndexActivity.class, new Intent().putExtra("isNative", true)), "调音器");
        // The home click only records the intent. The test checks its target and then builds the
        // activity itself through a controller, which closeTuner later needs.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TunerActivity.class.getName(), opened.getComponent().getClassName());
        controller = Robolectric.buildActivity(TunerActivity.class, opened).setup();
        tuner = controller.get();
        // The tuner asks for the microphone asynchronously after setup, so the test waits for that
        // request before answering it.
        waitUntil(() -> shadowOf(tuner).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(tuner).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The result is delivered by hand with 0, which is PackageManager.PERMISSION_GRANTED,
        // using the request code the activity itself used.
        tuner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        // The content view's first child carries the data binding, which gives typed access to the
        // tuner's views.
        return DataBindingUtil.getBinding(((ViewGroup) tuner.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void tunerFromHomeShowsTheNoteOfTheToneAndHowFarOffItIs() {
        ActivityTunerBinding b = openFromHome();
        // 正调 comes from the backend. Waiting for it makes sure the tuning the strings are matched
        // against has loaded.
        waitUntil(() -> "正调".contentEquals(b.pDiaoShi.getText()));
        // the guqin tuner on auto finds the nearest string of the backend's 正调: 五弦, A2 (角)
        b.modeBtn.performClick();
        // 110 Hz is A2, which the guqin auto mode should name as 五弦 (角), shown with the in-tune
        // drawable.
        pluck(110);
        waitUntil(() -> "五弦音高：角".contentEquals(b.xInfo.getText()) && image(b.tunerRe) == R.drawable.ic_tuner_re_ok);
        String shown = screen(tuner); // no gate tip, fail view, mode list or settings panel over the tuner
        assertTrue(shown, shown.contains("五弦音高：角") && !shown.matches(".*(麦克风权限未开启|登录后即可使用调音器|重试|十二平均律调音器|条记录).*"));
        // 112 Hz is sharp of 110 Hz, so the same string must show the high drawable and the
        // right-side string-5 image.
        pluck(112);
        waitUntil(() -> image(b.tunerRe) == R.drawable.ic_tuner_re_high && image(b.xRotation) == R.drawable.ic_tuner_you_5);
        // the twelve-tone tuner names the note and its cents
        tuner.showModePicker();
        click(tuner, "十二平均律调音器");
        tuner.selectInstrumentMode();
        // The cents follow from 1200·log2(112/110) = 1200·0.026, about 31.2, which is shown
        // rounded as +31.
        waitUntil(() -> "A2".contentEquals(b.name12.getText()) && "+31音分".contentEquals(b.centsDiffText12.getText()));
        // The frequency is printed with two decimals, so the tone at exactly 112 Hz must read
        // 112.00Hz.
        assertEquals("112.00Hz", b.frequencyText12.getText().toString());
        // After switching mode, the guqin string label must no longer be on screen.
        assertTrue(screen(tuner), !screen(tuner).contains("五弦音高"));
    }

    @Test
    public void leavingTheTunerStopsTheMicrophoneUntilItIsBack() throws Exception {
        ActivityTunerBinding b = openFromHome();
        waitUntil(() -> "正调".contentEquals(b.pDiaoShi.getText()));
        b.modeBtn.performClick();
        pluck(110);
        waitUntil(() -> "五弦音高：角".contentEquals(b.xInfo.getText()) && image(b.tunerRe) == R.drawable.ic_tuner_re_ok);
        // the user goes to another app: nothing more is recorded
        controller.pause();
        long before = heard.get();
        // Real time is used here, not looper time, because the microphone is read by the fake
        // source on the wall clock. An unchanged count over 500 ms means no reads happened.
        Thread.sleep(500);
        assertEquals(before, heard.get());
        // back in the tuner, it hears the strings again
        controller.resume();
        // pluckAt is already past, so 112 Hz is heard at once and the high drawable shows that
        // detection restarted after resume.
        pluck(112);
        waitUntil(() -> image(b.tunerRe) == R.drawable.ic_tuner_re_high);
    }
}
