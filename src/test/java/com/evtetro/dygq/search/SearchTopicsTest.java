/*
 * Robolectric tests of the qin-player, piece-topic, dictionary and search screens, checked against
 * the text served by the stub backend through AccountTestBase. Screens are started through open,
 * which points the intent at the class and hands it to launch, and checks poll with waitUntil.
 * Because waitUntil does not move the clock, most conditions start with ticked(), which advances
 * the main looper by 100 ms on each check so that timed refresh steps can finish. Logging in and
 * tapping by text reuse CoursesTest's helpers.
 */
package com.evtetro.dygq.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.QuTopicIndexActivity;
import com.evtetro.dygq.activity.SearchIndexActivity;
import com.evtetro.dygq.activity.SearchResultActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.activity.ZhengrenIndexActivity;
import com.evtetro.dygq.activity.ZhengrenTopicsActivity;
import com.evtetro.dygq.activity.ZrContentlistActivity;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.adapter.TabPagerAdapter;
import com.evtetro.dygq.bean.gson.record.RecordZhengNewsListBean;
import com.evtetro.dygq.databinding.FragmentIndexV2Binding;
import com.evtetro.dygq.history.ZhengNewsRecordStore;
import com.evtetro.dygq.module.search.SearchHistoryDao;
import com.evtetro.dygq.module.search.SearchZrResultFragment;
import com.evtetro.dygq.account.AccountTestBase;
import com.evtetro.dygq.courses.CoursesTest;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.ui.self.HistoryView;
import com.evtetro.dygq.ui.self.topbar.SearchIndexTopbar;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Qin players, piece topics, the dictionary, search. */
@Config(qualifiers = "h2400dp")
public class SearchTopicsTest extends AccountTestBase {

    static <T extends Activity> T open(Class<T> cls, Intent i) {
        // setClass makes the intent target cls, so callers pass only the extras.
        return launch(cls, i.setClass(RuntimeEnvironment.getApplication(), cls));
    }

    /** Lets the app's timed steps (pull-to-refresh animations) run: waitUntil alone doesn't advance the clock. */
    static boolean ticked() {
        // Returns true so that it can come first in an && condition and advance the clock on every
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    @Test
    public void playerIndexListsKindsWithPlayers() {
        Activity a = open(ZhengrenIndexActivity.class, new Intent());
        waitUntil(() -> screen(a).contains("管平湖") && screen(a).contains("近现代琴家"));
        // Adds favorite "18:1" to user 1001 before login, so that the topics screen in Mode 1 has
        // an entry to list.
        server.store.user("1001").getAsJsonArray("favorites").add("18:1");
        CoursesTest.login("1001", "琴友小林");
        Activity mine = open(ZhengrenTopicsActivity.class, new Intent().putExtra("Mode", 1));
        waitUntil(() -> screen(mine).contains("管平湖"));
        // The screen text is the failure message, so a failing run shows what was on screen.
        assertTrue(screen(mine), !screen(mine).contains("暂无内容"));
    }

    /** A qin player's song list opened without its model id says so and closes, instead of crashing. */
    @Test
    public void playerSongListWithoutModelCloses() {
        // Without a model id, the screen must already be finishing right after launch and must
        // show the failure toast.
        assertTrue(open(ZrContentlistActivity.class, new Intent().putExtra("zhengrenid", "1")).isFinishing());
        assertEquals("琴人信息失败，请退出后重试！", ShadowToast.getTextOfLatestToast());
    }

    /** A news item read on another screen shows as read on an open qin player's news tab. */
    @Test
    public void playerNewsReadElsewhereShowsAsRead() {
        Activity a = open(ZhengrenActivity.class, new Intent().putExtra("zhengrenid", "2"));
        waitUntil(() -> ticked() && screen(a).contains("琴快讯"));
        CoursesTest.tap(a, "琴快讯");
        View news = a.findViewById(R.id.z_news);
        waitUntil(() -> ticked() && texts(news).contains("虞山吴派琴学研讨会在常熟举行"));
        // Saving news record 1102 from outside the screen must hide the new-marker on that item in
        // the open tab.
        ZhengNewsRecordStore.saveZhengNews(a, new RecordZhengNewsListBean("1102"));
        waitUntil(() -> ticked() && news.findViewById(R.id.iv_news_new).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void topicIndexShowsTopicsOfTheFirstLetter() {
        Activity a = open(QuTopicIndexActivity.class, new Intent());
        waitUntil(() -> screen(a).contains("广陵散"));
        // Tapping the letter Y switches the list to topics under that letter.
        CoursesTest.tap(a, "Y");
        waitUntil(() -> screen(a).contains("阳关三叠"));
    }

    @Test
    public void dictionaryTabListsEntryTypes() {
        // Privacy consent is recorded first, so that the index opens without a consent prompt.
        new SettingsStore(RuntimeEnvironment.getApplication()).markPrivacyAgreed();
        Activity a = open(IndexActivity.class, new Intent().putExtra("isNative", true));
        waitUntil(() -> screen(a).contains("琴学字典"));
        // The pager belongs to the fragment tagged "0" and is reached through that fragment's data
        // binding.
        ViewPager pager = ((FragmentIndexV2Binding) DataBindingUtil.getBinding(((IndexActivity) a).getSupportFragmentManager().findFragmentByTag("0").getView())).pager;
        int i = 0;
        while (!"琴学字典".equals(pager.getAdapter().getPageTitle(i).toString())) i++;
        pager.setCurrentItem(i);
        waitUntil(() -> ticked() && screen(a).contains("虞山派"));
        assertTrue(screen(a).contains("右手指法"));
    }

    @Test
    public void searchWithOnlyATopicShowsTheTopic() {
        Activity a = open(SearchResultActivity.class, new Intent().putExtra("keyword", "秋江"));
        TabPagerAdapter tabs = (TabPagerAdapter) ((ViewPager) a.findViewById(R.id.contentlayout)).getAdapter();
        // Tab 0 must show the topic 平沙落雁 for the keyword 秋江, not the empty-content message.
        waitUntil(() -> ticked() && texts(tabs.getItem(0).getView()).contains("平沙落雁"));
        assertTrue(texts(tabs.getItem(0).getView()).toString(), !texts(tabs.getItem(0).getView()).contains("暂无内容"));
    }

    @Test
    public void newPlayerSearchWithoutPlayersDropsTheEarlierOnes() {
        Activity a = open(SearchResultActivity.class, new Intent().putExtra("type", 5).putExtra("keyword", "管平湖"));
        // Type 5 opens the results on tab 5, the qin-player results fragment.
        SearchZrResultFragment players = (SearchZrResultFragment) ((TabPagerAdapter) ((ViewPager) a.findViewById(R.id.contentlayout)).getAdapter()).getItem(5);
        waitUntil(() -> ticked() && texts(players.getView()).contains("管平湖"));
        // what the top bar's search posts to the open result tabs
        players.doMusic(new SearchHistoryDao.SearchHistoryItem("秋江"));
        waitUntil(() -> ticked() && !texts(players.getView()).contains("管平湖"));
    }

    @Test
    public void searchShowsHotWordsResultsAndHistory() {
        Activity s = open(SearchIndexActivity.class, new Intent());
        waitUntil(() -> screen(s).contains("广陵散"));
        SearchIndexTopbar bar = s.findViewById(R.id.topbar);
        // A search of blank text must start no screen.
        bar.search.setText("  ");
        bar.findViewById(R.id.search_button).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        GridView hot = s.findViewById(R.id.hotlayout);
        // Taps the hot-word cell whose text contains 流水, which opens the result screen.
        for (int i = 0; i < hot.getChildCount(); i++) if (texts(hot.getChildAt(i)).contains("流水")) hot.getChildAt(i).performClick();
        Activity a = next();
        ViewPager pager = a.findViewById(R.id.contentlayout);
        TabPagerAdapter tabs = (TabPagerAdapter) pager.getAdapter();
        waitUntil(() -> ticked() && texts(tabs.getItem(0).getView()).containsAll(List.of("《流水》唱片故事", "《流水》演奏示范", "管平湖")));
        // Tab 3 also lists 管平湖, and the top bar's hint then reads 搜索曲谱.
        pager.setCurrentItem(3);
        waitUntil(() -> ticked() && texts(tabs.getItem(3).getView()).contains("管平湖"));
        assertEquals("搜索曲谱", ((SearchIndexTopbar) a.findViewById(R.id.topbar)).search.getHint().toString());
        ((SearchIndexTopbar) a.findViewById(R.id.topbar)).search.performClick();
        HistoryView history = a.findViewById(R.id.historyview);
        waitUntil(() -> ticked() && texts(history).contains("流水"));
        // Clearing the history hides the view and empties the stored history.
        history.findViewById(R.id.clearhistory).performClick();
        assertTrue(!history.isShown() && SearchHistoryDao.getHistory(a).isEmpty());
    }
}
