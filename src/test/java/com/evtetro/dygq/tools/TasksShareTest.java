/*
 * Robolectric tests for the task centre, the points mall and sharing, run on the stub server as
 * user 1001. loggedIn saves that user and loads it as current, resets the click fields and toasts,
 * and empties ShareAction.shared. The tests read that list as the record of shares made, so each
 * starts with none. Helpers find text in view trees, climb to the view that reacts to it, and read
 * points and tasks straight from the server store. Tests compare the server's numbers before and
 * after a UI action.
 */
package com.evtetro.dygq.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ChuanChengMasterActivity;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.activity.MyTasksActivity;
import com.evtetro.dygq.activity.ProductLiveActivity;
import com.evtetro.dygq.activity.SharePicActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Daily tasks and points, sharing: from the screens the app opens them from, on the backend replacement's data. */
public class TasksShareTest extends AppTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        ShadowEnvironment.setExternalStorageState("mounted");
        UserDao.currentUser = null;
        CommonUtil.lastClickTime = 0;
        // Both click fields are reset, so timing or counts from an earlier test don't touch this
        // one.
        CommonUtil.clickTimes.clear();
        ShadowToast.reset();
        ShareAction.shared.clear();
        // The user is saved with the login value from the store and then loaded, so
        // UserDao.currentUser is set before any activity starts.
        UserDao.saveUser(app, new UserBean("1001", "", server.store.login("1001")));
        UserDao.loadCurrentUser(app);
    }

    @Test
    public void taskCentreClaimsPointsAndTakesScreenshotProof() throws Exception {
        int points = point();
        // Task 11's user_num and user_status are set to 1 before launch, which makes the poster
        // row show (1/1) with a claim action.
        JsonObject poster = task("11");
        poster.addProperty("user_num", 1);
        poster.addProperty("user_status", 1);
        MyTasksActivity tasks = launch(MyTasksActivity.class, new Intent(app, MyTasksActivity.class));
        waitUntil(() -> screen(tasks).contains("领取积分"));
        row(tasks, "分享推广海报").performClick();
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(tasks).contains("分享推广海报 | 把古琴课程海报分享给好友（1/1） | 已领取"));
        // Claiming adds 20 points on the server and turns the row to 已领取.
        assertEquals(points + 20, point());

        // Reset between two clicks made in quick succession.
        CommonUtil.lastClickTime = 0;
        row(tasks, "应用商店好评").performClick();
        Activity proof = next();
        waitUntil(() -> screen(proof).contains("截取评价成功的页面并上传，审核通过后发放积分"));
        // A real 48x48 PNG is written to the cache, so the upload has a file to read.
        File shot = new File(app.getCacheDir(), "review.png");
        try (FileOutputStream out = new FileOutputStream(shot)) { Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
        proof.findViewById(R.id.upload_btn).performClick();
        // The picker that the upload button started is answered with RESULT_OK and the file's URI,
        // as if the user had chosen it.
        shadowOf(proof).receiveResult(shadowOf(proof).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // until the picked picture is uploaded, sending is refused; then it goes once
        waitUntil(() -> { ShadowToast.reset(); proof.findViewById(R.id.save_btn).performClick(); return !"图片上传中请稍后再试".equals(ShadowToast.getTextOfLatestToast()); });
        waitUntil(() -> screen(proof).contains("审核中"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The submission is recorded under task 13, with the picture URL on the stub server's
        // upload path.
        JsonObject sub = server.store.list("taskSubmissions").get(0).getAsJsonObject();
        assertEquals("13", sub.get("taskid").getAsString());
        assertTrue(sub.getAsJsonObject("data").get("picture").getAsString().startsWith(server.base + "/api/ossUpload/"));
    }

    @Test
    public void pointsMallOpensFromTheAmbassadorCentre() throws Exception {
        Activity master = launch(ChuanChengMasterActivity.class, new Intent(app, ChuanChengMasterActivity.class));
        // item climbs from the label to the view with a click listener.
        item(master.getWindow().getDecorView(), "积分商城").performClick();
        Activity mall = next();
        assertTrue(mall instanceof WebViewActivity);
        String url = mall.getIntent().getStringExtra("url");
        // The mall URL is fetched directly and its body read as UTF-8, to check the page the web
        // view is given.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用积分兑换古琴课程优惠券"));
        }
        assertTrue(screen(mall).contains("积分商城"));
    }

    @Test
    public void productSharesThroughTheSheetAndReports() {
        // With shareHookDay removed, this share counts as the day's first and earns points.
        server.store.user("1001").remove("shareHookDay");
        int points = point();
        ProductLiveActivity product = launch(ProductLiveActivity.class, new Intent(app, ProductLiveActivity.class).putExtra("id", "4320"));
        waitUntil(() -> screen(product).contains("《梅花三弄》泛音精讲直播"));
        product.findViewById(R.id.moreicon).performClick();
        // The share option in the more dialog opens a second dialog, the share sheet, taken as the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.sharelayout).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitUntil(() -> texts(sheet).contains("意见反馈"));
        item(sheet, "微信好友").performClick();
        waitUntil(() -> "分享失败:没有安装应用".equals(ShadowToast.getTextOfLatestToast()));
        // The share fails for lack of the app, yet ShareAction.shared still records the attempt
        // with its platform and web media.
        UMWeb web = (UMWeb) ShareAction.shared.get(0).media;
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.shared.get(0).platform);
        assertEquals("《梅花三弄》泛音精讲直播", web.title);
        // the day's first share earns points, shown by the reward popup
        clockUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("积分+2"));
        assertEquals(points + 2, point());

        // Cleared before the more menu is opened a second time.
        CommonUtil.clickTimes.clear();
        product.findViewById(R.id.moreicon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.feedbacklayout).performClick();
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), report.getComponent().getClassName());
        // The feedback screen gets the shared page URL as page_referer.
        assertEquals(web.url, report.getStringExtra("page_referer"));
    }

    @Test
    public void productShareCardIsDrawnAndShared() throws Exception {
        ProductLiveActivity product = launch(ProductLiveActivity.class, new Intent(app, ProductLiveActivity.class).putExtra("id", "4320"));
        waitUntil(() -> screen(product).contains("推广赚积分"));
        product.findViewById(R.id.expandlayout).performClick();
        SharePicActivity card = (SharePicActivity) next();
        // The promotion link is built on the stub server's base URL.
        assertTrue(screen(card).contains("推广链接：" + server.base + "/page/promotion-1?from=app"));
        ImageView image = card.findViewById(R.id.card);
        // the card is drawn a second after its pictures arrive
        clockUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        // The drawn card is 1000 pixels wide, and the shared file, read back with ImageIO, has the
        // same width.
        assertEquals(1000, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        card.findViewById(R.id.share_wx).performClick();
        clockUntil(() -> !ShareAction.shared.isEmpty());
        // The shared image's source is the file the card was saved to.
        File shared = (File) ((UMImage) ShareAction.shared.get(0).media).source;
        assertEquals(1000, ImageIO.read(shared).getWidth());
        waitUntil(() -> "分享失败:没有安装应用".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits while the app's delayed steps fall due. */
    static void clockUntil(BooleanSupplier condition) {
        // Each poll moves the main looper's clock 100 ms before checking, so a step posted one
        // second ahead falls due within about ten polls.
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return condition.getAsBoolean(); });
    }

    static int point() { return server.store.user("1001").get("point").getAsInt(); }

    static JsonObject task(String id) {
        // Returns the first task with that id from the store, failing the test if there is none.
        for (JsonElement e : server.store.list("tasks")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new AssertionError("no task " + id);
    }

    /** The action button of the task row whose title starts with that text. */
    static View row(Activity a, String title) {
        TextView t = find(a.getWindow().getDecorView(), title);
        // The button is reached two parents up from the title, so this depends on the row layout
        // keeping that depth around go_to_complate.
        return ((View) t.getParent().getParent()).findViewById(R.id.go_to_complate);
    }

    /** The clickable share-sheet cell holding that label. */
    static View item(View root, String label) {
        View v = find(root, label);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    public static TextView find(View v, String text) {
        // Depth first, children in order: the first shown TextView whose text starts with text
        // wins, so a prefix matches a longer title; hidden views are skipped and null means no
        // match.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
