/*
 * Exercises the home screen and the ways content is opened from outside: the home feed and its
 * menus, a data URI, a link inside the in-app browser, push notification clicks, sharing a web
 * page, and losing and regaining the network. Lookups match exact visible text and wait for it.
 * opened polls the queue of started intents, dropping others, until one for the wanted class
 * arrives. A test may then launch that intent itself to go on. Store changes are made before the
 * screen loads or refreshes, and one test puts its change back.
 */
package com.evtetro.dygq.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.MoreTapsActivity;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.activity.PushMessageReceiverActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.databinding.FragmentIndexV2Binding;
import com.evtetro.dygq.module.push.MiMessageReceiver;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.ui.webview.DyanWebView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.stx.xhb.androidx.XBanner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home feed, content opened from outside, in-app web pages. */
public class HomeJobsTest extends AppTest {
    static Application app() { return RuntimeEnvironment.getApplication(); }

    @Before
    public void agreed() {
        // Each test starts with no user logged in and consent already agreed.
        UserDao.currentUser = null;
        CommonUtil.lastClickTime = 0;
        new SettingsStore(app()).markPrivacyAgreed();
    }


    /**
     * Waits for the exact text; a timeout fails without listing the screen.
     */
    static View shown(View root, String text) {
        waitUntil(() -> find(root, text) != null);
        return find(root, text);
    }

    /**
     * Clicks the nearest ancestor that has a click listener, without idling the main looper
     * itself.
     */
    static void click(View root, String text) {
        View v = shown(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The next activity of that class the app asked to start (others started meanwhile are passed over). */
    static Intent opened(Class<?> cls) {
        // A one-element array, since the lambda cannot assign a local. The assignment inside
        // always yields true because the intent is not null.
        Intent[] hit = new Intent[1];
        waitUntil(() -> {
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return (hit[0] = i) != null;
            return false;
        });
        return hit[0];
    }

    static Activity home() {
        return launch(IndexActivity.class, new Intent().putExtra("isNative", true));
    }

    static View allMenus(Activity index) {
        // The home tab's fragment has tag 0. Its data binding exposes the more button, which opens
        // the menu dialog.
        FragmentIndexV2Binding b = DataBindingUtil.getBinding(((IndexActivity) index).getSupportFragmentManager().findFragmentByTag("0").getView());
        b.moreText.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static WebView web(Activity a) {
        // The layout's web view wraps the platform WebView, which get returns.
        return ((DyanWebView) a.findViewById(R.id.webview)).get();
    }

    @Test
    public void homeFeedShowsBackendMenusAndOpensItems() {
        Activity index = home();
        View root = index.getWindow().getDecorView();
        shown(root, "平沙落雁");
        // The menus the server sends must head the screen in this order, as screen joins the
        // texts.
        assertTrue(screen(index), screen(index).startsWith("推荐 | 教学 | 直播 | 琴学字典 | 本地 | 全部 | 调音器 | 节拍器 | 每日一曲 | 今日琴谱 | 更多 | 最新"));
        click(root, "平沙落雁");
        assertEquals("3", opened(ScoreActivity.class).getStringExtra("id"));
        ((XBanner) root.findViewById(R.id.galleryview)).getViewPager().getChildAt(0).performClick();
        assertEquals("1", opened(TvcolumnActivity.class).getStringExtra("id"));
        click(allMenus(index), "入门琴谱精选");
        Intent column = opened(ScorelistActivity.class);
        // The menu entry opens the score list with model id 49 and id 1.
        assertEquals("49/1", column.getStringExtra("modelid") + "/" + column.getStringExtra("id"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "教学");
        // Choosing the teaching entry in the menu dialog switches the home pager to page 1 rather
        // than starting an activity.
        assertEquals(1, ((ViewPager) root.findViewById(R.id.vp_index_pager)).getCurrentItem());
        ShadowDialog.getLatestDialog().dismiss();
        click(root, "《流水》第一段 散起");
        assertEquals("3", opened(TvActivity.class).getStringExtra("id"));
        click(root, "更多");
        // The more entry only asks for its screen; the test launches it with that intent to check
        // what it shows.
        Activity more = launch(MoreTapsActivity.class, opened(MoreTapsActivity.class));
        shown(more.getWindow().getDecorView(), "琴人");
        // A copy of item 3 under model 13 with a new title and a later input time, put in the
        // store after the feed has loaded.
        JsonObject added = server.store.item("13", "3").deepCopy();
        added.remove("id");
        added.addProperty("title", "潇湘水云");
        added.addProperty("inputtime", "2099-01-01 00:00");
        server.store.put(added);
        ((SwipeToLoadLayout) root.findViewById(R.id.swip_to_load)).setRefreshing(true);
        // The pull-to-refresh must reload the feed and show the new entry.
        shown(root, "潇湘水云");
    }

    @Test
    public void contentOpensFromDataUriWebLinkAndPush() {
        // A view intent with the app's data URI names model 13 and id 2, which opens score 2.
        launch(IndexActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qinsiteapp://m.qinsite.example/data?modelid=13&id=2")));
        assertEquals("2", opened(ScoreActivity.class).getStringExtra("id"));
        Activity page = launch(WebViewActivity.class, new Intent().putExtra("url", server.base + "/page/yaji?from=app"));
        WebView wv = web(page);
        // The browser's client takes over the live-page link (returns true) and opens the product
        // screen with id 4301.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, server.base + "/live/2.html"));
        assertEquals("4301", opened(ProductActivityV1.class).getStringExtra("id"));
        // The push content is a JSON string whose ids are strings here. Clicking the notification
        // queues the receiver screen, which the test launches.
        MiPushMessage push = new Gson().fromJson("{content: '{\"modelid\":\"46\",\"id\":\"625\",\"push_id\":\"77\"}'}", MiPushMessage.class);
        new MiMessageReceiver().onNotificationMessageClicked(app(), push);
        Activity receiver = launch(PushMessageReceiverActivity.class, opened(PushMessageReceiverActivity.class));
        assertEquals("625", opened(SonglistActivity.class).getStringExtra("id"));
        waitUntil(receiver::isFinishing);
        // The receiver opens the song list for 625, finishes, and reports push 77 as read to the
        // server.
        assertEquals("77", server.store.list("pushReads").get(0).getAsJsonObject().get("push_id").getAsString());
    }

    @Test
    public void pushWithNumericIdsOpensContent() {
        ActivityStack.activities.clear(); // no page of this app is open
        // The same content with numbers instead of strings must still reach the receiver screen as
        // string extras.
        MiPushMessage push = new Gson().fromJson("{content: '{\"modelid\":46,\"id\":625,\"push_id\":77}'}", MiPushMessage.class);
        new MiMessageReceiver().onNotificationMessageClicked(app(), push);
        Intent opened = opened(PushMessageReceiverActivity.class);
        assertEquals("46/625/77", opened.getStringExtra("modelid") + "/" + opened.getStringExtra("id") + "/" + opened.getStringExtra("push_id"));
    }

    @Test
    public void webPageLoadsFromTheBackendAndShares() throws Exception {
        Activity index = home();
        click(allMenus(index), "琴社雅集");
        Activity page = launch(WebViewActivity.class, opened(WebViewActivity.class));
        assertTrue(screen(page).contains("琴社雅集"));
        WebView wv = web(page);
        String url = server.base + "/page/yaji?from=app";
        // Fetches the page the web view last loaded straight from the stub server, since the
        // shadow web view renders nothing.
        try (InputStream in = new URL(shadowOf(wv).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("每月第一个周六下午"));
        }
        shadowOf(wv).pushEntryToHistory(url);
        // Records the page in the history and reports full progress, as a finished load would.
        shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 100);
        // The shared list is static, so it is cleared to leave only this share.
        ShareAction.shared.clear();
        page.findViewById(R.id.more).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
        waitUntil(() -> !ShareAction.shared.isEmpty());
        // The share carries the page URL as its web media.
        assertEquals(url, ((UMWeb) ShareAction.shared.get(0).media).url);
    }

    @Test
    public void homeTabIsChosenAmongTheTabsWhenOtherMenusComeFirst() {
        JsonArray menus = server.store.list("menus");
        JsonArray withOther = new JsonArray();
        // A menu of another type placed ahead of the tab menus.
        withOther.add(new Gson().fromJson("{type: '更多菜单', action: 'tuner', label: '调音器', id: '', modelid: '', posid: '', url: '', target: 'blank'}", JsonObject.class));
        withOther.addAll(menus);
        server.store.data.put("menus", withOther);
        try {
            Activity index = home();
            shown(index.getWindow().getDecorView(), "琴学字典");
            // The pager must still open on page 0.
            assertEquals(0, ((ViewPager) index.findViewById(R.id.vp_index_pager)).getCurrentItem());
        } finally {
            // Put back even on failure, so later tests see the original menus.
            server.store.data.put("menus", menus);
        }
    }

    @Test
    public void homeShowsTheNetworkLossAndReloadsWhenTheNetworkReturns() {
        Activity index = home();
        View root = index.getWindow().getDecorView();
        shown(root, "琴学字典");
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network, the connectivity broadcast makes home show its reload prompt.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shown(root, "重新加载");
        shadowOf(cm).setActiveNetworkInfo(online);
        // Restoring the saved network and broadcasting again must clear the prompt and load the
        // content again.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> find(root, "重新加载") == null);
        shown(root, "琴学字典");
    }
}
