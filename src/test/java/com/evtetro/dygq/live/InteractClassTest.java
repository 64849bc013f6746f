/*
 * Walks a logged-in member through interactive class 3: the waiting screen and its info page,
 * joining once the stored state says the class started, chatting, being invited onto and dropped
 * from the stage, opening the courseware page, and being kicked. A second test binds wait data
 * straight into the wait view and checks the follow button. Helpers come from LiveRoomTest, and
 * the class state is put back to 0 after each test.
 */
package com.evtetro.dygq.live;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.evtetro.dygq.live.LiveRoomTest.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.evtetro.dygq.AppTest;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.module.live.interaction.InteractLiveClassActivity;
import com.evtetro.dygq.module.live.interaction.view.InteractLiveWaitStartView;
import com.evtetro.dygq.music.im.chat.ChatManager;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;

import java.net.URLDecoder;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InteractClassTest extends AppTest {
    @After
    public void leave() {
        // The chat manager is a singleton shared across tests, so it is released here, and the
        // class goes back to state 0 in the shared store.
        ChatManager.getInstance().release();
        set(server.store.item("43", "3"), "state", "0");
    }

    static String stage(String behaviour) {
        // Builds a stage message as the room receives it: a JSON_ prefix, then the action with its
        // behaviour and user; uid guqin_1002 matches the member loginAs("1002") logs in, so the
        // message concerns this device's user.
        return "JSON_{\"action\":\"stage\",\"data\":{\"behaviour\":\"" + behaviour + "\",\"user\":{\"uid\":\"guqin_1002\",\"username\":\"梅庵琴人\"}}}";
    }

    @Test
    public void interactiveClass() throws Exception {
        loginAs("1002");
        InteractLiveClassActivity room = launch(InteractLiveClassActivity.class, new Intent(app(), InteractLiveClassActivity.class).putExtra("roomId", "3"));
        // Account info is fetched by hand, and the wait covers both the screen text and
        // MyApp.accountInfo being set.
        room.fetchAccountInfo(null);
        waitUntil(() -> screen(room).contains("互动课七点半开始") && MyApp.accountInfo != null);
        room.findViewById(R.id.wait_course_info_btn).performClick();
        Activity info = next();
        waitUntil(() -> screen(info).contains("学过基本指法、想学琴歌弹唱的琴友"));

        set(server.store.item("43", "3"), "state", "1"); // the teacher starts the class
        room.findViewById(R.id.bth_join).performClick();
        waitUntil(() -> joined(room));
        room.findViewById(R.id.message_input).performClick();
        type(room, "老师好，我调好音了");
        // A chat line reads as nickname, the separator screen puts between texts, and the message.
        waitUntil(() -> screen(room).contains("梅庵琴人： | 老师好，我调好音了"));

        receive(TIMConversationType.Group, "3", "1003", text(stage("on")));
        assertTrue(screen(room).contains("主持人邀请与你连接讲台视频互动"));
        assertTrue(screen(room).contains("梅庵琴人已连接讲台"));
        receive(TIMConversationType.Group, "3", "1003", text(stage("off")));
        assertTrue(screen(room).contains("讲台互动视频已结束，你已从讲台连接断开"));

        // Clears the debounce so the courseware tap right after the earlier one is not dropped.
        pause();
        room.findViewById(R.id.btn_course_ware).performClick();
        WebView web = find(next().findViewById(R.id.webview), WebView.class);
        // Decoded before comparing, because the forward page and its query are encoded inside the
        // loaded URL.
        String url = URLDecoder.decode(shadowOf(web).getLastLoadedUrl(), "UTF-8");
        assertTrue(url, url.startsWith(server.base + "/content/app/synclogin.json?forward=" + server.base + "/page/courseware?") && url.contains("&id=3&"));

        receive(TIMConversationType.C2C, "guqin_1002", "guqin_1003", text("KICK")); // the admin's kick, sent to "guqin_" + uid
        assertTrue(room.isFinishing());
        assertEquals("你已离开直播", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followWithoutTeacherLeavesTheWaitViewUsable() {
        loginAs("1002");
        InteractLiveClassActivity room = launch(InteractLiveClassActivity.class, new Intent(app(), InteractLiveClassActivity.class).putExtra("roomId", "3"));
        waitUntil(() -> screen(room).contains("互动课七点半开始"));
        InteractLiveWaitStartView wait = room.findViewById(R.id.wait_start_panel);
        // The wait data is bound directly with the second flag true, so the follow button can be
        // tested without a server load.
        wait.bindLiveData(new Gson().fromJson("{\"title\":\"琴歌弹唱\",\"state\":\"0\"}", LiveClassDataBean.class), true);
        View follow = wait.findViewById(R.id.wait_follow_btn);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // After the tap the button stays clickable and the bound title stays on screen.
        assertTrue(follow.isClickable());
        assertTrue(screen(room).contains("琴歌弹唱"));
    }
}
