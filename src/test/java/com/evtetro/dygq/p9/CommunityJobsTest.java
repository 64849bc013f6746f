package com.evtetro.dygq.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.ui.webview.DyanWebView;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.logic.zan.CommentZanState;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J43-J47: community feed, publishing, posts and comments, user spaces, messages. */
@Config(qualifiers = "h1600dp")
public class CommunityJobsTest extends AppTest {
    static Application app() { return RuntimeEnvironment.getApplication(); }

    @Before
    public void reset() {
        UserDao.currentUser = null;
        CommonUtil.lastClickTime = 0;
        MyApp.appStatus = 1;
        CommentZanState.dynamicZanMap.clear();
        CommentZanState.commentZanMap.clear();
        new SettingsStore(app()).markPrivacyAgreed();
    }

    @After
    public void firstTab() { MyApp.currentTab = 0; }

    static void login(String uid) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserDao.saveUser(app(), new UserBean(uid, server.store.user(uid).get("username").getAsString(), server.store.login(uid)));
        new SettingsStore(app()).setLoginWay(1);
    }

    static Activity tab(int tab) {
        Activity index = launch(IndexActivity.class, new Intent().putExtra("isNative", true));
        GridView g = index.findViewById(R.id.tablist);
        g.performItemClick(g.getAdapter().getView(tab, null, g), tab, tab);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return index;
    }

    static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static View shown(View root, String text) {
        try { waitUntil(() -> find(root, text) != null); } catch (AssertionError e) { throw new AssertionError("not shown: " + text + " in " + String.join(" | ", texts(root))); }
        return find(root, text);
    }

    static void click(View root, String text) {
        View v = shown(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text. */
    static View row(View root, String text) {
        View v = shown(root, text);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof android.widget.AbsListView)) v = (View) v.getParent();
        return v;
    }

    /** The view of a feed sub-tab (0 recommended, 1 followed, 2 mine) on the community tab. */
    static View feedPage(Activity index, int pos) {
        return ((IndexActivity) index).getSupportFragmentManager().findFragmentByTag("3").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pos).getView();
    }

    static View dialog() { return ShadowDialog.getLatestDialog().getWindow().getDecorView(); }

    static List<String> feedTexts(String uid) {
        return server.store.items("feed").stream().filter(f -> f.get("uid").getAsString().equals(uid)).map(f -> f.get("content").getAsString()).collect(Collectors.toList());
    }

    static List<String> rows(View page) {
        RecyclerView rv = page.findViewById(R.id.swipe_target);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<com.evtetro.dygq.bean.gson.dynamic.DynamicBean, ?>) rv.getAdapter()).getData()
                .stream().map(d -> d.getContent()).collect(Collectors.toList());
    }

    @Test
    public void j43_feedShowsFollowedAndRecommendedPostsAndLikes() {
        login("1001");
        Activity index = tab(3);
        View followed = feedPage(index, 1);
        View post = row(followed, "周末琴馆雅集，欢迎琴友来玩。");
        assertEquals(List.of("周末琴馆雅集，欢迎琴友来玩。", "今晚弹了一遍《流水》，七十二滚拂终于顺了。"), rows(followed));
        // a like counts once, here and on the server
        JsonObject feed = server.store.item("feed", "5");
        post.findViewById(R.id.zanlayout).performClick();
        waitUntil(() -> feed.get("likes").getAsString().equals("27"));
        post = row(followed, "周末琴馆雅集，欢迎琴友来玩。");
        assertEquals("27", ((TextView) post.findViewById(R.id.zannum)).getText().toString());
        post.findViewById(R.id.zanlayout).performClick();
        assertEquals("27", ((TextView) row(followed, "周末琴馆雅集，欢迎琴友来玩。").findViewById(R.id.zannum)).getText().toString());
        assertEquals("27", feed.get("likes").getAsString());
        // recommended: every post, and the musicians with their follow state; unfollowing empties the followed feed
        click(index.findViewById(R.id.topbar), "推荐");
        View recommended = feedPage(index, 0);
        waitUntil(() -> rows(recommended).size() == server.store.items("feed").size());
        click(recommended, "已关注");
        click(dialog(), "确认");
        shown(recommended, "+关注");
        assertFalse(server.store.keys(server.store.user("1001"), "follows").contains("1002"));
        waitUntil(() -> followed.findViewById(R.id.nocontentlayout) != null && followed.findViewById(R.id.nocontentlayout).isShown());
        click(recommended, "+关注");
        shown(recommended, "已关注");
        assertTrue(server.store.keys(server.store.user("1001"), "follows").contains("1002"));
        waitUntil(() -> !followed.findViewById(R.id.nocontentlayout).isShown());
        assertEquals(2, rows(followed).size());
    }

    @Test
    public void j44_publishPostWithPictureAndSharePageToFeed() throws Exception {
        login("1003");
        Activity index = tab(3);
        feedPage(index, 1).findViewById(R.id.write).performClick();
        Activity publish = next();
        int before = server.store.items("feed").size();
        // an empty post is refused
        publish.findViewById(R.id.save).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.input)).setText("新斫了一张仲尼式。");
        File png = new File(app().getCacheDir(), "qin.png");
        Files.write(png.toPath(), new java.net.URL(server.base + "/img/feed/qin.png").openStream().readAllBytes());
        publish.findViewById(R.id.pickpic).performClick();
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil(() -> publish.findViewById(R.id.piclayout).getVisibility() == View.VISIBLE);
        publish.findViewById(R.id.save).performClick();
        waitUntil(publish::isFinishing);
        assertEquals(before + 1, server.store.items("feed").size());
        JsonObject post = server.store.items("feed").get(0);
        assertEquals("新斫了一张仲尼式。", post.get("content").getAsString());
        assertTrue(post.getAsJsonObject("data").getAsJsonArray("pic").get(0).getAsString().startsWith(server.base + "/api/ossUpload"));
        // a web page shared to the feed
        String url = server.base + "/page/yaji?from=app";
        Activity page = launch(WebViewActivity.class, new Intent().putExtra("url", url).putExtra("title", "琴社雅集"));
        WebView wv = ((DyanWebView) page.findViewById(R.id.webview)).get();
        shadowOf(wv).pushEntryToHistory(url);
        shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 100);
        page.findViewById(R.id.more).performClick();
        click(dialog(), "转到动态");
        Activity share = next();
        ((EditText) share.findViewById(R.id.input)).setText("这个月一起去雅集吧");
        share.findViewById(R.id.publish).performClick();
        waitUntil(share::isFinishing);
        JsonObject shared = server.store.items("feed").get(0);
        assertEquals("share_url/" + url, shared.get("type").getAsString() + "/" + shared.getAsJsonObject("data").get("url").getAsString());
        click(index.findViewById(R.id.topbar), "我的动态");
        View mine = feedPage(index, 2);
        waitUntil(() -> rows(mine).equals(List.of("这个月一起去雅集吧", "新斫了一张仲尼式。", "《阳关三叠》入门很合适。", "新换了蚕丝弦，音色温润许多。")));
        shown(mine, "转发了");
    }

    static List<String> comments(String target) {
        return server.store.list("comments").asList().stream().map(c -> c.getAsJsonObject()).filter(c -> c.get("commentid").getAsString().equals(target))
                .map(c -> c.get("content").getAsString()).collect(Collectors.toList());
    }

    static void send(Activity a, String text) {
        sj.keyboard.EmoticonsKeyBoard kb = a.findViewById(R.id.ek_bar);
        kb.getEtChat().setText(text);
        kb.getBtnSend().performClick();
    }

    @Test
    public void j45_postDetailCommentReplyAndDelete() {
        login("1001");
        Activity index = tab(3);
        View followed = feedPage(index, 1);
        shown(followed, "周末琴馆雅集，欢迎琴友来玩。");
        ((RecyclerView) followed.findViewById(R.id.swipe_target)).scrollToPosition(1);
        click(followed, "今晚弹了一遍《流水》，七十二滚拂终于顺了。");
        Activity post = next();
        View root = post.getWindow().getDecorView();
        shown(root, "今晚弹了一遍《流水》，七十二滚拂终于顺了。");
        shown(root, "滚拂段落很难，佩服！");
        System.out.println("[post] " + screen(post));
        // comment
        send(post, "我也卡在第七段");
        shown(root, "我也卡在第七段");
        assertEquals(List.of("滚拂段落很难，佩服！", "期待视频", "我也卡在第七段"), comments("feed-1"));
        // reply to 听泉's comment
        row(root, "滚拂段落很难，佩服！").findViewById(R.id.reply).performClick();
        send(post, "慢练就好");
        shown(root, "琴友小林 回复:  慢练就好");
        // delete my own comment
        row(root, "期待视频").findViewById(R.id.more).performClick();
        dialog().findViewById(R.id.comment_delete).performClick();
        dialog().findViewById(R.id.sure).performClick();
        waitUntil(() -> find(root, "期待视频") == null);
        assertEquals(List.of("滚拂段落很难，佩服！", "我也卡在第七段"), comments("feed-1"));
    }
}
