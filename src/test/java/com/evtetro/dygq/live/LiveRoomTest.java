/*
 * Drives the live class rooms against the test server's store and the IM SDK's listeners. Members
 * log in, buy and enter room 2, chat, and receive group and private messages built by reflection;
 * admins use the panel pages to mute, kick, change settings and manage products. Backend data is
 * changed with set under the store's lock, and purchases and real names are undone after each
 * test. Many static helpers here are also used by InteractClassTest.
 */
package com.evtetro.dygq.live;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveAdminActionActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.activity.LiveEventActivity;
import com.evtetro.dygq.module.live.live.LiveActiveActivity;
import com.evtetro.dygq.module.live.live.LivePushActivity;
import com.evtetro.dygq.music.im.chat.ChatManager;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lzy.okgo.OkGo;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import sj.keyboard.EmoticonsKeyBoard;

public class LiveRoomTest extends AppTest {
    static Context app() { return RuntimeEnvironment.getApplication(); }

    /** Logged in as the login screen leaves it (user row with the server's token), IM set up as IndexActivity does. */
    static void loginAs(String uid) {
        // Storage is mounted, the user is saved with a token the store issued, and audio, camera
        // and storage permissions are granted; initIm runs last, after the user is saved.
        ShadowEnvironment.setExternalStorageState("mounted");
        UserDao.currentUser = null;
        UserDao.saveUser(app(), new UserBean(uid, server.store.user(uid).get("username").getAsString(), server.store.login(uid)));
        shadowOf((Application) app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((MyApp) app()).initIm();
    }

    /** The user's purchase of the class, as the shop records it once paid. */
    static void bought(String uid, String liveId) {
        JsonObject u = server.store.user(uid);
        // The array is created on the first purchase. Entries are "43:" plus the live id, e.g.
        // "43:2" for room 2, which leave removes again.
        if (!u.has("bought")) set(u, "bought", new JsonArray());
        synchronized (server.store) { u.getAsJsonArray("bought").add("43:" + liveId); }
    }

    /** Changes stored data as the backend itself would, never while it answers a request. */
    static void set(JsonObject o, String key, Object value) {
        // A null value removes the key; a JsonElement goes in as it is, and anything else becomes
        // a string primitive, so set(o, "state", 1) stores "1".
        synchronized (server.store) {
            if (value == null) o.remove(key);
            else o.add(key, value instanceof JsonElement ? (JsonElement) value : new JsonPrimitive(value.toString()));
        }
    }

    @After
    public void leave() {
        // Undoes what enter and realName leave on users 1002 and 1003: the room-2 purchase and any
        // real name. JsonArray.remove compares by equality, so a new primitive finds the stored
        // entry.
        ChatManager.getInstance().release();
        for (String uid : new String[]{"1002", "1003"}) {
            JsonObject u = server.store.user(uid);
            synchronized (server.store) { if (u.has("bought")) u.getAsJsonArray("bought").remove(new JsonPrimitive("43:2")); }
            set(u, "realname", null);
        }
    }

    static JsonObject room(String id) {
        return server.store.obj("liveRooms").getAsJsonObject(id);
    }

    static LiveActiveActivity enter(String uid) {
        // Buys before logging in, launches room 2 as started (state 1) and fetches account info;
        // it returns only once the board sits in this room's window and accountInfo is set.
        bought(uid, "2");
        loginAs(uid);
        LiveActiveActivity room = launch(LiveActiveActivity.class, new Intent(app(), LiveActiveActivity.class).putExtra("id", "2").putExtra("state", "1"));
        room.fetchAccountInfo(null);
        waitUntil(() -> joined(room) && MyApp.accountInfo != null);
        return room;
    }

    /** In the class: the room shows the class's whiteboard, which the join brings up. */
    static boolean joined(Activity room) {
        // The board render view's root is this room's decor view only once the view is attached
        // inside this activity; before the join, or while in another room, they differ.
        return ChatManager.getInstance().getBoardController().getBoardRenderView().getRootView() == room.getWindow().getDecorView();
    }

    /** Types the text on the keyboard page the room opened and hands its result back to the room. */
    static void type(Activity room, String text) {
        // Peeks rather than takes the keyboard page's intent: next() takes it afterwards to start
        // the page, and the same intent later serves as the request whose result goes back to the
        // room.
        Intent req = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity kb = next();
        EmoticonsKeyBoard bar = kb.findViewById(R.id.ek_bar);
        bar.getEtChat().setText(text);
        bar.getBtnSend().performClick();
        // The keyboard page's result code and intent are delivered to the room as if that page had
        // returned.
        shadowOf(room).receiveResult(req, shadowOf(kb).getResultCode(), shadowOf(kb).getResultIntent());
        waitUntil(() -> true);
    }

    /** What the rows of the room's chat list show, each row as its adapter draws it. */
    static String chat(Activity room) {
        ListView list = room.findViewById(R.id.msglist).findViewById(R.id.swipe_target);
        assertTrue(list.isShown());
        StringBuilder out = new StringBuilder();
        // Each row is built fresh, with no recycled view, and starts on a new line, so a row reads
        // like "name | message | ".
        for (int i = 0; i < list.getAdapter().getCount(); i++) words(list.getAdapter().getView(i, null, list), out.append('\n'));
        return out.toString();
    }

    static void words(View v, StringBuilder out) {
        // Invisible and gone views are skipped with all their children; a TextView adds its text
        // and a " | " separator, and groups recurse in child order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) words(((ViewGroup) v).getChildAt(i), out);
    }

    /** A message another member sent, as the IM service hands it to this device. */
    static void receive(TIMConversationType type, String peer, String from, TIMElem elem) throws Exception {
        TIMMessage m = new TIMMessage();
        m.addElement(elem);
        // Sender and conversation are private fields of the SDK message, set by reflection so the
        // message looks as if that member sent it in that conversation.
        Field sender = TIMMessage.class.getDeclaredField("sender"), conv = TIMMessage.class.getDeclaredField("conversation");
        sender.setAccessible(true);
        conv.setAccessible(true);
        sender.set(m, from);
        conv.set(m, TIMManager.getInstance().getConversation(type, peer));
        // The message reaches the chat manager's listener directly, as a batch of one.
        ChatManager.getInstance().onNewMessages(Collections.singletonList(m));
        waitUntil(() -> true);
    }

    static TIMTextElem text(String s) {
        TIMTextElem e = new TIMTextElem();
        e.setText(s);
        return e;
    }

    static TIMCustomElem custom(String s) {
        TIMCustomElem e = new TIMCustomElem();
        // The payload is the string's bytes in the platform default charset.
        e.setData(s.getBytes());
        return e;
    }

    @Test
    public void joinLiveRoom() throws Exception {
        LiveActiveActivity room = enter("1003");
        assertTrue(screen(room).contains("《酒狂》指法精讲直播"));
        ViewGroup board = room.findViewById(R.id.live_board);
        // The board render view is the first child of the room's board container.
        assertSame(ChatManager.getInstance().getBoardController().getBoardRenderView(), board.getChildAt(0));
        realName(room, "张听泉");
        // The save goes through a request, so the test waits for the store to gain the name.
        waitUntil(() -> server.store.user("1003").has("realname"));
        assertEquals("张听泉", server.store.user("1003").get("realname").getAsString());
        room.onUserVideoAvailable("1002", true); // the teacher's camera, as the TRTC room reports it
        // The live view now holds a video view bound to the teacher's user id.
        assertEquals("1002", find(room.findViewById(R.id.live_view), TXCloudVideoView.class).getUserId());
        // Tapping the comment hint opens the keyboard page that type then fills.
        room.findViewById(R.id.commentview).findViewById(R.id.hint).performClick();
        type(room, "老师讲得真好");
        waitUntil(() -> chat(room).contains("张听泉 | 老师讲得真好"));
        // The nickname and text in a custom message's JSON are what the chat row shows.
        receive(TIMConversationType.Group, "2", "guqin_1001", custom("{\"msg\":\"第二段再慢一点\",\"nickName\":\"琴友小林\"}"));
        assertTrue(chat(room).contains("琴友小林 | 第二段再慢一点"));
        room.findViewById(R.id.btn_course_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.more_share).performClick(); // the share sheet opens the room's page in a browser
        waitUntil(() -> true);
        // Resets the debounce so the browser-row tap right after the share tap counts.
        pause();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.grid), "浏览器访问").performClick();
        // The browser row starts an intent whose data is the room's page on the site.
        assertEquals(server.base + "/live/2.html", shadowOf((Application) app()).getNextStartedActivity().getDataString());
    }

    /** Fills the real-name form the room opens for a user without one. */
    static void realName(Activity room, String name) {
        View form = room.findViewById(R.id.real_name_dialog);
        ((EditText) form.findViewById(R.id.name_input)).setText(name);
        // The name is checked when save is tapped: in roomCommands, two Latin letters bring the
        // 2-to-6-character rule toast.
        form.findViewById(R.id.save_btn).performClick();
    }

    /** A moment passes: the app takes taps within a second of the last one as one. */
    static void pause() {
        // With lastClickTime at 0, the next tap counts as more than a second after the last,
        // whatever the clock reads.
        CommonUtil.lastClickTime = 0;
    }

    /** A command the room's admin sends to the group; the room reloads its data from the backend on each. */
    static void command(Activity room, String text) throws Exception {
        receive(TIMConversationType.Group, "2", "guqin_1002", text(text));
        // The loading layout going away means the reload the command started has answered.
        waitUntil(() -> !room.findViewById(R.id.loadinglayout).isShown());
    }

    @Test
    public void roomCommands() throws Exception {
        LiveActiveActivity room = enter("1003");
        // User 1003 is not the room's admin, so confirming on the threshold page is refused with a
        // no-permission toast and the page closes.
        Activity notAdmin = adminPage(room, R.id.refreshThresholdlayout);
        notAdmin.findViewById(R.id.sure).performClick();
        waitUntil(notAdmin::isFinishing);
        assertEquals("无权操作", ShadowToast.getTextOfLatestToast());
        realName(room, "ab");
        assertEquals("请填写2~6个中文字", ShadowToast.getTextOfLatestToast());
        View input = room.findViewById(R.id.commentview).findViewById(R.id.hint);
        set(room("2"), "allow_message", "0");
        // Each command follows the stored change it announces, because the room reads the new
        // value from the backend, not from the message.
        command(room, "ALLOWMSG_STATUS_NO");
        waitUntil(() -> screen(room).contains("直播互动已关闭"));
        input.performClick();
        assertEquals("当前直播互动已关闭", ShadowToast.getTextOfLatestToast());
        set(room("2"), "allow_message", "1");
        command(room, "ALLOWMSG_STATUS_YES");
        waitUntil(() -> screen(room).contains("说两句吧~"));
        set(room("2"), "live_threshold", "200");
        command(room, "SYNCMSG_PERSONS_200");
        // With threshold 200, the online count must read 20 followed by one digit; the threshold
        // goes back to 120 afterwards.
        waitUntil(() -> screen(room).matches(".*在线:20\\d人.*"));
        set(room("2"), "live_threshold", "120");
        // A product recommendation carries its JSON after the prefix, and the room shows the
        // product's title at once.
        command(room, "PRODUCT_RECOMMEND_{\"id\":\"4310\",\"typeId\":\"202\",\"title\":\"梅庵派直播课全集\"}");
        assertTrue(screen(room).contains("梅庵派直播课全集"));
        // A custom message without msg adds no chat row.
        receive(TIMConversationType.Group, "2", "guqin_1001", custom("{\"nickName\":\"琴友小林\"}"));
        assertFalse(chat(room).contains("琴友小林"));
        // A private KICK to this viewer's IM id closes the room with the leave toast.
        receive(TIMConversationType.C2C, "guqin_1003", "guqin_1002", text("KICK"));
        assertTrue(room.isFinishing());
        assertEquals("你已离开直播", ShadowToast.getTextOfLatestToast());
    }

    /** The admin's panel, opened over the room as the room's admin button does, and the page its button leads to. */
    static Activity adminPage(LiveActiveActivity room, int button) {
        // Opens the admin panel for room 2 with 1002 as admin, passing whether chat is allowed as
        // read from the stored room. Waiting for panel text makes sure it has loaded before the
        // button is tapped.
        LiveAdminActionActivity.start(room, "EVENT_TIC", "2", "1002", "1002", "1".equals(room("2").get("allow_message").getAsString()), "", 0);
        Activity panel = next();
        waitUntil(() -> screen(panel).contains("人"));
        panel.findViewById(button).performClick();
        return next();
    }


    /** The row of a list that shows the text. */
    static View row(ViewGroup list, String text) {
        // A row matches if any text in it contains the text, and the first such row is returned; a
        // miss fails with every text of the list in the message.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    @Test
    public void moderateRoom() throws Exception {
        LiveActiveActivity room = enter("1002");
        // Admin 1002 opens the members page, where in lists present members and out lists kicked
        // ones.
        Activity members = adminPage(room, R.id.plistlayout);
        ListView in = members.findViewById(R.id.inlist), out = members.findViewById(R.id.outlist);
        waitUntil(() -> texts(in).contains("琴友小林"));
        row(in, "琴友小林").findViewById(R.id.actionmsg).performClick();
        // The mute shows on the row and in the room's muted map; the second tap removes the entry.
        waitUntil(() -> texts(in).contains("已禁言"));
        assertTrue(room("2").getAsJsonObject("muted").has("1001"));
        row(in, "琴友小林").findViewById(R.id.actionmsg).performClick();
        waitUntil(() -> !room("2").getAsJsonObject("muted").has("1001"));
        List<String> to = new ArrayList<>(); // the peers of the messages the IM hub hands out
        // Records the peer of the first message in every batch the IM hands out; add returns true,
        // so && false makes the listener always return false.
        TIMManager.getInstance().addMessageListener(ms -> to.add(ms.get(0).getConversation().getPeer()) && false);
        row(in, "听泉").findViewById(R.id.actionroom).performClick();
        // The kick asks for confirmation. Afterwards the member is in the out list, the store
        // lists 1003 as kicked from room 2, and a message has gone to guqin_1003.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitUntil(() -> texts(out).contains("听泉"));
        assertFalse(texts(in).contains("听泉"));
        assertTrue(server.store.obj("liveKicks").getAsJsonArray("2").contains(new JsonPrimitive("1003")));
        assertTrue(to.toString(), to.contains("guqin_1003")); // the viewer's IM id, which gets the KICK
        // Tapping the kicked row lets the member back, which empties the room's kick list.
        row(out, "听泉").performClick();
        waitUntil(() -> server.store.obj("liveKicks").getAsJsonArray("2").size() == 0);

        Activity allow = adminPage(room, R.id.allowmsglayout);
        // Closing chat for the room stores allow_message 0 and marks 1001 in muted with "1";
        // opening it again empties muted entirely.
        allow.findViewById(R.id.close).performClick();
        waitUntil(allow::isFinishing);
        assertEquals("0", room("2").get("allow_message").getAsString());
        assertEquals("1", room("2").getAsJsonObject("muted").get("1001").getAsString());
        allow = adminPage(room, R.id.allowmsglayout);
        allow.findViewById(R.id.open).performClick();
        waitUntil(allow::isFinishing);
        assertEquals("1", room("2").get("allow_message").getAsString());
        assertEquals(0, room("2").getAsJsonObject("muted").size());

        receive(TIMConversationType.Group, "2", "guqin_1001", custom("{\"msg\":\"几点下课\",\"nickName\":\"琴友小林\"}")); // the row's action acts on the sender
        ListView chat = room.findViewById(R.id.msglist).findViewById(R.id.swipe_target);
        // The last row is the message just received, and its action button opens the dialog for
        // that member.
        chat.getAdapter().getView(chat.getAdapter().getCount() - 1, null, chat).findViewById(R.id.action).performClick();
        TextView mute = ShadowDialog.getLatestDialog().findViewById(R.id.do_shutup);
        waitUntil(() -> "禁言".contentEquals(mute.getText()) && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0); // the status requests have answered
        // A single-member mute stores "0" for 1001, unlike the "1" from the room-wide close;
        // tapping again removes the entry.
        mute.performClick();
        waitUntil(() -> "已禁言".contentEquals(mute.getText()));
        assertEquals("0", room("2").getAsJsonObject("muted").get("1001").getAsString());
        mute.performClick();
        waitUntil(() -> room("2").getAsJsonObject("muted").size() == 0);
    }

    static JsonObject recommend(String id) {
        // Scans the store's recommendations linearly by id and returns null when none matches.
        for (JsonElement e : server.store.list("liveRecommends")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** Taps a button of a product's row in the admin's product list and confirms it. */
    static void product(LiveActiveActivity room, String title, int button) {
        // Each call opens a fresh admin panel and product page, so it can be repeated for several
        // buttons; it returns only after the confirm page finishes.
        ViewGroup list = adminPage(room, R.id.recommendProducts).findViewById(R.id.recommendProductList);
        waitUntil(() -> texts(list).contains(title));
        row(list, title).findViewById(button).performClick();
        Activity action = next();
        action.findViewById(R.id.sure).performClick();
        waitUntil(action::isFinishing);
    }

    @Test
    public void adminSettings() {
        LiveActiveActivity room = enter("1002");
        set(room("2"), "live_threshold", "150");
        // Threshold 150 is stored first; confirming the threshold page makes the room show an
        // online count from 150 to 159, and the store then goes back to 120.
        Activity threshold = adminPage(room, R.id.refreshThresholdlayout);
        threshold.findViewById(R.id.sure).performClick();
        waitUntil(() -> screen(room).matches(".*在线:15\\d人.*"));
        set(room("2"), "live_threshold", "120");

        product(room, "梅庵派大师课·年卡", R.id.btnPutOnSale);
        // Put on sale sets status 1, recommend sets is_recommend 1 after its toast, and pull off
        // sets status 0.
        assertEquals("1", recommend("2").get("status").getAsString());
        product(room, "梅庵派大师课·年卡", R.id.btnRecommend);
        assertEquals("推荐成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> "1".equals(recommend("2").get("is_recommend").getAsString()));
        product(room, "梅庵派大师课·年卡", R.id.btnPullOfSale);
        assertEquals("0", recommend("2").get("status").getAsString());
    }

    @Test
    public void refusedSaleChangeCanBeRetried() {
        LiveActiveActivity room = enter("1002");
        ViewGroup list = adminPage(room, R.id.recommendProducts).findViewById(R.id.recommendProductList);
        waitUntil(() -> texts(list).contains("梅庵派直播课全集"));
        row(list, "梅庵派直播课全集").findViewById(R.id.btnPullOfSale).performClick();
        Activity action = next();
        // Recommendation 1 is the product named in the list row, and its stored record is edited
        // while the confirm page is open.
        JsonObject rec = recommend("1");
        set(rec, "liveid", "3"); // meanwhile the product moved to another class, so the server refuses this room's admin
        // The finally block restores liveid 2 and status 1 whether or not the test passes, since
        // later tests expect this product on sale in room 2.
        try {
            action.findViewById(R.id.sure).performClick();
            // A refused request leaves the confirm page open with the server-failure toast, so the
            // same confirm can be sent again.
            waitUntil(() -> "请求服务器数据失败！".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(action.isFinishing());
            set(rec, "liveid", "2");
            action.findViewById(R.id.sure).performClick(); // a second confirm is sent again
            waitUntil(action::isFinishing);
            assertEquals("0", rec.get("status").getAsString());
        } finally {
            set(rec, "liveid", "2");
            set(rec, "status", "1");
        }
    }

    @Test
    public void otherRoomTypes() throws Exception {
        loginAs("1003");
        set(server.store.item("43", "6"), "state", "1"); // the teacher starts the class
        // Built through a controller instead of launch, so the finally block can destroy it.
        ActivityController<LivePushActivity> c = Robolectric.buildActivity(LivePushActivity.class, new Intent(app(), LivePushActivity.class).putExtra("roomid", "6")).setup();
        try {
            Activity push = c.get();
            // The room is ready once its title shows and the thumb view has been made invisible.
            waitUntil(() -> screen(push).contains("右手八法入门公开课") && push.findViewById(R.id.thumb_view).getVisibility() == View.INVISIBLE);
        } finally {
            c.destroy(); // the room closes, so its IM listener takes no later test's messages
            set(server.store.item("43", "6"), "state", "0");
        }
        // State 2 opens event 5 as a replay.
        Activity replay = launch(LiveEventActivity.class, new Intent(app(), LiveEventActivity.class).putExtra("id", "5").putExtra("state", "2"));
        waitUntil(() -> screen(replay).contains("古琴调弦与定音答疑"));
        set(server.store.item("43", "5"), "state", "1"); // the event goes live: the viewer joins, and the admin's kick reaches "guqin_" + uid
        try {
            Activity live = launch(LiveEventActivity.class, new Intent(app(), LiveEventActivity.class).putExtra("id", "5").putExtra("state", "1"));
            Field joined = ChatManager.class.getDeclaredField("groupId"); // set once the viewer has logged in and joined; an earlier room's login can linger until then
            joined.setAccessible(true);
            // Polls the private groupId until it is "5"; a reflection error fails the test instead
            // of being swallowed.
            waitUntil(() -> { try { return "5".equals(joined.get(ChatManager.getInstance())); } catch (IllegalAccessException e) { throw new AssertionError(e); } });
            // The KICK is sent only after that, so it is handled by event 5 and not by an earlier
            // room.
            receive(TIMConversationType.C2C, "guqin_1003", "guqin_1002", text("KICK"));
            waitUntil(live::isFinishing);
            assertEquals("你已离开直播", ShadowToast.getTextOfLatestToast());
        } finally {
            set(server.store.item("43", "5"), "state", "2");
        }
    }
}
