/*
 * Robolectric tests that drive the community screens against a stub server, checking both what the
 * views show and what the server's store holds afterwards. Each test logs in a seeded user, opens
 * an index tab or launches an activity, and acts through clicks and typed text. Server replies
 * arrive asynchronously, so the tests poll with waitUntil instead of asserting right away. Some
 * store records are fetched before an action and read again after it, so those checks only pass if
 * the server changes the same objects in place. The expected texts and counts come from the
 * store's seeded posts, comments, follows and messages.
 */
package com.evtetro.dygq.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.DynamicContentActivity;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.MessageExpandlistActivity;
import com.evtetro.dygq.activity.SharetoDynamicActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.databinding.FragmentMineV2Binding;
import com.evtetro.dygq.databinding.PersonActivityBinding;
import com.evtetro.dygq.ui.webview.DyanWebView;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Community feed, publishing, posts and comments, user spaces, messages. */
public class CommunityJobsTest extends CommunityTestBase {
    @Test
    public void feedShowsFollowedAndRecommendedPostsAndLikes() {
        login("1001");
        Activity index = tab(3);
        View followed = feedPage(index, 1);
        View post = row(followed, "周末琴馆雅集，欢迎琴友来玩。");
        // The followed feed must hold exactly these two posts, in this order.
        assertEquals(List.of("周末琴馆雅集，欢迎琴友来玩。", "今晚弹了一遍《流水》，七十二滚拂终于顺了。"), rows(followed));
        // a like counts once, here and on the server
        JsonObject feed = server.store.item("feed", "5");
        post.findViewById(R.id.zanlayout).performClick();
        waitUntil(() -> feed.get("likes").getAsString().equals("27"));
        // The row is looked up again, in case the list rebound after the like and the old view is
        // no longer the shown one.
        post = row(followed, "周末琴馆雅集，欢迎琴友来玩。");
        assertEquals("27", ((TextView) post.findViewById(R.id.zannum)).getText().toString());
        // A second tap on an already liked post must leave both the view and the server at 27,
        // neither adding nor removing a like.
        post.findViewById(R.id.zanlayout).performClick();
        assertEquals("27", ((TextView) row(followed, "周末琴馆雅集，欢迎琴友来玩。").findViewById(R.id.zannum)).getText().toString());
        assertEquals("27", feed.get("likes").getAsString());
        // recommended: every post, and the musicians with their follow state; unfollowing empties the followed feed
        click(index.findViewById(R.id.topbar), "推荐");
        View recommended = feedPage(index, 0);
        // Recommended lists every post in the store, so its row count must reach the store's feed
        // size.
        waitUntil(() -> rows(recommended).size() == server.store.items("feed").size());
        click(recommended, "已关注");
        // Unfollowing takes a confirmation in a dialog before anything reaches the server.
        click(dialog(), "确认");
        shown(recommended, "+关注");
        assertFalse(server.store.keys(server.store.user("1001"), "follows").contains("1002"));
        // With 1002 unfollowed, the followed feed has no rows and shows its empty-content layout.
        // Following again from recommended brings back its two posts.
        waitUntil(() -> rows(followed).isEmpty() && followed.findViewById(R.id.nocontentlayout).isShown());
        click(recommended, "+关注");
        shown(recommended, "已关注");
        assertTrue(server.store.keys(server.store.user("1001"), "follows").contains("1002"));
        waitUntil(() -> rows(followed).size() == 2 && !followed.findViewById(R.id.nocontentlayout).isShown());
    }

    @Test
    public void publishPostWithPictureAndSharePageToFeed() throws Exception {
        login("1003");
        Activity index = tab(3);
        feedPage(index, 1).findViewById(R.id.write).performClick();
        Activity publish = next();
        // The feed size is taken before publishing so the test can check that exactly one new item
        // was stored.
        int before = server.store.items("feed").size();
        // an empty post is refused
        publish.findViewById(R.id.save).performClick();
        // Saving with no text shows the prompt toast and stores nothing.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.input)).setText("新斫了一张仲尼式。");
        File png = new File(app().getCacheDir(), "qin.png");
        // Downloads the stub server's image into the app cache, so the picker result points at a
        // real file on disk.
        Files.write(png.toPath(), new URL(server.base + "/img/feed/qin.png").openStream().readAllBytes());
        publish.findViewById(R.id.pickpic).performClick();
        // Answers the intent the pick button started with that file's URI, as a gallery app would.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // the picture joins the row on the main thread, not behind the adapter's back
        RecyclerView.Adapter<?> row = ((RecyclerView) publish.findViewById(R.id.piclayout)).getAdapter();
        // Polls every 10 ms, for at most 5 seconds, while the main looper has nothing queued. When
        // it stops, the background handling of the picture has posted work back, and the adapter
        // count is read at that moment.
        for (long end = System.currentTimeMillis() + 5000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) Thread.sleep(10);
        assertEquals(1, row.getItemCount());
        waitUntil(() -> publish.findViewById(R.id.piclayout).getVisibility() == View.VISIBLE);
        publish.findViewById(R.id.save).performClick();
        // The page finishes once the post is accepted.
        waitUntil(publish::isFinishing);
        assertEquals(before + 1, server.store.items("feed").size());
        // The new post is the first item of the store's feed list.
        JsonObject post = server.store.items("feed").get(0);
        assertEquals("新斫了一张仲尼式。", post.get("content").getAsString());
        // The picture was uploaded before saving, so the post refers to a URL under the upload
        // endpoint rather than to the local file.
        assertTrue(post.getAsJsonObject("data").getAsJsonArray("pic").get(0).getAsString().startsWith(server.base + "/api/ossUpload"));
        // a share page opened without its share closes instead of crashing
        assertTrue(launch(SharetoDynamicActivity.class, new Intent()).isFinishing());
        // a web page shared to the feed
        String url = server.base + "/page/yaji?from=app";
        Activity page = launch(WebViewActivity.class, new Intent().putExtra("url", url).putExtra("title", "琴社雅集"));
        WebView wv = ((DyanWebView) page.findViewById(R.id.webview)).get();
        // The WebView shadow gets the url as history and is told that loading reached 100 percent,
        // so the page acts as fully loaded before its menu is opened.
        shadowOf(wv).pushEntryToHistory(url);
        shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 100);
        page.findViewById(R.id.more).performClick();
        // The share option of the page menu opens the share page as the next activity.
        click(dialog(), "转到动态");
        Activity share = next();
        ((EditText) share.findViewById(R.id.input)).setText("这个月一起去雅集吧");
        share.findViewById(R.id.publish).performClick();
        waitUntil(share::isFinishing);
        JsonObject shared = server.store.items("feed").get(0);
        // Type and shared URL are joined into one string, so a single assertion checks both
        // fields.
        assertEquals("share_url/" + url, shared.get("type").getAsString() + "/" + shared.getAsJsonObject("data").get("url").getAsString());
        click(index.findViewById(R.id.topbar), "我的动态");
        View mine = feedPage(index, 2);
        // The own-posts tab of 1003 lists the share and the new post ahead of the two seeded ones.
        waitUntil(() -> rows(mine).equals(List.of("这个月一起去雅集吧", "新斫了一张仲尼式。", "《阳关三叠》入门很合适。", "新换了蚕丝弦，音色温润许多。")));
        // The shared post carries the repost label in the list.
        shown(mine, "转发了");
    }

    @Test
    public void postDetailCommentReplyAndDelete() {
        login("1001");
        Activity index = tab(3);
        View followed = feedPage(index, 1);
        // the comment button of a post opens its comments, and a new comment counts on the post
        row(followed, "周末琴馆雅集，欢迎琴友来玩。").findViewById(R.id.commentlayout).performClick();
        Activity commentsOf5 = next();
        send(commentsOf5, "几点开始？");
        // Post 5 starts with no comments, so its stored list becomes exactly the one sent.
        waitUntil(() -> comments("feed-5").equals(List.of("几点开始？")));
        shown(commentsOf5.getWindow().getDecorView(), "几点开始？");
        // The comment count on the followed feed row updates without the feed being reopened.
        waitUntil(() -> ((TextView) row(followed, "周末琴馆雅集，欢迎琴友来玩。").findViewById(R.id.commentnum)).getText().toString().equals("1"));
        // a post and its comments
        scrollTo(followed, "今晚弹了一遍《流水》，七十二滚拂终于顺了。");
        click(followed, "今晚弹了一遍《流水》，七十二滚拂终于顺了。");
        Activity post = next();
        View root = post.getWindow().getDecorView();
        shown(root, "今晚弹了一遍《流水》，七十二滚拂终于顺了。");
        shown(root, "滚拂段落很难，佩服！");
        // comment
        send(post, "我也卡在第七段");
        shown(root, "我也卡在第七段");
        // The new comment is appended after the two seeded comments of post 1.
        assertEquals(List.of("滚拂段落很难，佩服！", "期待视频", "我也卡在第七段"), comments("feed-1"));
        // reply to 听泉's comment
        row(root, "滚拂段落很难，佩服！").findViewById(R.id.reply).performClick();
        send(post, "慢练就好");
        shown(root, "琴友小林 回复:  慢练就好");
        // delete my own comment
        row(root, "期待视频").findViewById(R.id.more).performClick();
        // Deleting takes two dialog steps: the delete option, then the confirmation.
        dialog().findViewById(R.id.comment_delete).performClick();
        dialog().findViewById(R.id.sure).performClick();
        waitUntil(() -> find(root, "期待视频") == null);
        assertEquals(List.of("滚拂段落很难，佩服！", "我也卡在第七段"), comments("feed-1"));
    }

    @Test
    public void userSpaceFollowFansAndWorks() {
        login("1001");
        Activity index = tab(3);
        // The author area of a feed row opens that author's space, here the space of 1002.
        row(feedPage(index, 1), "周末琴馆雅集，欢迎琴友来玩。").findViewById(R.id.personlayout).performClick();
        Activity person = next();
        View root = person.getWindow().getDecorView();
        shown(root, "梅庵派传人，教琴二十年");
        // works and posts of the space
        for (String work : List.of("名家打谱专栏", "2首谱", "琴韵夜听", "3首曲", "谈梅庵派的流畅与绰注")) shown(root, work);
        // The space lists two posts of its owner.
        waitUntil(() -> rows(root).size() == 2);
        scrollTo(root, "周末琴馆雅集，欢迎琴友来玩。");
        shown(root, "周末琴馆雅集，欢迎琴友来玩。");
        // Unfollowing needs the confirmation dialog, while following again takes one tap and is
        // then awaited on the server.
        click(root, "已关注");
        click(dialog(), "确认");
        shown(root, "+关注");
        assertFalse(server.store.keys(server.store.user("1001"), "follows").contains("1002"));
        click(root, "+关注");
        waitUntil(() -> server.store.keys(server.store.user("1001"), "follows").contains("1002"));
        shown(root, "已关注");
        // The fans counter opens the fans list, where the seeded fan appears.
        click(root, "2 粉丝");
        Activity fans = next();
        shown(fans.getWindow().getDecorView(), "听泉");
        // The binding is found through a view inside it, which gives the test the collection
        // button.
        PersonActivityBinding b = DataBindingUtil.findBinding(person.findViewById(R.id.opus_scores));
        b.btnCollectSongText.performClick();
        Activity his = next();
        shown(his.getWindow().getDecorView(), "琴韵夜听");
    }

    @Test
    public void messagesOpenReadAndDelete() {
        login("1001");
        Activity index = tab(4);
        // The Mine tab's fragment is found by its tag "4", and its data binding is reached through
        // its root view.
        FragmentMineV2Binding mine = DataBindingUtil.getBinding(((IndexActivity) index).getSupportFragmentManager().findFragmentByTag("4").getView());
        mine.onInfoLayout.messageView.performClick();
        Activity list = next();
        View root = list.getWindow().getDecorView();
        // The interaction tab title carries the unread count, which drops from 2 to 1 once the
        // comment entry is opened.
        shown(root, "互动消息(2)");
        shown(root, "听泉 关注了你");
        clickItem(root, "评论");
        shown(root, "互动消息(1)");
        // The comment list is built by hand from the started intent, so the test holds its
        // controller and can pause and resume it.
        Intent open = shadowOf(app()).getNextStartedActivity();
        ActivityController<MessageExpandlistActivity> c = Robolectric.buildActivity(MessageExpandlistActivity.class, open).setup();
        View comments = c.get().getWindow().getDecorView();
        View row = row(comments, "梅庵琴人 评论了你的动态");
        // While the list stays open the message keeps status 1. Only leaving it writes status 2.
        assertEquals("1", message("2").get("status").getAsString());
        // a message opens what it is about
        clickItem(comments, "梅庵琴人 评论了你的动态");
        Intent about = shadowOf(app()).getNextStartedActivity();
        // Class name and id are compared as one string: the message opens post 3.
        assertEquals(DynamicContentActivity.class.getName() + " 3", about.getComponent().getClassName() + " " + about.getStringExtra("id"));
        // leaving the list marks what was seen read; a swipe deletes a message
        c.pause();
        waitUntil(() -> message("2").get("status").getAsString().equals("2"));
        c.resume();
        // The row found before the pause is reused for the swipe that reveals delete.
        swipeLeft(row);
        click(comments, "删除");
        waitUntil(() -> message("2") == null);
        waitUntil(() -> find(comments, "梅庵琴人 评论了你的动态") == null);
    }
}
