package com.evtetro.dygq.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;


import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ChuanChengMasterActivity;
import com.evtetro.dygq.activity.RegionRecruitActivity;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.activity.OrganStateActivity;
import com.evtetro.dygq.activity.RecruitActivity;
import com.evtetro.dygq.activity.RegionChannelActivity;
import com.evtetro.dygq.activity.RegionOrganActivity;
import com.evtetro.dygq.p2.P2Test;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J48-J52: the local channel, qin hall pages, my qin hall, recruitment posts, the heritage ambassador centre. */
public class LocalJobsTest extends P2Test {
    @Before
    public void reset() { CommonUtil.lastClickTime = 0; }

    static void loggedIn(String uid) {
        UserDao.saveUser(RuntimeEnvironment.getApplication(), new UserBean(uid, "", server.store.login(uid)));
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> cls, String key, String value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (key != null) i.putExtra(key, value);
        return launch(cls, i);
    }

    @Test
    public void localChannelFollowsThePickedCity() {
        RegionChannelActivity ch = open(RegionChannelActivity.class, null, null);
        ch.chooseCity();
        Intent req = shadowOf(ch).peekNextStartedActivityForResult().intent;
        Activity pick = next();
        ListView list = find(pick.getWindow().getDecorView(), ListView.class);
        waitUntil(() -> list.getCount() > 3);
        int i = 0;
        while (!"杭州市".equals(((AddressBean) list.getItemAtPosition(i)).getName())) i++;
        list.performItemClick(null, i, 0);
        shadowOf(ch).receiveResult(req, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        waitUntil(() -> screen(ch).contains("听泉琴室"));
        assertTrue(screen(ch).contains("西湖琴社"));
        assertFalse(screen(ch).contains("梅庵琴馆"));
    }

    @Test
    public void hallPageCallsItsContact() {
        RegionOrganActivity a = open(RegionOrganActivity.class, "OrganId", "1");
        waitUntil(() -> screen(a).contains("梅庵琴馆"));
        a.callOrganContact();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.mobile).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());
    }

    @Test
    public void myHallShowsItsReviewedInformation() {
        loggedIn("1002");
        Activity a = open(OrganStateActivity.class, null, null);
        waitUntil(() -> screen(a).contains("91320102MA1XXXXX01"));
        assertTrue(screen(a).contains("梅庵琴馆"));
    }

    @Test
    public void recruitPostIsReadFromTheServer() {
        Activity a = open(RegionRecruitActivity.class, "RecruitId", "1");
        waitUntil(() -> screen(a).contains("招聘古琴教师"));
        assertTrue(screen(a).contains("梅庵琴馆"));
    }

    @Test
    public void ambassadorCentreListsTasksAndActivities() {
        loggedIn("1002");
        Activity a = open(ChuanChengMasterActivity.class, null, null);
        waitUntil(() -> screen(a).contains("斫琴传承基地开放日"));
        assertTrue(screen(a).contains("到期时间：2025-12-31"));
        assertTrue(screen(a).contains("每日签到 ＋5积分"));
    }
}
