/*
 * Tracks activities in a static list in push order, so the last element is treated as the top and
 * the one before it as the previous activity. Lookups compare class names case-insensitively and
 * act on the first match in push order. finishAll, finishAllExcept and finishFirst only call
 * finish; an entry leaves the list only through removeActivity.
 */
package com.evtetro.dygq.app.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public static List<Activity> activities = new ArrayList<>();

    public static void push(Activity activity) {
        activities.add(activity);

    }

    public static void finishAll() {

        for (Activity activity : activities) {
            activity.finish();
        }

    }


    public static void finishAllExcept(Class theActivity) {

        for (Activity activity : activities) {
            // Every instance of any other class is finished, while all instances of theActivity
            // stay.
            if (!activity.getClass().getName().equalsIgnoreCase(theActivity.getName())) {
                activity.finish();
            }
        }

    }

    public static boolean finishFirst(Class theActivity) {

        for (Activity activity : activities) {
            if (activity.getClass().getName().equalsIgnoreCase(theActivity.getName())) {
                activity.finish();
                return true;
            }
        }
        return false;
    }


    public static Activity findActivity(Class theActivity) {
        for (Activity activity : activities) {
            if (activity.getClass().getName().equalsIgnoreCase(theActivity.getName())) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Returns null when the list is empty.
     */
    public static Activity getTopActivity() {
        if (activities.size() > 0) {
            return activities.get(activities.size() - 1);
        } else {
            return null;
        }
    }

    public static Activity getPreviousActivity() {
        // Needs at least two entries; with one or none it returns null.
        if (activities.size() > 1) {
            return activities.get(activities.size() - 2);
        } else {
            return null;
        }
    }

    /**
     * The only synchronized method here, locking on the class.
     */
    public static synchronized boolean hasActivity(Class theActivity) {
        for (Activity activity : activities) {
            if (activity.getClass().getName().equalsIgnoreCase(theActivity.getName())) {
                return true;
            }
        }
        return false;
    }


    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

}
