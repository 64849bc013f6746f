/*
 * Robolectric tests of the edge cases under the community flows: what a guest is refused, toggles
 * that must count once, and options offered only to a post's author. They also cover comment
 * validation, and how pages react to missing posts, users, ids and message parts. Like the job
 * tests, they act through the views and read the stub server's store to confirm what the server
 * kept. Two small helpers look up a stored comment by id and a user's follows. The last test adds
 * records to the store's message list and removes them again in a finally block.
 */
package com.evtetro.dygq.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.DynamicContentActivity;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.MessagelistActivity;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.databinding.FragmentMineV2Binding;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The rules the community jobs rest on: login gates, like and follow toggles, post options, comment rules, error replies. */
public class CommunityRulesTest extends CommunityTestBase {
    /**
     * Scans the whole stored comment list for the first object with this id and returns null when
     * none matches, so a deleted comment reads as null.
     */
    static JsonObject comment(String id) {
        return server.store.list("comments").asList().stream().map(c -> c.getAsJsonObject()).filter(c -> c.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    /**
     * Ids that the given user follows, as kept in the store.
     */
    static List<String> follows(String uid) { return server.store.keys(server.store.user(uid), "follows"); }

    @Test
    public void guestsAreSentToLoginToLikeFollowCommentOrReadMessages() {
        Activity index = tab(3);
        View recommended = feedPage(index, 0);
        opened(LoginActivityV1.class);
        // A guest's like opens the login page and leaves the seeded count of 26 on the server.
        row(recommended, "周末琴馆雅集，欢迎琴友来玩。").findViewById(R.id.zanlayout).performClick();
        assertTrue(opened(LoginActivityV1.class));
        assertEquals("26", server.store.item("feed", "5").get("likes").getAsString());
        click(recommended, "+关注");
        assertTrue(opened(LoginActivityV1.class));
        Activity post = launch(DynamicContentActivity.class, new Intent().putExtra("id", "5"));
        // A guest's comment is refused with a toast and the login page, and nothing reaches the
        // comments of post 5.
        send(post, "路过");
        assertEquals("请先登录~", ShadowToast.getTextOfLatestToast());
        assertTrue(opened(LoginActivityV1.class));
        assertTrue(comments("feed-5").isEmpty());
        Activity mine = tab(4);
        FragmentMineV2Binding b = DataBindingUtil.getBinding(((IndexActivity) mine).getSupportFragmentManager().findFragmentByTag("4").getView());
        b.onInfoLayout.messageView.performClick();
        assertTrue(opened(LoginActivityV1.class));
    }

    @Test
    public void postOptionsFollowBlockReportAndDeleteOwnPost() {
        login("1003");
        Activity index = tab(3);
        View recommended = feedPage(index, 0);
        View others = row(recommended, "周末琴馆雅集，欢迎琴友来玩。");
        others.findViewById(R.id.dolayout).performClick();
        // On another user's post, the menu keeps the delete option hidden.
        assertFalse(dialog().findViewById(R.id.deletelayout).isShown());
        click(dialog(), "取消关注");
        click(dialog(), "确认");
        // Waits for the store change and the toast together.
        waitUntil(() -> !follows("1003").contains("1002") && ShadowToast.showedToast("已取消关注"));
        row(recommended, "周末琴馆雅集，欢迎琴友来玩。").findViewById(R.id.dolayout).performClick();
        click(dialog(), "关注TA");
        waitUntil(() -> follows("1003").contains("1002") && ShadowToast.showedToast("已关注"));
        row(recommended, "周末琴馆雅集，欢迎琴友来玩。").findViewById(R.id.dolayout).performClick();
        dialog().findViewById(R.id.shield).performClick();
        // Blocking records 1002 in the blocks list of 1003.
        waitUntil(() -> server.store.keys(server.store.user("1003"), "blocks").contains("1002") && ShadowToast.showedToast("已屏蔽"));
        dialog().findViewById(R.id.feed_back).performClick();
        Intent report = shadowOf(app()).getNextStartedActivity();
        // The report page receives a referer naming post 5.
        assertEquals(FeedBackActivity.class.getName() + " page://app/dynamic/5", report.getComponent().getClassName() + " " + report.getStringExtra("page_referer"));
        // only the author is offered deletion, and a deleted post leaves the list and the server
        scrollTo(recommended, "新换了蚕丝弦，音色温润许多。");
        row(recommended, "新换了蚕丝弦，音色温润许多。").findViewById(R.id.dolayout).performClick();
        // On 1003's own post, the options for other users' posts are hidden and delete is offered.
        assertFalse(dialog().findViewById(R.id.no_self).isShown());
        dialog().findViewById(R.id.deletelayout).performClick();
        waitUntil(() -> server.store.item("feed", "2") == null);
        waitUntil(() -> !rows(recommended).contains("新换了蚕丝弦，音色温润许多。"));
    }

    @Test
    public void commentLikesCountOnceEmptyCommentsAreRefusedRepliesCanBeDeleted() {
        login("1002");
        Activity post = launch(DynamicContentActivity.class, new Intent().putExtra("id", "1"));
        View root = post.getWindow().getDecorView();
        // An empty comment is refused on the device with a toast. Text of only spaces is sent, and
        // the server's error is shown after the failure prefix. Either way, post 1 keeps its two
        // comments.
        send(post, "");
        assertEquals("请输入内容~", ShadowToast.getTextOfLatestToast());
        send(post, "   ");
        waitUntil(() -> "发表评论失败:评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, comments("feed-1").size());
        View mine = row(root, "期待视频");
        // Two taps on the support button of one comment leave its stored count at 3, which the
        // screen then shows.
        mine.findViewById(R.id.support).performClick();
        mine.findViewById(R.id.support).performClick();
        waitUntil(() -> comment("2").get("support").getAsString().equals("3"));
        shown(root, "3");
        // the author of a reply may delete it
        ((View) shown(root, "梅庵琴人 回复:  多练右手就顺了").getParent()).findViewById(R.id.more).performClick();
        dialog().findViewById(R.id.comment_delete).performClick();
        dialog().findViewById(R.id.sure).performClick();
        // The reply array is fetched once before waiting, so this check needs the server to empty
        // this same array in place.
        JsonArray replies = comment("1").getAsJsonArray("replylist");
        waitUntil(() -> replies.size() == 0);
        waitUntil(() -> find(root, "梅庵琴人 回复:  多练右手就顺了") == null);
    }

    @Test
    public void postPageWithoutAnIdClosesAndALikeMeanwhileDoesNotCrashIt() {
        // Built through a controller, so the finishing page can still be destroyed after the
        // broadcast.
        ActivityController<DynamicContentActivity> c = Robolectric.buildActivity(DynamicContentActivity.class, new Intent()).setup();
        assertTrue(c.get().isFinishing());
        assertEquals("动态信息缺失", ShadowToast.getTextOfLatestToast());
        // A like broadcast for post 5 is sent after the page has finished. The main looper is
        // idled to deliver it, and the test passes if nothing throws up to destroy.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent("DYNAMIC_ZAN").putExtra("id", "5").putExtra("likes", "27"));
        shadowOf(Looper.getMainLooper()).idle();
        c.destroy();
    }

    @Test
    public void missingPostsAndUsersAreReportedByTheServer() {
        login("1001");
        // Post 99 is not in the store, so the page closes with the load-failure toast.
        Activity gone = launch(DynamicContentActivity.class, new Intent().putExtra("id", "99"));
        waitUntil(gone::isFinishing);
        assertEquals("动态信息获取失败!", ShadowToast.getTextOfLatestToast());
        // Space 9999 is not in the store either, and its page shows a failure toast.
        launch(PersonActivity.class, new Intent().putExtra("spaceid", "9999"));
        waitUntil(() -> "加载空间数据失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void systemMessagesMarkAllReadThenClearAll() {
        login("1001");
        Activity list = launch(MessagelistActivity.class, new Intent());
        View root = list.getWindow().getDecorView();
        // The system tab starts with two unread messages, 4 and 5.
        click(root, "系统消息(2)");
        shown(root, "积分提醒");
        list.findViewById(R.id.do_message).performClick();
        // The first option, then confirm, sets status 2 on both system messages. Message 1, which
        // is not in that tab, keeps status 1.
        dialog().findViewById(R.id.tip1).performClick();
        dialog().findViewById(R.id.sure).performClick();
        waitUntil(() -> "2".equals(message("4").get("status").getAsString()) && "2".equals(message("5").get("status").getAsString()));
        // With nothing unread left, the tab title drops its count.
        shown(root, "系统消息");
        assertEquals("1", message("1").get("status").getAsString());
        list.findViewById(R.id.do_message).performClick();
        // The second option removes messages 4 and 5 from the store and the screen, and leaves
        // message 1.
        dialog().findViewById(R.id.tip2).performClick();
        dialog().findViewById(R.id.sure).performClick();
        waitUntil(() -> message("4") == null && message("5") == null);
        waitUntil(() -> find(root, "积分提醒") == null);
        assertTrue(message("1") != null);
    }

    @Test
    public void messagesWithoutTheirSenderOrContentStillList() {
        login("1001");
        // a follow from an account that is gone, and a purchase notice whose item is gone, arrive without that part
        JsonArray all = server.store.list("userMessages");
        // Both extra messages start as copies of message 1 and get the new ids 90 and 91.
        JsonObject follow = message("1").deepCopy(), buy = message("1").deepCopy();
        follow.addProperty("messageid", "90");
        // The follow keeps an empty content object, so the list has no sender details to show for
        // it.
        follow.add("content", new JsonObject());
        buy.addProperty("messageid", "91");
        buy.addProperty("type", "2");
        buy.addProperty("action", "buy");
        buy.addProperty("action2", "buy");
        buy.addProperty("subject", "你购买了");
        // The purchase notice becomes a type 2 message with no content at all.
        buy.remove("content");
        all.add(follow);
        all.add(buy);
        try {
            Activity list = launch(MessagelistActivity.class, new Intent());
            View root = list.getWindow().getDecorView();
            shown(root, "听泉 关注了你");
            // The expected tab label counts the store's unread type 2 messages, so it includes the
            // added purchase notice.
            long unread = all.asList().stream().filter(m -> m.getAsJsonObject().get("type").getAsString().equals("2") && m.getAsJsonObject().get("status").getAsString().equals("1")).count();
            click(root, "系统消息(" + unread + ")");
            shown(root, "消费记录");
        } finally {
            all.remove(follow);
            all.remove(buy);
        }
    }
}
