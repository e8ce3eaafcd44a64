/*
 * A process-wide counter of activity events, reached through one eagerly created instance. Its
 * methods are synchronized, so counts from different threads are not lost.
 */
package com.umeng.message.proguard;

import android.app.Activity;

/**
 * Counts the activities resumed and destroyed while the app runs, for the push SDK's activity
 * reports.
 */
public final class ActivityTracker {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ActivityTracker instance = new ActivityTracker();

    private int resumed;
    private int destroyed;
    private String lastDestroyed;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public synchronized void onActivityResumed() {
        resumed++;
    }

    public synchronized void onActivityDestroyed(Activity activity) {
        destroyed++;
        // Stores the class name only, not the activity itself.
        lastDestroyed = activity.getClass().getName();
    }

    public synchronized int getResumedCount() {
        return resumed;
    }
}
