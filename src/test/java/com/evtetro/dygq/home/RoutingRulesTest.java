/*
 * Checks how the app turns model ids, menu entries, data URIs and site URLs into screens, and what
 * the web page's script bridge does. Every case runs a route from a blank host screen launched
 * before each test, then inspects the next started activity through helpers imported from
 * HomeJobsTest; opens and opensNothing wrap that pattern. The deep-link test first asserts the
 * router's table directly, then sends a few URLs through the web screen's own URL handling. The
 * bridge test registers a local receiver before launching so the broadcasts are recorded in order.
 */
package com.evtetro.dygq.home;

import static com.evtetro.dygq.home.HomeJobsTest.app;
import static com.evtetro.dygq.home.HomeJobsTest.opened;
import static com.evtetro.dygq.home.HomeJobsTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.activity.*;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.DeepLinkRouter;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.index.Menu;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.ui.webview.DyanWebView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the home feed, opened content and web pages rest on: ModelRouter by model id and menu action, DeepLinkRouter's URL matching, the web page's JS bridge. */
public class RoutingRulesTest extends AppTest {
    Activity host;

    @Before
    public void host() {
        // Logged out, so routes that depend on a user take their logged-out path; model 43 below
        // opens the login screen for this reason.
        UserDao.currentUser = null;
        host = launch(MoreTapsActivity.class, new Intent());
    }

    /** Runs the route and checks the screen it opens with its "id" (and "modelid" when given). */
    static void opens(Runnable route, Class<?> screen, String id, String modelid) {
        route.run();
        Intent i = opened(screen);
        assertEquals(id, i.getStringExtra("id"));
        // Passing null skips the modelid check.
        if (modelid != null) assertEquals(modelid, i.getStringExtra("modelid"));
    }

    static void opensNothing(Runnable route) {
        route.run();
        waitUntil(() -> true);
        // getNextStartedActivity removes the intent it returns, so null here means nothing was
        // started since the last intent was taken.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    static Menu menu(String action, String modelid, String id) {
        // Gson parses leniently and accepts single quotes, so the values are spliced in unescaped
        // and must not contain a single quote; label is a fixed filler.
        return new Gson().fromJson("{action: '" + action + "', modelid: '" + modelid + "', id: '" + id + "', label: 'x'}", Menu.class);
    }

    @Test
    public void modelRouterByModelIdAndMenuAction() {
        // Plain model ids map to fixed screens; for the list-like models 48 and 47 the modelid
        // extra is checked as well.
        opens(() -> ModelRouter.openModel(host, "11", "", "1"), TvActivity.class, "1", null);
        opens(() -> ModelRouter.openModel(host, "13", "", "2"), ScoreActivity.class, "2", null);
        opens(() -> ModelRouter.openModel(host, "31", "", "1"), TvcolumnActivity.class, "1", null);
        opens(() -> ModelRouter.openModel(host, "37", "", "201"), ProductActivityV1.class, "201", null);
        opens(() -> ModelRouter.openModel(host, "48", "", "301"), SonglistActivity.class, "301", "48");
        opens(() -> ModelRouter.openModel(host, "47", "", "1"), ScorelistActivity.class, "1", "47");
        // An unknown model id such as 999 falls back to the live index screen.
        ModelRouter.openModel(host, "999", "", "");
        opened(LiveIndexActivity.class);
        // Model 43 with nobody logged in opens the login screen and passes the id as roomid
        // instead of opening the content.
        ModelRouter.openModel(host, "43", "", "2");
        assertEquals("2", opened(LoginActivityV1.class).getStringExtra("roomid"));
        // handleDataUri acts only on the /data path: the same scheme with /other opens nothing,
        // and through /data, modelid 43 reaches the product screen rather than login.
        opens(() -> ModelRouter.handleDataUri(host, Uri.parse("qinsiteapp://m.qinsite.example/data?modelid=43&id=2")), ProductActivityV1.class, "2", null);
        opensNothing(() -> ModelRouter.handleDataUri(host, Uri.parse("qinsiteapp://m.qinsite.example/other?modelid=13&id=2")));
        // Model 1 has no screen; with a URL given, a non-empty model id still opens nothing, and
        // only an empty one hands the URL to the web screen.
        opensNothing(() -> ModelRouter.openModel(host, "1", "", "2"));
        opensNothing(() -> ModelRouter.openModelWithType(host, "43", "", "2", server.base + "/page/yaji"));
        ModelRouter.openModelWithType(host, "", "", "", server.base + "/page/yaji");
        assertEquals(server.base + "/page/yaji", opened(WebViewActivity.class).getStringExtra("url"));

        // Menu actions: zhuanlan and qudan pass their modelid through, live_show opens the product
        // screen for model 37 but nothing for 43, native picks a tool by its id (metronome opens,
        // camera does not), and tuner needs no id.
        opens(() -> ModelRouter.openMenu(host, menu("zhuanlan", "49", "2")), ScorelistActivity.class, "2", "49");
        opens(() -> ModelRouter.openMenu(host, menu("qudan", "46", "301")), SonglistActivity.class, "301", "46");
        opens(() -> ModelRouter.openMenu(host, menu("live_show", "37", "201")), ProductActivityV1.class, "201", null);
        ModelRouter.openMenu(host, menu("native", "", "metronome"));
        opened(BeatActivity.class);
        ModelRouter.openMenu(host, menu("tuner", "", ""));
        opened(TunerActivity.class);
        opensNothing(() -> ModelRouter.openMenu(host, menu("live_show", "43", "2")));
        opensNothing(() -> ModelRouter.openMenu(host, menu("native", "", "camera")));
        // The last argument of openList chooses between two screens for lists: false gives the
        // score-list list, true the column list.
        ModelRouter.openList(host, "lists", "46", "", "曲单", false);
        opened(ScorelistListActivity.class);
        ModelRouter.openList(host, "lists", "49", "", "专栏", true);
        opened(ScoreColumnListActivity.class);
    }

    static void matches(String url, String route, String code) {
        // match returns null when no rule fits. The URL serves as the assertion message so a
        // failing case names itself. When a code is expected, the route check fails first on a
        // miss, so r.getCode() is never reached with r null.
        DeepLinkRouter.Route r = DeepLinkRouter.getInstance().match(url);
        assertEquals(url, route, r == null ? null : r.getValue());
        if (code != null) assertEquals(code, r.getCode());
    }

    @Test
    public void deepLinkRouterMatchesSiteUrls() {
        String site = server.base;
        // Each path kind maps to one route, with the number before .html as its code; a query
        // string does not block the match, and a relative member URL matches too.
        matches(site + "/qu/12.html", "songPlay", "12");
        matches(site + "/qudan/5.html", "songList", "5");
        matches(site + "/diantai/6.html", "diantaiInfo", "6");
        matches(site + "/pu/7.html?from=share", "scoreInfo", "7");
        matches(site + "/pudan/8.html", "scoreList", "8");
        matches(site + "/zhuanlan/9.html", "scoreColumn", "9");
        matches(site + "/tv/10.html", "videoInfo", "10");
        matches(site + "/tvji/11.html", "videoColumn", "11");
        matches(site + "/goods/4301.html", "liveProduct", "4301");
        matches(site + "/org/3.html", "organInfo", "3");
        matches(site + "/masterclass/mastertv/4.html", "masterClassTv", "4");
        matches(site + "/masterclass/tutor/5.html", "masterClassTutor", "5");
        matches(site + "/masterclass/index.html", "masterClassIndex", null);
        matches(site + "/daka/today", "daka", null);
        matches("/index.php?m=member&c=video&a=buy", "myEquity", null);
        // A non-numeric page name and an ordinary page match no rule.
        matches(site + "/qu/liushui.html", null, null);
        matches(site + "/page/yaji?from=app", null, null);

        // A matching URL given to the web screen opens the native screen and finishes the web
        // screen instead of loading the page.
        Activity page = launch(WebViewActivity.class, new Intent().putExtra("url", site + "/pudan/8.html"));
        assertEquals("8", opened(ScorelistActivity.class).getStringExtra("id"));
        assertTrue(page.isFinishing());
        page = launch(WebViewActivity.class, new Intent().putExtra("url", site + "/page/yaji?from=app"));
        WebView wv = web(page);
        // An ordinary site page is first loaded through the sync-login URL, with the page as its
        // forward parameter.
        assertTrue(shadowOf(wv).getLastLoadedUrl().startsWith(WebViewActivity.syncLoginUrl + "?forward="));
        // Links to other site pages are taken over (the call returns true) and reloaded with the
        // app version and device=android appended; off-site links go out as a VIEW intent.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, site + "/page/other"));
        assertTrue(shadowOf(wv).getLastLoadedUrl().endsWith("/page/other?version=" + CommonUtil.getVersionName(page) + "&device=android"));
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://elsewhere.example/qu/1.html"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());
        // A site live page starts no activity from this host.
        opensNothing(() -> shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, site + "/live/5.html"));
    }

    @Test
    public void webPageBridgeMethods() throws Exception {
        // Storage is reported mounted, as loginAs in LiveRoomTest does before saving a user; the
        // image save below also writes through the content resolver.
        ShadowEnvironment.setExternalStorageState("mounted");
        UserDao.saveUser(app(), new UserBean("1001", "琴友小林", server.store.login("1001")));
        List<String> sent = new ArrayList<>();
        IntentFilter filter = new IntentFilter("REFRESH_PRODUCT");
        filter.addAction("LOGOFF");
        // The receiver is registered before the page launches, so every REFRESH_PRODUCT and LOGOFF
        // broadcast from the bridge lands in sent in order.
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) { sent.add(intent.getAction()); }
        }, filter);
        Activity page = launch(WebViewActivity.class, new Intent().putExtra("url", server.base + "/page/yaji?from=app"));
        // This is the object the page exposes to scripts under the name app; calling its methods
        // directly stands in for page script.
        DyanWebView.ContentNativeClass js = (DyanWebView.ContentNativeClass) shadowOf(web(page)).getJavascriptInterface("app");
        js.feedback();
        opened(FeedBackActivity.class);
        js.callPhone("02088886666");
        Intent dial = shadowOf(app()).getNextStartedActivity();
        // Action and data are joined into one string so a single assertion shows both when either
        // differs.
        assertEquals(Intent.ACTION_DIAL + " tel:02088886666", dial.getAction() + " " + dial.getData());
        // Both flag values are tried, and the final list holds exactly one REFRESH_PRODUCT, so
        // only one of the two calls broadcasts.
        js.refreshProduct("0");
        js.refreshProduct("1");
        byte[] png;
        // The bytes come from the test server, so the data URL carries a real PNG to decode.
        try (InputStream in = new URL(server.base + "/img/poster.png").openStream()) { png = in.readAllBytes(); }
        js.saveImg("poster", "data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP));
        // saveImg names the file from its first argument plus .png and inserts it through the
        // content resolver, whose shadow records the insert.
        assertTrue(shadowOf(app().getContentResolver()).getInsertStatements().stream()
                .anyMatch(i -> "poster.png".equals(i.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME))));
        // The pay URL carries the user parameters plus the goods and pay type. The payment ends in
        // the cancel toast, and afterwards the server holds an order for goods 201 with status 0.
        js.alipay(ApiUrls.appendUserParams(page, ApiUrls.payUrl()) + "&goodsid=201&pay_type=1");
        waitUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        String orders = server.store.list("orders").toString();
        assertTrue(orders, orders.contains("\"goodsid\":\"201\"") && orders.contains("\"pay\":\"alipay\",\"status\":\"0\""));
        // The second payment kind stops at once with a not-installed toast, before any order step.
        js.wpay(ApiUrls.appendUserParams(page, ApiUrls.payUrl()) + "&goodsid=201&pay_type=2");
        assertEquals("您还未安装微信客户端,无法进行微信支付", ShadowToast.getTextOfLatestToast());
        // Logging off finishes the page, clears the stored token and sends LOGOFF after the
        // earlier REFRESH_PRODUCT.
        js.logoff();
        waitUntil(page::isFinishing);
        waitUntil(() -> UserDao.getAuthToken(app()) == null);
        assertEquals(List.of("REFRESH_PRODUCT", "LOGOFF"), sent);
        js.gotologin();
        opened(LoginActivityV1.class);
    }
}
