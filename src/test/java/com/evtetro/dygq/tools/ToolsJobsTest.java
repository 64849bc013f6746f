/*
 * Runs the promotion poster, sharing, "me" tab and metronome screens under Robolectric, with user
 * 1001 saved before every test. TasksShareTest.item finds a tappable entry by its label, and
 * TasksShareTest.task reads a task's counters from the server store. Clipboard contents and the
 * started activities are the main things checked.
 */
package com.evtetro.dygq.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.BeatActivity;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.SplitPosterActivity;
import com.evtetro.dygq.activity.SplitPosterDiyActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.module.beat.MetronomeService;
import com.evtetro.dygq.account.AccountTestBase;
import com.evtetro.dygq.ui.self.TabView;
import com.evtetro.dygq.ui.self.beat.HelpView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ToolsJobsTest extends AccountTestBase {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        CommonUtil.lastClickTime = 0;
        // Reset so IndexActivity opens on its first tab whatever an earlier test left selected.
        MyApp.currentTab = 0;
        // The user is saved with an empty name, so the name on the "me" tab must come from the
        // server.
        UserDao.saveUser(app, new UserBean("1001", "", server.store.login("1001")));
    }

    @Test
    public void meTabShowsProfileAndTasks() {
        IndexActivity index = launch(IndexActivity.class, new Intent());
        ((TabView) index.findViewById(R.id.tabview)).selectTab(4);
        // Two seconds of looper time lets the delayed loads of the tab run before the wait starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitUntil(() -> screen(index).contains("分享推广海报 ＋20积分") && screen(index).contains("琴友小林 | ID:1001"));
    }

    @Test
    public void posterShowsPromotion() {
        SplitPosterActivity poster = launch(SplitPosterActivity.class, new Intent(app, SplitPosterActivity.class).putExtra("id", "1").putExtra("taskId", "11"));
        // The empty cover hides only once the promotion data and its first poster have been
        // handled.
        waitUntil(() -> screen(poster).contains("古琴入门十讲") && screen(poster).contains("扫码立减20元") && !poster.findViewById(R.id.rl_poster_empty).isShown());
        // the poster saved with its caption copied counts the poster task
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TasksShareTest.item(poster.getWindow().getDecorView(), "保存相册").performClick();
        Activity share = next();
        waitUntil(() -> !share.findViewById(R.id.ll_poster_share_cover_empty).isShown());
        TasksShareTest.item(share.getWindow().getDecorView(), "复制配文并保存海报到相册").performClick();
        // Saving with the caption counts once toward task "11" on the server.
        waitUntil(() -> "图片保存成功，文本已复制到剪贴板".equals(ShadowToast.getTextOfLatestToast()) && TasksShareTest.task("11").get("user_num").getAsInt() == 1);
        String caption = ((TextView) share.findViewById(R.id.et_share_content)).getText().toString();
        // The caption in the share screen is exactly what was copied to the clipboard.
        assertTrue(!caption.isEmpty() && caption.contentEquals(clip()));
        // a DIY poster with the hall's QR code: made, then its link copied and the poster sent on to be saved
        SplitPosterDiyActivity diy = launch(SplitPosterDiyActivity.class, new Intent(app, SplitPosterDiyActivity.class).putExtra("id", "2").putExtra("taskId", "12"));
        waitUntil(() -> diy.findViewById(R.id.my_qrcode).isShown());
        diy.findViewById(R.id.my_qrcode).performClick();
        TasksShareTest.item(diy.getWindow().getDecorView(), "制作我的海报").performClick();
        Activity info = next();
        // Dismisses the dialog that is showing when the info screen opens, so its content can be
        // used.
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil(() -> screen(info).contains("扫码了解琴馆"));
        TasksShareTest.item(info.getWindow().getDecorView(), "生成海报").performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity made = next();
        TasksShareTest.item(made.getWindow().getDecorView(), "复制链接").performClick();
        // The copied link is the server base followed by the path of promotion 2, tagged from=app.
        assertEquals(server.base + "/page/promotion-2?from=app", clip());
        TasksShareTest.item(made.getWindow().getDecorView(), "保存相册").performClick();
        assertTrue(screen(next()).contains("保存海报到相册"));
    }

    @Test
    public void posterScreenStaysUsableWhenItsDataOrFirstPictureFails() {
        // the promotion's data cannot be had: the loading cover goes, and sharing the missing poster does nothing
        SplitPosterActivity missing = launch(SplitPosterActivity.class, new Intent(app, SplitPosterActivity.class).putExtra("id", "99").putExtra("taskId", "11"));
        // Promotion "99" is not in the store, yet the cover still goes away.
        waitUntil(() -> !missing.findViewById(R.id.rl_poster_empty).isShown());
        TasksShareTest.item(missing.getWindow().getDecorView(), "微信好友").performClick();
        // Sharing with no poster starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // the first template's picture cannot be had: the loading cover goes all the same
        JsonObject promotion = server.store.obj("promotions").getAsJsonObject("1").deepCopy();
        promotion.getAsJsonArray("poster_template").get(0).getAsJsonObject().addProperty("url", server.base + "/missing/poster.png");
        server.store.obj("promotions").add("3", promotion);
        SplitPosterActivity broken = launch(SplitPosterActivity.class, new Intent(app, SplitPosterActivity.class).putExtra("id", "3").putExtra("taskId", "11"));
        waitUntil(() -> screen(broken).contains("古琴入门十讲") && !broken.findViewById(R.id.rl_poster_empty).isShown());
    }

    String clip() {
        // Reads the text of the first item in the primary clip.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void metronomeStartsAndStops() {
        MetronomeService svc = Robolectric.buildService(MetronomeService.class).create().get();
        // Registers this service's binder for bindService, so BeatActivity binds to this exact
        // instance and the test drives it directly.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MetronomeService.class), svc.onBind(new Intent()));
        BeatActivity beat = launch(BeatActivity.class, new Intent(app, BeatActivity.class));
        assertTrue(beat.findViewById(R.id.cnb) != null);
        svc.start();
        assertTrue(svc.isPlaying());
        svc.stop();
        // Half a second of looper time lets the stop take effect before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(!svc.isPlaying());
        // the help overlay, once laid out, grows by four margins when it is given one
        HelpView help = new HelpView(beat, null);
        ((ViewGroup) beat.findViewById(android.R.id.content)).addView(help);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int height = help.getHeight();
        help.setMargin(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With a margin of 20 on four sides, the height grows by 4 × 20 = 80.
        assertEquals(height + 80, help.getHeight());
    }
}
