/*
 * Drives the account screens against the stub backend and checks both the login stored on the
 * device and the server's records. Each test fills bound views, taps, and then waits for a toast,
 * a finished activity or the next started activity. Messages checked right after a tap, with no
 * wait, come from local checks that send nothing. The last two tests skip the screens and read the
 * SQLite tables directly.
 */
package com.evtetro.dygq.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.LoginPasswordActivity;
import com.evtetro.dygq.activity.RegisterInfoActivity;
import com.evtetro.dygq.activity.SettingActivity;
import com.evtetro.dygq.activity.SmsCodeActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.databinding.ActivityLoginPasswordBinding;
import com.evtetro.dygq.databinding.ActivityRegisterInfoBinding;
import com.evtetro.dygq.databinding.LoginBinding;
import com.evtetro.dygq.databinding.LoginByNameActivityBinding;
import com.evtetro.dygq.databinding.LoginIdBinding;
import com.evtetro.dygq.databinding.RegisterWaitActiveActivityBinding;
import com.evtetro.dygq.databinding.SmsCodeActivityBinding;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.user.DatabaseHelper;
import com.evtetro.dygq.user.UserDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Account jobs: log in, register, recover the password; and the rules they rest on. */
public class AccountJobsTest extends AccountTestBase {

    @Test
    public void loginBySmsCode() throws Exception {
        SettingActivity settings = openSettings();
        // While logged out, the exit entry is hidden. The same settings activity must show it
        // after login.
        assertFalse(settings.findViewById(R.id.exit).isShown());
        // With nobody logged in, tapping safecenterlayout opens LoginActivityV1, which next takes.
        settings.findViewById(R.id.safecenterlayout).performClick();
        LoginActivityV1 login = (LoginActivityV1) next();
        LoginBinding b = bind(login);
        b.mobileInput.setText("13800000001");
        b.loginButton.performClick();
        agree();
        // Passes true here. smsCodeChecks passes false for the case where the code is expected to
        // be rejected.
        SmsCodeActivity code = enterSmsCode("13800000001", true);
        waitUntil(code::isFinishing);
        // The stored auth token must map to the same uid on the server, which ties the local login
        // to a server session.
        String auth = UserDao.loadCurrentUser(code).getAuth();
        assertEquals("1001", UserDao.loadCurrentUser(code).getUid());
        assertEquals("1001", server.store.userByToken(auth).get("uid").getAsString());
        // A successful code finishes the login screen too.
        assertTrue(login.isFinishing());
        assertTrue(settings.findViewById(R.id.exit).isShown());
    }

    @Test
    public void registerByPhone() throws Exception {
        LoginActivityV1 login = openLogin();
        ((LoginBinding) bind(login)).registerButton.performClick();
        Activity id = next();
        LoginIdBinding b = bind(id);
        b.mIdInput.setText("13900000009");
        b.mNextButton.performClick();
        agree();
        // Waits until started holds before next takes the screen opened after the server's reply.
        waitUntil(AccountTestBase::started);
        enterSmsCode("13900000009", true);
        waitUntil(AccountTestBase::started);
        RegisterInfoActivity info = (RegisterInfoActivity) next();
        ActivityRegisterInfoBinding r = bind(info);
        r.inPassword1.setText("newpass1");
        r.inPassword2.setText("newpass1");
        r.inNickName.setText("新琴友");
        r.commitBtn.performClick();
        waitUntil(info::isFinishing);
        // Takes the uid from the server's record for this mobile account, then requires the device
        // to have stored the same one.
        String uid = server.store.userByAccount("mobile", "13900000009").get("uid").getAsString();
        assertEquals(uid, UserDao.loadCurrentUser(info).getUid());
        // the new account can log in again after logging out
        UserDao.logout(info);
        // Logs in by the new nickname and password, going through the name login screen.
        Activity again = logInByName("新琴友", "newpass1");
        waitUntil(again::isFinishing);
        assertEquals(uid, UserDao.loadCurrentUser(again).getUid());
    }

    @Test
    public void recoverPassword() throws Exception {
        LoginActivityV1 login = openLogin();
        ((LoginBinding) bind(login)).loginByPwdButton.performClick();
        LoginPasswordActivity pwd = (LoginPasswordActivity) next();
        // Finds the forgotten-password link by its visible text, not by id.
        find(pwd.getWindow().getDecorView(), "忘记密码").performClick();
        Activity first = next();
        ((EditText) first.findViewById(R.id.account)).setText("13800000002");
        first.findViewById(R.id.commit).performClick();
        passSlideCheck();
        waitUntil(AccountTestBase::started);
        Activity second = next();
        // The number is shown with its middle four digits hidden: 13800000002 becomes 138****0002.
        assertEquals("138****0002", text(second, R.id.mobiletext));
        second.findViewById(R.id.commit).performClick();
        Activity third = next();
        // Drops any earlier code for this number so the wait below only succeeds on a fresh one.
        smsCodes().remove("13800000002");
        third.findViewById(R.id.obtaincode).performClick();
        passSlideCheck();
        waitUntil(() -> smsCodes().containsKey("13800000002"));
        ((EditText) third.findViewById(R.id.incode)).setText(smsCodes().get("13800000002"));
        // Submits the code just read from the server's store for this number.
        third.findViewById(R.id.commit).performClick();
        waitUntil(AccountTestBase::started);
        Activity reset = next();
        // the server refuses a password shorter than 6: the button takes a corrected one
        ((EditText) reset.findViewById(R.id.p1)).setText("meian");
        ((EditText) reset.findViewById(R.id.p2)).setText("meian");
        // Five characters is under the server's minimum of six, so the server's message is awaited
        // below.
        reset.findViewById(R.id.commit).performClick();
        waitUntil(() -> "两次密码不一致或少于6位".equals(toast()));
        assertTrue(reset.findViewById(R.id.commit).isClickable());
        ((EditText) reset.findViewById(R.id.p1)).setText("meian2025");
        ((EditText) reset.findViewById(R.id.p2)).setText("meian2025");
        reset.findViewById(R.id.commit).performClick();
        // Success finishes both the reset screen and the first recovery screen.
        waitUntil(() -> reset.isFinishing() && first.isFinishing());
        // back on the password screen: the old password no longer works, the new one does
        ActivityLoginPasswordBinding p = bind(pwd);
        p.name.setText("13800000002");
        p.password.setText("meian2024");
        p.loginBtn.performClick();
        agree();
        waitUntil(() -> "账号或密码错误".equals(toast()));
        p.password.setText("meian2025");
        p.loginBtn.performClick();
        agree();
        waitUntil(pwd::isFinishing);
        // 1002 is the uid the server holds for 13800000002.
        assertEquals("1002", UserDao.loadCurrentUser(pwd).getUid());
    }

    @Test
    public void loginValidationAndServerMessages() throws Exception {
        LoginActivityV1 login = openLogin();
        LoginBinding lb = bind(login);
        // Seven digits fails the local 11-digit check. The toast is read at once, with no wait.
        lb.mobileInput.setText("1380000");
        lb.loginButton.performClick();
        assertEquals("请输入11位手机号码", toast());
        lb.loginByPwdButton.performClick();
        LoginPasswordActivity pwd = (LoginPasswordActivity) next();
        ActivityLoginPasswordBinding p = bind(pwd);
        p.password.setText("guqin123");
        // An empty account is refused locally with the input_account message.
        p.loginBtn.performClick();
        agree();
        assertEquals(pwd.getString(R.string.input_account), toast());
        p.name.setText("13800000001");
        // A three-character password is refused locally with no_p.
        p.password.setText("123");
        p.loginBtn.performClick();
        agree();
        assertEquals(pwd.getString(R.string.no_p), toast());
        p.password.setText("wrongpass");
        p.loginBtn.performClick();
        agree();
        // A well-formed but wrong password goes to the server, so its message is waited for.
        waitUntil(() -> "账号或密码错误".equals(toast()));
        // A failed login leaves no user stored.
        assertNull(UserDao.loadCurrentUser(pwd));
        p.password.setText("guqin123");
        p.loginBtn.performClick();
        agree();
        waitUntil(pwd::isFinishing);
        assertEquals("1001", UserDao.loadCurrentUser(pwd).getUid());
    }

    /** From the login screen, by user name and password. */
    static Activity logInByName(String name, String password) {
        ((LoginBinding) bind(openLogin())).loginByNameButton.performClick();
        Activity screen = next();
        LoginByNameActivityBinding b = bind(screen);
        b.nameInput.setText(name);
        b.passwordInput.setText(password);
        b.loginButton.performClick();
        agree();
        // Returns right after the tap; callers wait for the screen to finish.
        return screen;
    }

    @Test
    public void loginByUserName() {
        // Logging in by name must store the uid the server holds for that name, 1003.
        Activity name = logInByName("听泉", "tingquan1");
        waitUntil(name::isFinishing);
        assertEquals("1003", UserDao.loadCurrentUser(name).getUid());
    }

    @Test
    public void smsCodeChecks() throws Exception {
        // a wrong code shows the server's message and logs nobody in
        LoginActivityV1 login = openLogin();
        LoginBinding b = bind(login);
        b.mobileInput.setText("13800000002");
        b.loginButton.performClick();
        agree();
        SmsCodeActivity code = enterSmsCode("13800000002", false);
        // A wrong code is shown in the code screen's codeError field, not as a toast.
        waitUntil(() -> "验证码错误".equals(((SmsCodeActivityBinding) bind(code)).codeError.getText().toString()));
        assertNull(UserDao.loadCurrentUser(code));
        // a number with no account: the server answers '2' and registration opens with it
        b.mobileInput.setText("13700000007");
        b.loginButton.performClick();
        agree();
        SmsCodeActivity other = enterSmsCode("13700000007", true);
        waitUntil(other::isFinishing);
        // After the code screen finishes, registration starts with the number in its account
        // extra.
        Intent reg = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegisterInfoActivity.class.getName(), reg.getComponent().getClassName());
        assertEquals("13700000007", reg.getStringExtra("account"));
    }

    @Test
    public void registerByEmailWaitsForActivation() throws Exception {
        ((LoginBinding) bind(openLogin())).registerButton.performClick();
        LoginIdBinding b = bind(next());
        // Tapped before an email address is typed into the id field.
        b.mTypeButton.performClick();
        b.mIdInput.setText("new@example.com");
        b.mNextButton.performClick();
        agree();
        // On this path the slide check follows agree before the server is asked.
        passSlideCheck();
        waitUntil(AccountTestBase::started);
        RegisterInfoActivity info = (RegisterInfoActivity) next();
        ActivityRegisterInfoBinding r = bind(info);
        r.inPassword1.setText("mailpass1");
        // Two different passwords are refused locally with input_samepassword, read at once.
        r.inPassword2.setText("mailpass2");
        r.inNickName.setText("邮箱琴友");
        r.commitBtn.performClick();
        assertEquals(info.getString(R.string.input_samepassword), toast());
        r.inPassword2.setText("mailpass1");
        r.commitBtn.performClick();
        waitUntil(AccountTestBase::started);
        Activity wait = next();
        // The waiting screen names the address the activation link went to.
        assertEquals("激活链接已发送至邮箱 new@example.com", ((RegisterWaitActiveActivityBinding) bind(wait)).descriptionText.getText().toString());
        // The server keeps the account under its nickname with active set to 0, and nobody is
        // logged in on the device.
        assertEquals("0", server.store.userByAccount("username", "邮箱琴友").get("active").getAsString());
        assertNull(UserDao.loadCurrentUser(wait));
    }

    @Test
    public void socialSignInFallsBackToOwnLogin() {
        new SettingsStore(RuntimeEnvironment.getApplication()).markPrivacyAgreed();
        LoginActivityV1 login = openLogin();
        LoginBinding b = bind(login);
        // A condition that is already true just idles the main looper once.
        waitUntil(() -> true);
        assertFalse(b.loginBjhmButton.isShown());
        // Each social entry is tapped in turn. None of them logs anyone in or finishes the login
        // screen.
        b.qqLayout.performClick();
        agree();
        b.wbLayout.performClick();
        agree();
        // Only the second entry's cancel message is waited for. The third one's message is read at
        // once below.
        waitUntil(() -> "取消了".equals(toast()));
        b.wxLayout.performClick();
        agree();
        assertEquals("未安装微信", toast());
        assertNull(UserDao.loadCurrentUser(login));
        assertFalse(login.isFinishing());
        // Phone login still works afterwards and starts SmsCodeActivity.
        b.mobileInput.setText("13800000001");
        b.loginButton.performClick();
        agree();
        assertEquals(SmsCodeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upgradeFromVersion4KeepsAVideoRecordWithoutPerformer() {
        Context app = RuntimeEnvironment.getApplication();
        // Removes any database left by an earlier test, so the helper sees only the version-4 file
        // built here.
        app.deleteDatabase("MySQLite.db");
        try (SQLiteDatabase db = app.openOrCreateDatabase("MySQLite.db", Context.MODE_PRIVATE, null)) {
            // Builds the version-4 schema by running the helper's upgrade from 0 to 4, then adds
            // one old-style row to tvtable.
            new DatabaseHelper(app).onUpgrade(db, 0, 4);
            db.execSQL("INSERT INTO tvtable (title, id, lid, lcatid) VALUES (?, ?, ?, ?)", new Object[]{"秋风词", 7, 11, 2});
            // With version 4 recorded, opening through the helper runs its upgrade from 4 to its
            // current version.
            db.setVersion(4);
        }
        try (SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
             Cursor c = db.query("tvrecord", new String[]{"cname", "artist"}, null, null, null, null, null)) {
            // The upgrade must move the one tvtable row into tvrecord.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The title becomes cname and artist must be an empty string. A null artist would
            // print as "null" and fail the match.
            assertEquals("秋风词|", c.getString(0) + "|" + c.getString(1));
        }
    }

    @Test
    public void accountStoreInSqlite() {
        Context app = RuntimeEnvironment.getApplication();
        // While external storage reports removed, saving leaves nothing that can be loaded.
        ShadowEnvironment.setExternalStorageState("removed");
        UserDao.saveUser(app, new UserBean("1003", "听泉", "a1"));
        assertNull(UserDao.loadCurrentUser(app));
        ShadowEnvironment.setExternalStorageState("mounted");
        UserDao.saveUser(app, new UserBean("1003", "听泉", "a1"));
        // Saving the same uid again keeps one row and the latest token, a2.
        UserDao.saveUser(app, new UserBean("1003", "听泉", "a2"));
        assertEquals("a2", UserDao.getAuthToken(app));
        try (SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
             Cursor c = db.query("logintable", new String[]{"uid", "auth", "islogin"}, null, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("1003", c.getString(0));
            // The saved user's islogin flag must be 1.
            assertEquals(1, c.getInt(2));
        }
        // After logout neither the user nor its id can be read.
        UserDao.logout(app);
        assertNull(UserDao.loadCurrentUser(app));
        assertNull(UserDao.getUserId(app));
    }
}
