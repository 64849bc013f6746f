package com.evtetro.dygq.p3;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.ui.self.TabView;

import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.user.UserDao;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import org.robolectric.shadows.ShadowNetworkInfo;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import com.evtetro.dygq.activity.MusicShowActivity;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import static org.robolectric.Shadows.shadowOf;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonParser;
import org.robolectric.annotation.Config;

/** A tall screen, so whole lists are laid out as a person scrolling would see them. */
@Config(qualifiers = "w400dp-h2400dp", shadows = MusicJobsTest.HostPlayer.class)
public class MusicJobsTest extends AppTest {
    @Test
    public void catalog() {
        IndexActivity index = launch(IndexActivity.class, new Intent());
        ((TabView) index.findViewById(R.id.tabview)).selectTab(1);
        waitUntil(() -> screen(index).contains("琴曲热播榜"));
        System.out.println("[index] " + screen(index));
        tap(index.getWindow().getDecorView(), "排行");
        Activity ranks = next();
        see(ranks, "1.广陵散");
        System.out.println("[ranks] " + screen(ranks));
        tap(ranks.getWindow().getDecorView(), "1.广陵散");
        Activity rank = next();
        see(rank, "酒狂");
        System.out.println("[rank] " + screen(rank));
    }

    @Test
    public void catalogLists() {
        IndexActivity index = launch(IndexActivity.class, new Intent());
        ((TabView) index.findViewById(R.id.tabview)).selectTab(1);
        see(index, "流派");
        tap(index.getWindow().getDecorView(), "电台");
        Activity radios = next();
        see(radios, "琴韵夜听");
        System.out.println("[radios] " + screen(radios));
        tap(index.getWindow().getDecorView(), "流派");
        Activity sect = next();
        see(sect, "梅花三弄");
        System.out.println("[sect] " + screen(sect));
        for (int i = 1; i <= 22; i++) server.store.put(JsonParser.parseString("{modelid: '46', title: '曲单" + i + "', uid: '1002', inputtime: '2023-01-" + (10 + i) + "'}").getAsJsonObject());
        tap(index.getWindow().getDecorView(), "曲单");
        Activity albums = next();
        see(albums, "入门琴曲精选");
        System.out.println("[albums] " + screen(albums));
        ((SwipeToLoadLayout) albums.findViewById(R.id.swip_to_load)).setLoadingMore(true);
        see(albums, "曲单1");
        System.out.println("[albums2] " + screen(albums));
    }

    @Test
    public void playMusic() {
        IndexActivity index = launch(IndexActivity.class, new Intent());
        ((TabView) index.findViewById(R.id.tabview)).selectTab(1);
        see(index, "梅花三弄");
        tap(index.getWindow().getDecorView(), "广陵散");
        MusicShowActivity player = (MusicShowActivity) opened();
        hostUntil(() -> playing() != null && screen(player).contains("广陵散"));
        player.findViewById(R.id.pp).performClick();
        hostUntil(() -> playing() == null && players.get(0).getState() == ShadowMediaPlayer.State.PAUSED);
        player.findViewById(R.id.pp).performClick();
        hostUntil(() -> playing() != null);
        player.findViewById(R.id.next).performClick();
        hostUntil(() -> playing() != null && screen(player).contains("梅花三弄"));
        player.findViewById(R.id.front).performClick();
        hostUntil(() -> playing() != null && screen(player).contains("广陵散") && !screen(player).contains("梅花三弄"));
    }

    @Test
    public void album() {
        logIn("1003");
        IndexActivity index = launch(IndexActivity.class, new Intent());
        ((TabView) index.findViewById(R.id.tabview)).selectTab(1);
        see(index, "曲单");
        tap(index.getWindow().getDecorView(), "曲单");
        Activity albums = next();
        see(albums, "入门琴曲精选");
        tap(albums.getWindow().getDecorView(), "入门琴曲精选");
        Activity album = next();
        see(album, "酒狂");
        System.out.println("[album] " + screen(album));
        album.findViewById(R.id.ll_column_subscribe).performClick();
        see(album, "已收藏");
        System.out.println("[album] " + server.store.user("1003"));
        album.findViewById(R.id.playalllayout).performClick();
        MusicShowActivity player = (MusicShowActivity) opened();
        hostUntil(() -> playing() != null && screen(player).contains("流水"));
    }

    /** The next screen, once the app has asked for it (after its requests came back). */
    Activity opened() {
        hostUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    @Test
    public void history() {
        logIn("1001");
        IndexActivity index = launch(IndexActivity.class, new Intent());
        ((TabView) index.findViewById(R.id.tabview)).selectTab(1);
        see(index, "最近播放");
        tap(index.getWindow().getDecorView(), "最近播放");
        Activity records = next();
        see(records, "广陵散");
        System.out.println("[records] " + screen(records));
        records.findViewById(R.id.tv_record_clear).performClick();
        tap(dialogView(), "确认");
        hostUntil(() -> "0".contentEquals(((TextView) records.findViewById(R.id.count)).getText()));
        System.out.println("[records2] " + screen(records) + server.store.user("1001").get("history"));
    }

    @Test
    public void otherVersions() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MusicShowActivity.class).putExtra("song", new SongBean("1", "流水", "360")).putExtra("isNative", true);
        MusicShowActivity player = launch(MusicShowActivity.class, i);
        see(player, "管平湖");
        player.findViewById(R.id.morelayout).performClick();
        dialogView().findViewById(R.id.otherlayout).performClick();
        Activity versions = next();
        see(versions, "吴景略");
        System.out.println("[versions] " + screen(versions));
    }

    @Test
    public void musicManager() {
        logIn("1002");
        IndexActivity index = launch(IndexActivity.class, new Intent());
        ((TabView) index.findViewById(R.id.tabview)).selectTab(4);
        later(2000);
        see(index, "梅庵琴人");
        System.out.println("[mine] " + screen(index));
        index.findViewById(R.id.musicmanagerlayout).performClick();
        Activity manager = next();
        see(manager, "名家打谱专栏");
        System.out.println("[manager] " + screen(manager));
    }

    /** Lets the given time pass on the main thread's clock (animations, delayed posts). */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void logIn(String uid) {
        ShadowEnvironment.setExternalStorageState("mounted");
        UserDao.currentUser = null;
        UserDao.saveUser(RuntimeEnvironment.getApplication(), new UserBean(uid, server.store.user(uid).get("username").getAsString(), server.store.login(uid)));
    }

    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The host's media player also keeps its playback speed, as a device's does. */
    @Implements(MediaPlayer.class)
    public static class HostPlayer extends ShadowMediaPlayer {
        PlaybackParams params = new PlaybackParams().setSpeed(1f);
        @Implementation protected PlaybackParams getPlaybackParams() { return params; }
        @Implementation protected void setPlaybackParams(PlaybackParams p) { params = p; }
    }

    final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** The host: on Wi-Fi; its media player prepares any source at once and plays it for two minutes. */
    @Before
    public void mediaHost() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        UserDao.currentUser = null;
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    ShadowMediaPlayer playing() {
        for (ShadowMediaPlayer p : players) if (p.getState() == ShadowMediaPlayer.State.STARTED) return p;
        return null;
    }

    final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Delivers the service starts the app asked for, as the system would, then waits for the condition. */
    void hostUntil(BooleanSupplier condition) {
        waitUntil(() -> {
            later(16);
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                String name = i.getComponent().getClassName();
                ServiceController<? extends Service> c = services.get(name);
                if (c == null) {
                    try { c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create(); }
                    catch (ClassNotFoundException e) { throw new AssertionError(e); }
                    services.put(name, c);
                }
                c.withIntent(i).startCommand(0, 0);
            }
            return condition.getAsBoolean();
        });
    }

    @After
    public void stopServices() {
        services.values().forEach(ServiceController::destroy);
    }

    static void see(Activity a, String text) {
        try { waitUntil(() -> { later(16); return screen(a).contains(text); }); }
        catch (AssertionError e) { throw new AssertionError("no '" + text + "' on " + a.getClass().getSimpleName() + ": " + screen(a)); }
    }

    static TextView find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the list row or the view showing the text, as a finger would. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("not on screen: " + text);
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.hasOnClickListeners() || c.isClickable() && c != v) { c.performClick(); waitUntil(() -> true); return; }
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                waitUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("nothing to tap: " + text);
    }
}
