/*
 * Shared setup and helpers for the account tests, built on AppTest's server, launch, next and
 * waitUntil. freshApp runs before every test and resets the static state the app keeps between
 * tests: the cached user, the screen stack and the local broadcast singleton. The helpers read the
 * server's store by reflection (smsCodes) or through its methods (loggedIn). They also drive the
 * dialogs the app shows before a request: agree for the agreement dialog and passSlideCheck for
 * the slide check. enterSmsCode chains these steps, so it must be called right after the action
 * that starts the SMS-code screen.
 */
package com.evtetro.dygq.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.SettingActivity;
import com.evtetro.dygq.activity.SmsCodeActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.databinding.SmsCodeActivityBinding;
import com.evtetro.dygq.user.UserDao;
import com.lihang.ShadowLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account tests' common steps: the user store, the slide check, the SMS the server sent, bound views. */
public abstract class AccountTestBase extends AppTest {

    @Before
    public void freshApp() throws Exception {
        // Any code that asks for the external storage state sees it as mounted in every test.
        ShadowEnvironment.setExternalStorageState("mounted");
        UserDao.currentUser = null;
        // the app's broadcasts are local and its screens kept in a static stack: drop earlier tests' screens
        ActivityStack.activities.clear();
        // Clearing LocalBroadcastManager's static instance makes the next getInstance build a new
        // one, so receivers registered by earlier tests' screens get none of this test's
        // broadcasts.
        Field f = LocalBroadcastManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The SMS codes the server has sent, by number. */
    @SuppressWarnings("unchecked")
    static Map<String, String> smsCodes() {
        try {
            // The store keeps the codes in a private field, and the map returned is the store's
            // own object, so removing a key here removes it from the store too.
            Field f = server.store.getClass().getDeclaredField("smsCodes");
            f.setAccessible(true);
            return (Map<String, String>) f.get(server.store);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test rather than surfacing as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(Activity a) {
        // The content frame's first child is the root of the screen's layout; getBinding returns
        // the binding attached to that root, or null if the layout was not inflated through data
        // binding.
        return (T) DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }



    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /**
     * peek leaves the intent queued, so a later getNextStartedActivity still returns it.
     */
    static boolean started() { return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null; }

    /** Confirms the agreement dialog that a login screen shows before its first request. */
    static void agree() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ShadowLayout.class).performClick();
        waitUntil(() -> true);
    }

    /** The slide-check page reports a passed check through its "app" bridge. */
    static void passSlideCheck() throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        // The bridge is reached by reflection because its class is not visible here. The JSON
        // carries the three fields a passed check reports: nc_token, sessionid and sig.
        Object bridge = shadowOf(web).getJavascriptInterface("app");
        bridge.getClass().getMethod("getSlideData", String.class).invoke(bridge, "{\"nc_token\":\"t1\",\"sessionid\":\"s1\",\"sig\":\"g1\"}");
        // Advancing the main looper's clock by 500 ms runs the tasks the bridge call posted,
        // including delayed ones due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static LoginActivityV1 openLogin() {
        return launch(LoginActivityV1.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivityV1.class));
    }

    static SettingActivity openSettings() {
        return launch(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    /** On the SMS-code screen the app starts next: the slide check, then the code the server sent (or a wrong one) typed in. */
    static SmsCodeActivity enterSmsCode(String mobile, boolean right) throws Exception {
        // Dropping any earlier code for this number makes the wait below pass only on a code sent
        // after this slide check.
        smsCodes().remove(mobile);
        SmsCodeActivity code = (SmsCodeActivity) next();
        passSlideCheck();
        waitUntil(() -> smsCodes().containsKey(mobile));
        // The wrong code always differs from the sent one: if the server sent 000000, 111111 is
        // typed, and otherwise 000000.
        String sent = smsCodes().get(mobile);
        ((SmsCodeActivityBinding) bind(code)).codeInput.setText(right ? sent : sent.equals("000000") ? "111111" : "000000");
        return code;
    }

    /** Logged in as the login screens leave it: the user in the app's store with a token the server issued. */
    static void loggedIn(String uid) {
        // The bean gets an empty second field, and its token is the one the store's login returns
        // for this uid.
        UserDao.saveUser(RuntimeEnvironment.getApplication(), new UserBean(uid, "", server.store.login(uid)));
    }
}
