/*
 * Drives the shop screens end to end under Robolectric against a stub server started fresh before
 * each test, and checks both what is on screen and what the server stored. The static helpers are
 * shared by the tests. product() opens a product page and waits for its loading view to hide.
 * login() saves a user and waits for the account info. buy() taps the buy button and waits for the
 * balance line. order() and owns() read the results back from the server's store. Static fields on
 * UserDao, MyApp, CommonUtil and PayHelper are cleared before each test, so a login, click time or
 * payment flag from one test does not carry into the next.
 */
package com.evtetro.dygq.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alipay.sdk.app.PayTask;
import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.activity.BuyActivity;
import com.evtetro.dygq.activity.CouponToGoodsActivity;
import com.evtetro.dygq.activity.MyCardsActivity;
import com.evtetro.dygq.activity.MyEquityOrderActivity;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.activity.RechargeActivity;
import com.evtetro.dygq.activity.RecommendProductActivity;
import com.evtetro.dygq.activity.RecommendProductListActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.databinding.ActivityProductV1Binding;
import com.evtetro.dygq.databinding.MyOrderEquityBinding;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.pay.PayHelper;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import stubserver.StubServer;

/** Shop: products and buying, live-room recommendations, top-up, coupons and codes, orders and rights, the paywall. */
@Config(qualifiers = "h2400dp")
public class ShopJobsTest extends AppTest {
    @Before
    public void reset() throws Exception {
        // A new stub server per test means each test starts from the store's seeded data; nothing
        // a previous test bought, held or paid survives.
        server = StubServer.start();
        UserDao.currentUser = null;
        // Must be null before login(), whose wait on accountInfo would otherwise pass at once on a
        // stale value.
        MyApp.accountInfo = null;
        // Zeroed here and again by tap() before every click, so no click is measured against an
        // earlier one.
        CommonUtil.lastClickTime = 0;
        PayHelper.paying = false;
        // Cleared so toast() and getTextOfLatestToast() only see toasts raised by the current
        // test.
        ShadowToast.reset();
    }

    /** Logs in as the login screen does on success: the user is saved, the account info fetched, then LOGIN_SUCCESS is sent. */
    static void login(BaseActivity on, String uid) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Logging out first lets a test call login() again on the same screen without the previous
        // user's session remaining.
        UserDao.logout(on);
        UserDao.saveUser(RuntimeEnvironment.getApplication(), new UserBean(uid, server.store.user(uid).get("username").getAsString(), server.store.login(uid)));
        // The LOGIN_SUCCESS broadcast is what makes listening screens reload;
        // reloadAfterChoosingTwoYearsBuysTheYearShown depends on that reload resetting the chosen
        // price.
        on.fetchAccountInfo(info -> on.sendBroadcast(new Intent(SocialLoginHelper.LOGIN_SUCCESS)));
        waitUntil(() -> MyApp.accountInfo != null);
    }

    static <T extends ViewDataBinding> T bind(Activity a) {
        // Reads the binding of the content frame's first child; DataBindingUtil.getBinding gives
        // null when that view was not inflated through data binding, and the generic T is only
        // checked by the caller's cast.
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    static void tap(View v) {
        CommonUtil.lastClickTime = 0;
        v.performClick();
        // Idling the main looper runs whatever the click posted, so the caller's checks see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Taps the text as a finger would: the nearest clickable view around it. */
    static void tap(View root, String text) {
        View v = find(root, text);
        // The failure lists every text on screen, joined by " | ", so a mistyped label can be
        // spotted from the message alone.
        if (v == null) throw new AssertionError("not on screen: " + text + " in " + String.join(" | ", texts(root)));
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    static View dialog() {
        // Always the most recently shown dialog, even after it has been dismissed, so callers
        // compare identity to detect a new one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void toast(String text) {
        // Only the latest toast is compared, so a toast that is replaced before the check never
        // satisfies this wait.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static ProductActivityV1 product(String id) {
        ProductActivityV1 a = launch(ProductActivityV1.class, new Intent(RuntimeEnvironment.getApplication(), ProductActivityV1.class).putExtra("id", id));
        // The hidden loading view marks that the product data has arrived and the page has been
        // filled.
        waitUntil(() -> ((ActivityProductV1Binding) bind(a)).loading.getVisibility() != View.VISIBLE);
        return a;
    }

    static BuyActivity buy(ProductActivityV1 page, String balance) {
        tap(((ActivityProductV1Binding) bind(page)).toBuyBtn);
        // The activity started by the tap is taken as the BuyActivity; any other activity started
        // first would fail this cast.
        BuyActivity buy = (BuyActivity) next();
        // The balance must be written as shown, with two decimals: giveBalance("100") is matched
        // here as "100.00".
        waitUntil(() -> screen(buy).contains("余额抵扣(剩余" + balance + "琴币)"));
        return buy;
    }

    static JsonObject order(String uid, String goodsid) {
        JsonObject last = null;
        for (JsonElement e : server.store.list("orders"))
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid) && e.getAsJsonObject().get("goodsid").getAsString().equals(goodsid)) last = e.getAsJsonObject();
        return last;
    }

    static boolean owns(String uid, String goodsid) {
        // Ownership is the goods id with the "37:" prefix in the user's "bought" keys.
        return server.store.keys(server.store.user(uid), "bought").contains("37:" + goodsid);
    }

    @Test
    public void productStaysUnpaidUntilBalanceIsGiven() {
        ProductActivityV1 page = product("201");
        login(page, "1001");
        tap(page.getWindow().getDecorView(), "更多优惠券");
        waitUntil(() -> texts(dialog()).contains("琴友回馈券"));
        tap(dialog(), "琴友回馈券");
        // The hold is stored on the server as soon as the coupon is picked, before anything is
        // bought.
        waitUntil(() -> server.store.list("couponHolds").toString().contains("\"uid\":\"1001\",\"couponid\":\"5\""));
        tap(dialog().findViewById(R.id.close));
        BuyActivity buy = buy(page, "0.00");
        // Price 98 less the 10 coupon gives 88 to pay, with no balance to deduct.
        assertEquals("-10琴币", text(buy, R.id.couponprice));
        assertEquals("88琴币", text(buy, R.id.payprice));
        tap(buy.findViewById(R.id.buy));
        // The default payment method needs a client app that the test device lacks, so paying
        // stops at this toast.
        toast("您还未安装微信客户端,无法进行微信支付");
        tap(buy.findViewById(R.id.alilayout));
        tap(buy.findViewById(R.id.buy));
        // The payment SDK stub reports a cancel unless told otherwise, so the order stays at
        // status "0" and nothing is owned.
        toast("用户中途取消");
        assertEquals("0", order("1001", "201").get("status").getAsString());
        assertFalse(owns("1001", "201"));
        // Finished so the next buy() call picks up a fresh BuyActivity with the new balance.
        buy.finish();

        // giveBalance sets the balance rather than adding to it, as the balance-payment test
        // shows.
        server.store.giveBalance("1001", "100");
        BuyActivity paid = buy(page, "100.00");
        // Balance 100 covers the 88, so nothing is left to pay.
        assertEquals("0琴币", text(paid, R.id.payprice));
        tap(paid.findViewById(R.id.buy));
        tap(dialog(), "确认");
        waitUntil(() -> paid.isFinishing() && ((ActivityProductV1Binding) bind(page)).memberLayout.isShown());
        // 100 minus the 88 paid leaves 12.00.
        assertEquals("12.00", server.store.user("1001").get("balance").getAsString());
        assertTrue(owns("1001", "201"));
        assertTrue(text(page, R.id.overdue_date).endsWith("到期"));
        assertFalse(((ActivityProductV1Binding) bind(page)).toBuyBtn.isShown());
        tap(page.getWindow().getDecorView(), "《流水》第一段 散起");
        Intent lesson = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TvActivity.class.getName(), lesson.getComponent().getClassName());
        // The lesson row opens TvActivity for program "3".
        assertEquals("3", lesson.getStringExtra("id"));
    }

    @Test
    public void reloadAfterChoosingTwoYearsBuysTheYearShown() {
        ProductActivityV1 page = product("201");
        ActivityProductV1Binding b = bind(page);
        tap(b.priceTwoYear);
        // The two-year price is selected at this point; the login below causes the product page to
        // reload.
        assertTrue(b.priceTwoYear.isSelected());
        login(page, "1003");
        waitUntil(() -> b.loading.getVisibility() != View.VISIBLE);
        // The reload resets the choice to one year, so the buy page charges the one-year price of
        // 98.
        assertTrue(b.priceOneYear.isSelected());
        assertEquals("98琴币", text(buy(page, "0.00"), R.id.payprice));
    }

    @Test
    public void liveRoomRecommendationBoughtFromTheList() {
        ProductActivityV1 live = product("31");
        login(live, "1003");
        server.store.giveBalance("1003", "100");
        tap(((ActivityProductV1Binding) bind(live)).benefits);
        Activity list = next();
        assertTrue(list instanceof RecommendProductListActivity);
        // The benefits entry on live product "31" opens a list holding one recommended item.
        waitUntil(() -> screen(list).contains("相关商品(共1件)") && screen(list).contains("《流水》精讲 会员课"));
        tap(list.getWindow().getDecorView(), "抢购");
        Activity detail = next();
        assertTrue(detail instanceof RecommendProductActivity);
        waitUntil(() -> screen(detail).contains("从散起到滚拂"));
        tap(detail.findViewById(R.id.btn_buy));
        BuyActivity buy = (BuyActivity) next();
        waitUntil(() -> screen(buy).contains("余额抵扣(剩余100.00琴币)"));
        // The coupon line shows only the arrow, so no coupon is deducted and 98 is paid out of the
        // 100 balance.
        assertEquals(">", text(buy, R.id.coupontip));
        tap(buy.findViewById(R.id.buy));
        tap(dialog(), "确认");
        // A paid purchase closes the whole chain of list, detail and buy screens.
        waitUntil(() -> list.isFinishing() && detail.isFinishing() && buy.isFinishing());
        assertTrue(owns("1003", "201"));
        // 100 minus 98 leaves 2.00, and the goods bought is "201", not the live product "31".
        assertEquals("2.00", server.store.user("1003").get("balance").getAsString());
    }

    @Test
    public void topUpPaysOnlyWhenThePaymentServiceSaysPaid() {
        login(product("201"), "1001");
        Activity top = launch(RechargeActivity.class, new Intent());
        waitUntil(() -> screen(top).contains("30琴币"));
        assertEquals("0.00", text(top, R.id.balance));
        tap(top.findViewById(R.id.alilayout));
        tap(top.findViewById(R.id.buy));
        toast("用户中途取消");
        // The cancelled top-up still creates order "602", left unpaid at status "0".
        assertEquals("0", order("1001", "602").get("status").getAsString());

        // Makes the next pay call report success; it has no effect on the cancel that came before.
        PayTask.nextResultStatus = "9000";
        tap(top.findViewById(R.id.buy));
        waitUntil(top::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Activity again = launch(RechargeActivity.class, new Intent());
        // A freshly opened top-up screen reads the new balance of 30.00 from the server.
        waitUntil(() -> "30.00".equals(text(again, R.id.balance)));
    }

    @Test
    public void couponsAndExchangeCodes() {
        login(product("201"), "1001");
        Activity cards = launch(MyCardsActivity.class, new Intent());
        waitUntil(() -> screen(cards).contains("新人立减券"));
        tap(cards.getWindow().getDecorView(), "立即使用");
        Activity goods = next();
        assertTrue(goods instanceof CouponToGoodsActivity);
        // Using the new-user coupon lists the goods it applies to, with the original and reduced
        // price shown side by side.
        waitUntil(() -> screen(goods).contains("古琴名家大师课·指法精要") && screen(goods).contains("199 | 189"));

        tap(cards.getWindow().getDecorView(), "激活券(1)");
        waitUntil(() -> screen(cards).contains("兑换时长:30天"));
        tap(cards.findViewById(R.id.exchangelayout).findViewById(R.id.exchange));
        View exchange = dialog();
        ((EditText) exchange.findViewById(R.id.inputcode)).setText("WRONG000");
        tap(exchange.findViewById(R.id.exchange));
        // An unknown code leaves the same dialog open showing this toast, so the second code is
        // typed into the same field.
        toast("激活码不存在");
        ((EditText) exchange.findViewById(R.id.inputcode)).setText("QX8K2M7P");
        tap(exchange.findViewById(R.id.exchange));
        // The confirmation is a new dialog, and its text uses a full-width colon where the card
        // list uses a half-width one.
        waitUntil(() -> dialog() != exchange && texts(dialog()).contains("兑换时长：30天"));
        assertTrue(texts(dialog()).contains("兑换课程：《流水》精讲 会员课"));
        tap(dialog().findViewById(R.id.sure));
        toast("兑换成功");
        assertTrue(owns("1001", "201"));
        View unused = cards.findViewById(R.id.exchangelayout).findViewById(R.id.unuselayout);
        waitUntil(() -> !unused.isShown());
        // LocalDate.toString gives yyyy-MM-dd, so thirty days after today is matched in that
        // format.
        waitUntil(() -> screen(cards).contains("至" + LocalDate.now().plusDays(30) + "到期"));
    }

    @Test
    public void rightsAndOrdersOpenTheirGoods() {
        login(product("201"), "1001");
        MyEquityOrderActivity mine = launch(MyEquityOrderActivity.class, new Intent());
        waitUntil(() -> screen(mine).contains("古琴名家大师课·指法精要") && screen(mine).contains("到期时间:2025-05-01"));
        tap(mine.getWindow().getDecorView(), "古琴名家大师课·指法精要");
        Activity web = next();
        assertTrue(web instanceof WebViewActivity);
        // The rights row opens WebViewActivity, which starts a further activity carrying goods id
        // "301".
        assertEquals("301", shadowOf(web).getNextStartedActivity().getStringExtra("id"));

        tap(((MyOrderEquityBinding) bind(mine)).tabOrder);
        waitUntil(() -> screen(mine).contains("待支付") && screen(mine).contains("支付单号:T202405010800002"));
        // The order tab lists both an unpaid and a paid order.
        assertTrue(screen(mine).contains("已支付"));
    }

    @Test
    public void couponListFailureStillShowsBalanceAndPrice() {
        ProductActivityV1 page = product("201");
        login(page, "1003");
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Only calls to the couponList path fail with an IOException; every other request goes
        // through, so the product and balance still load.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/couponList")) throw new IOException("offline");
            return chain.proceed(chain.request());
        }).build());
        try {
            BuyActivity buy = buy(page, "0.00");
            // With no coupon list, the full 98 is charged.
            assertEquals("98琴币", text(buy, R.id.payprice));
            tap(buy.findViewById(R.id.buy));
            toast("您还未安装微信客户端,无法进行微信支付");
        } finally {
            // The original client is restored even if an assertion fails, so later tests are not
            // left without a coupon list.
            OkGo.getInstance().setOkHttpClient(client);
        }
    }

    @Test
    public void buyPageWithoutAProductClosesWithATip() {
        BuyActivity buy = launch(BuyActivity.class, new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class));
        // Without product extras the buy page closes itself during launch.
        assertTrue(buy.isFinishing());
        assertEquals("商品信息失效！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockedSongShowsTheBuyPrompt() {
        ProductActivityV1 page = product("201");
        login(page, "1001");
        ModelRouter.openModel(page, "12", "", "1101");
        toast("收费音频：商品信息缺失");
        // The locked audio shows only a toast; no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void couponRules_takeUseBestOrChosen() {
        ProductActivityV1 page = product("201");
        login(page, "1001");
        server.store.giveBalance("1001", "50");
        // The ¥10 coupon is already held and ready to use, while the ¥20 one still has to be
        // taken.
        waitUntil(() -> screen(page).contains("使用 | ¥10 | 领取 | ¥20"));
        tap(page.getWindow().getDecorView(), "¥20");
        waitUntil(() -> screen(page).contains("使用 | ¥10 | 使用 | ¥20"));
        // The first tap takes the ¥20 coupon; this second tap uses it and opens the buy page.
        tap(page.getWindow().getDecorView(), "¥20");
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BuyActivity buy = (BuyActivity) next();
        waitUntil(() -> screen(buy).contains("余额抵扣(剩余50.00琴币)"));
        assertEquals("-20琴币", text(buy, R.id.couponprice));
        assertEquals("-50琴币", text(buy, R.id.balanceminus));
        // 98 less the 20 coupon less the 50 balance leaves 28.
        assertEquals("28琴币", text(buy, R.id.payprice));
        assertEquals("优惠20琴币, 余额抵扣50琴币, 需支付", ((TextView) buy.findViewById(R.id.detail)).getHint().toString());
        tap(buy.findViewById(R.id.couponlayout));
        waitUntil(() -> texts(dialog()).contains("新人立减券"));
        // The coupon chooser leaves out a coupon that does not apply to this goods.
        assertFalse(texts(dialog()).contains("直播课体验券"));
        tap(dialog(), "新人立减券");
        // Switching to the ¥10 coupon gives 98 − 10 − 50 = 38.
        waitUntil(() -> "38琴币".equals(text(buy, R.id.payprice)));
        assertEquals("-10琴币", text(buy, R.id.couponprice));
    }

    @Test
    public void balancePaymentResults_shortIsRefused_alreadyOwnedCountsAsPaid() {
        ProductActivityV1 page = product("31");
        login(page, "1001");
        server.store.giveBalance("1001", "200");
        BuyActivity buy = buy(page, "200.00");
        assertEquals("0琴币", text(buy, R.id.payprice));
        // Lowering the balance to 10 after the buy page showed 200 makes the server refuse the
        // balance payment.
        server.store.giveBalance("1001", "10");
        tap(buy.findViewById(R.id.buy));
        tap(dialog(), "确认");
        toast("调起余额支付失败：余额不足，请先充值");
        assertFalse(owns("1001", "31"));

        JsonArray boughtElsewhere = new JsonArray();
        boughtElsewhere.add("37:31");
        // Marks goods "31" as owned directly in the store, as if it had been bought elsewhere.
        server.store.user("1001").add("bought", boughtElsewhere);
        server.store.giveBalance("1001", "200");
        tap(buy.findViewById(R.id.buy));
        tap(dialog(), "确认");
        waitUntil(buy::isFinishing);
        assertTrue(ShadowToast.showedToast("支付成功"));
        // The server treats the goods as already paid: the balance of 200 is not charged and no
        // order is stored for it.
        assertEquals("200", server.store.user("1001").get("balance").getAsString());
        assertNull(order("1001", "31"));
    }
}
