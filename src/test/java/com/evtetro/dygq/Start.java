package com.evtetro.dygq;

import android.app.Activity;
import android.content.Intent;

import com.evtetro.dygq.activity.WelcomActivity;

import org.junit.Test;

/** The start as the launcher does it, printing what each screen shows: `mvn -B test -Dtest=Start` (see README). */
public class Start extends AppTest {
    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = launch(WelcomActivity.class, launcher);
        waitUntil(() -> splash.findViewById(R.id.jump).isShown());
        System.out.println("[splash] " + screen(splash));
        splash.findViewById(R.id.jump).performClick();
        Activity index = next();
        waitUntil(() -> false);
    }
}
