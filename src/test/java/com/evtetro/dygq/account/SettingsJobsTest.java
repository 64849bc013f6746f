/*
 * Robolectric tests that walk the account and settings screens end to end against the test server,
 * then check the server's store. A test that needs a user logs in a seeded one through loggedIn,
 * launches a screen, drives its views and reaches follow-on screens through next(). Results from
 * the picker, crop and preview screens are handed back by hand with receiveResult. Writes go
 * through save, which first resets CommonUtil's click debounce. Screens that send a request after
 * a slide check need passSlideCheck before their effect can be awaited. Each test reads both the
 * views and server.store, so it confirms that a change reached the server and not only the screen.
 */
package com.evtetro.dygq.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.AccountSettingActivity;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.activity.ModifyPasswordActivity;
import com.evtetro.dygq.activity.SettingActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.ui.self.dialog.SendEmailDialog;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Account and settings jobs: profile, security centre, settings, feedback; and the rules they rest on. */
public class SettingsJobsTest extends AccountTestBase {

    /** Taps the top bar's save button (a moment after any earlier tap: quick repeats are ignored). */
    static void save(Activity a) {
        // Zeroing the last-click time makes the debounce treat this tap as the first one, so two
        // saves in one test (as in changePassword) both go through.
        CommonUtil.lastClickTime = 0;
        ((BackTitleSaveTopbar) a.findViewById(R.id.topbar)).saveView.performClick();
    }

    @Test
    public void editProfile() {
        loggedIn("1001");
        AccountSettingActivity s = launch(AccountSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity.class));
        // The profile loads asynchronously; 琴友小林 is user 1001's name in the store before any edit.
        waitUntil(() -> text(s, R.id.name).equals("琴友小林"));
        s.findViewById(R.id.namelayout).performClick();
        Activity name = next();
        ((EditText) name.findViewById(R.id.input)).setText("小林弹琴");
        save(name);
        // The name screen closes only after its update, so once it is finishing the profile
        // screen's text can be checked without another wait.
        waitUntil(name::isFinishing);
        assertEquals("小林弹琴", text(s, R.id.name));
        s.findViewById(R.id.signlayout).performClick();
        Activity intro = next();
        ((EditText) intro.findViewById(R.id.input)).setText("今天学《流水》");
        save(intro);
        waitUntil(intro::isFinishing);
        assertEquals("今天学《流水》", text(s, R.id.sign));
        s.findViewById(R.id.birthday_layout).performClick();
        // Confirming the picker without turning it picks its starting date, which the check below
        // expects to be today.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_confirm).performClick();
        // The date is formatted with the default locale and time zone, the same ones the app uses
        // when it writes the text.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitUntil(() -> text(s, R.id.birthday).equals(today));
        // The three edits are checked on the store as well, which proves each one reached the
        // server.
        JsonObject u = server.store.user("1001");
        assertEquals("小林弹琴", u.get("username").getAsString());
        assertEquals("今天学《流水》", u.get("intro").getAsString());
        assertEquals(today, u.get("birthday").getAsString());
    }

    @Test
    public void changeAvatar() throws Exception {
        loggedIn("1001");
        AccountSettingActivity s = launch(AccountSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity.class));
        ImageView shown = s.findViewById(R.id.avator);
        waitUntil(() -> shown.getDrawable() != null);
        s.findViewById(R.id.avatorlayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        File photo = new File(s.getCacheDir(), "photo.jpg");
        // An 800 by 600 photo filled with red and saved as JPEG is the file the album pick
        // returns.
        Bitmap red = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) { red.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        // The album request is answered with the photo's file URI, and the screen then starts the
        // crop request that is taken next.
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the system's crop screen cuts a square of the asked size from the photo into the media entry the app named
        Intent crop = shadowOf(s).getNextStartedActivityForResult().intent;
        // This is the square size the app asks the crop screen for; 0 means the extra is absent.
        int side = crop.getIntExtra("outputX", 0);
        ByteArrayOutputStream cut = new ByteArrayOutputStream();
        // The middle 600 by 600 square of the 800 by 600 photo starts at x = 100, which is (800 −
        // 600) / 2. It is scaled to side by side, the way a crop screen returns it.
        Bitmap.createScaledBitmap(Bitmap.createBitmap(BitmapFactory.decodeFile(crop.getData().getPath()), 100, 0, 600, 600), side, side, true).compress(Bitmap.CompressFormat.JPEG, 90, cut);
        // Registering the bytes under the EXTRA_OUTPUT URI makes the app's read of that URI return
        // the cropped JPEG.
        shadowOf(s.getContentResolver()).registerInputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(cut.toByteArray()));
        shadowOf(s).receiveResult(crop, Activity.RESULT_OK, null);
        // the cropped picture is shown as soon as the upload succeeds (a reload of the new URL may follow)
        waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == side);
        // JPEG shifts colours slightly, so only the top three bits of each channel are compared:
        // red 0xffff0000 masks to 0xffe00000 on both sides.
        assertEquals(Color.RED & 0xffe0e0e0, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(side / 2, side / 2) & 0xffe0e0e0);
        // The avatar URL is read only once avatarVersion is in the store, because before that the
        // stored URL may still be the old one.
        waitUntil(() -> server.store.user("1001").has("avatarVersion"));
        String avatar = server.store.user("1001").get("avatar").getAsString();
        // MyApp.accountInfo is refreshed separately from the shown picture, so the test waits
        // until it carries the new URL.
        waitUntil(() -> MyApp.accountInfo != null && avatar.equals(MyApp.accountInfo.getAvatar()));
        // Downloading the stored file checks that the server kept the cropped square and not the
        // 800 by 600 original.
        Bitmap stored = BitmapFactory.decodeStream(new URL(avatar).openStream());
        assertEquals(side, stored.getWidth());
        assertEquals(Color.RED & 0xffe0e0e0, stored.getPixel(side / 2, side / 2) & 0xffe0e0e0);
    }

    @Test
    public void changePassword() {
        loggedIn("1001");
        // The password screen is reached as a user would reach it: settings, then the security
        // centre, then its password row.
        openSettings().findViewById(R.id.safecenterlayout).performClick();
        next().findViewById(R.id.passwordlayout).performClick();
        ModifyPasswordActivity m = (ModifyPasswordActivity) next();
        // The fields are filled only after the main layout is shown, once the screen has finished
        // its own loading.
        waitUntil(() -> m.findViewById(R.id.mainlayout).isShown());
        ((EditText) m.findViewById(R.id.p1)).setText("wrongold");
        ((EditText) m.findViewById(R.id.p2)).setText("guqin456");
        ((EditText) m.findViewById(R.id.p3)).setText("guqin456");
        save(m);
        // A wrong old password brings the server's refusal as a toast and keeps the screen open,
        // so the same fields can be corrected and saved again.
        waitUntil(() -> "原密码错误".equals(toast()));
        ((EditText) m.findViewById(R.id.p1)).setText("guqin123");
        // The second save sends guqin123, user 1001's password in the store, and the new password
        // must then be the stored one.
        save(m);
        waitUntil(m::isFinishing);
        assertEquals("修改密码成功", toast());
        assertEquals("guqin456", server.store.user("1001").get("password").getAsString());
    }

    @Test
    public void settingsCacheAndLogout() throws Exception {
        loggedIn("1003");
        // The token is read before logout, because logging out clears the stored user it comes
        // from.
        String auth = UserDao.getAuthToken(RuntimeEnvironment.getApplication());
        File web = new File(RuntimeEnvironment.getApplication().getCacheDir(), "web/page.html");
        web.getParentFile().mkdirs();
        // These are 2048 zero bytes under the cache's web folder, which the screen shows as 2048 /
        // 1024 = 2.0 KB.
        try (FileOutputStream out = new FileOutputStream(web)) { out.write(new byte[2048]); }
        // With the storage permission granted, the settings screen can count and clear the cache
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity s = openSettings();
        waitUntil(() -> text(s, R.id.cacheall).equals("2.0KB"));
        s.findViewById(R.id.clearlayout).performClick();
        // Clearing finishes before the click returns, so the size and the file are checked without
        // waiting.
        assertEquals("0B", text(s, R.id.cacheall));
        assertFalse(web.exists());
        s.findViewById(R.id.exit).performClick();
        // Logging out finishes the screen and clears the saved user at once; only the server's
        // revocation of the old token has to be awaited.
        assertTrue(s.isFinishing());
        assertNull(UserDao.loadCurrentUser(s));
        waitUntil(() -> server.store.userByToken(auth) == null);
        // A fresh settings screen opened by a guest hides the exit button.
        assertFalse(openSettings().findViewById(R.id.exit).isShown());
    }

    @Test
    public void sendFeedback() throws Exception {
        // Feedback needs no login, so this test runs as a guest.
        SettingActivity s = openSettings();
        s.findViewById(R.id.feedbacklayout).performClick();
        FeedBackActivity f = (FeedBackActivity) next();
        ((EditText) f.findViewById(R.id.input)).setText("节拍器声音太小");
        ((EditText) f.findViewById(R.id.mobile)).setText("13800000009");
        File shot = new File(f.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
        f.findViewById(R.id.pickpic).performClick();
        // The picker request is taken so that its intent can be answered with the screenshot's
        // URI.
        Intent pick = shadowOf(f).getNextStartedActivityForResult().intent;
        shadowOf(f).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        waitUntil(() -> f.findViewById(R.id.piclayout).isShown());
        save(f);
        // Saving opens the slide check, and the feedback is sent only after the check passes.
        passSlideCheck();
        waitUntil(f::isFinishing);
        assertEquals("已发送", toast());
        JsonObject fb = server.store.list("feedbacks").get(0).getAsJsonObject();
        assertEquals("节拍器声音太小", fb.get("content").getAsString());
        assertEquals("13800000009", fb.get("contact").getAsString());
        // Feedback started from settings carries 系统设置 as its page referer.
        assertEquals("系统设置", fb.get("page_referer").getAsString());
        String picture = fb.getAsJsonArray("pictures").get(0).getAsString();
        assertTrue(picture.startsWith(server.base + "/api/ossUpload/upload/"));
        // The key is the URL after base plus "/api/ossUpload/", which is 15 characters. For base +
        // "/api/ossUpload/upload/a.png" the key is "upload/a.png", and its count in the uploads
        // object must be above zero.
        assertTrue(server.store.obj("uploads").get(picture.substring(server.base.length() + 15)).getAsInt() > 0);
    }

    @Test
    public void feedbackPictureDeletedInPreview() throws Exception {
        SettingActivity s = openSettings();
        s.findViewById(R.id.feedbacklayout).performClick();
        FeedBackActivity f = (FeedBackActivity) next();
        File shot = new File(f.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
        f.findViewById(R.id.pickpic).performClick();
        shadowOf(f).receiveResult(shadowOf(f).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        RecyclerView pics = f.findViewById(R.id.piclayout);
        waitUntil(() -> pics.isShown() && pics.getChildCount() > 0);
        pics.getChildAt(0).findViewById(R.id.sdv).performClick();
        // The request is peeked before next() so that the intent that started the preview is still
        // at hand to return the preview's result.
        Intent req = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity preview = next();
        preview.findViewById(R.id.delete).performClick();
        preview.findViewById(R.id.delete).performClick(); // a second tap on the emptied preview
        // Back must still close the preview after the repeated delete.
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        // Results are not passed between screens on their own here, so the preview's result code
        // and intent are delivered to the feedback screen by hand.
        shadowOf(f).receiveResult(req, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // With its only picture deleted, the picture list is hidden.
        waitUntil(() -> !pics.isShown());
    }

    @Test
    public void mobileChangeNeedsTheSmsCode() throws Exception {
        loggedIn("1001");
        AccountSettingActivity s = launch(AccountSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity.class));
        // The number is shown masked, with its first three and last four digits around four stars.
        waitUntil(() -> text(s, R.id.mobile).equals("138****0001"));
        s.findViewById(R.id.mobilelayout).performClick();
        Activity bound = next();
        bound.findViewById(R.id.change).performClick();
        Activity m = next();
        ((EditText) m.findViewById(R.id.mobile)).setText("13600000006");
        // Asking for a code starts the slide check, and the code is sent only after the check
        // passes.
        m.findViewById(R.id.obtaincode).performClick();
        passSlideCheck();
        waitUntil(() -> smsCodes().containsKey("13600000006"));
        ((EditText) m.findViewById(R.id.smscode)).setText("x" + smsCodes().get("13600000006"));
        // The code with an x in front is wrong, so the server refuses the change and the toast
        // quotes its reason.
        save(m);
        waitUntil(() -> "修改手机号码失败:验证码错误".equals(toast()));
        ((EditText) m.findViewById(R.id.smscode)).setText(smsCodes().get("13600000006"));
        save(m);
        // A successful change closes both the change screen and the bound-number screen that
        // opened it.
        waitUntil(() -> m.isFinishing() && bound.isFinishing());
        assertEquals("136****0006", text(s, R.id.mobile));
        assertEquals("13600000006", server.store.user("1001").get("mobile").getAsString());
    }

    @Test
    public void versionPolicyAndFeedbackRules() {
        SettingActivity latest = openSettings();
        // While the store's version matches the app's, the label says the app is up to date and
        // the new-version tip stays hidden.
        waitUntil(() -> text(latest, R.id.version).equals("V2.9.160(已是最新版本)"));
        assertFalse(latest.findViewById(R.id.newtip).isShown());
        // Raising the store's version to 2.9.200 (code 29200) makes a newly opened settings screen
        // show the tip.
        server.store.setVersion("2.9.200", 29200);
        SettingActivity s = openSettings();
        waitUntil(() -> s.findViewById(R.id.newtip).isShown());
        s.findViewById(R.id.privacylayout).performClick();
        // The privacy row starts another screen; the test waits for that start, then checks the
        // URL passed to it.
        waitUntil(AccountTestBase::started);
        assertEquals(server.base + "/page/privacy?from=app", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        s.findViewById(R.id.feedbacklayout).performClick();
        FeedBackActivity f = (FeedBackActivity) next();
        ((EditText) f.findViewById(R.id.mobile)).setText("13800000009");
        save(f);
        // Feedback with only a contact number is refused before any request, so no slide-check
        // dialog appears.
        assertEquals("请输入反馈内容", toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void addressAndEmailAreSavedAndShown() throws Exception {
        loggedIn("1003");
        AccountSettingActivity s = launch(AccountSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity.class));
        // 听泉 is user 1003's name in the store.
        waitUntil(() -> text(s, R.id.name).equals("听泉"));
        s.findViewById(R.id.addresslayout).performClick();
        Activity a = next();
        ((EditText) a.findViewById(R.id.name)).setText("林听泉");
        ((EditText) a.findViewById(R.id.mobile)).setText("13800000003");
        ((EditText) a.findViewById(R.id.detail)).setText("西湖路1号");
        a.findViewById(R.id.addresslayout).performClick();
        // The area picker is answered with code 330100, which the screen shows as the province and
        // city text awaited next.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("code", "330100"));
        waitUntil(() -> text(a, R.id.address).equals("浙江省杭州市"));
        save(a);
        waitUntil(a::isFinishing);
        // The profile screen joins the area text and the detail line into one address.
        waitUntil(() -> text(s, R.id.address).equals("浙江省杭州市西湖路1号"));
        assertEquals("林听泉", server.store.user("1003").get("receiver").getAsString());
        s.findViewById(R.id.emaillayout).performClick();
        Activity e = next();
        ((EditText) e.findViewById(R.id.email)).setText("tingquan@example.com");
        save(e);
        // Saving an email address first needs the slide check. A SendEmailDialog then appears, and
        // closing it ends the edit.
        passSlideCheck();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SendEmailDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        // The address is shown with only the first and last characters of its local part, with
        // four stars between them.
        waitUntil(() -> e.isFinishing() && text(s, R.id.email).equals("t****n@example.com"));
        assertEquals("tingquan@example.com", server.store.user("1003").get("email").getAsString());
    }
}
