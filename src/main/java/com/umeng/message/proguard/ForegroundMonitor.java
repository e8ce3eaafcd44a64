/*
 * Tracks whether the app is in the foreground by hooking activity lifecycle and memory-trim
 * callbacks on the Application. A resume marks the app foreground and stamps a start time; a trim
 * at the UI-hidden level marks it background. One process-wide instance holds this state, and
 * static getters read it from any caller. register must run once an Application is available, and
 * init must create the session before start, resume and destroy events are passed on to page
 * statistics and the activity tracker.
 */
package com.umeng.message.proguard;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public final class ForegroundMonitor {
    /**
     * Sole instance, built in the static initializer below; every static method works on its
     * fields.
     */
    private static final ForegroundMonitor instance;

    /**
     * Volatile so the static getters see writes made by the lifecycle callbacks on the main
     * thread.
     */
    private volatile boolean inForeground = false;
    private volatile boolean activityStarted = false;
    private boolean registered = false;

    /**
     * Held weakly so the monitor does not keep a finished activity alive.
     */
    private WeakReference<Activity> currentActivity;
    /**
     * Based on elapsedRealtime, and reset to 0 whenever the app goes to the background.
     */
    private volatile long foregroundStartTime = 0;
    private volatile long backgroundTime = 0;

    private volatile AppSession session;

    static {
        instance = new ForegroundMonitor();
    }

    private ForegroundMonitor() {
    }

    /**
     * No-op once registered; a missing Application or a thrown error leaves registered false, so a
     * later call can try again.
     */
    public static void register() {
        ForegroundMonitor fgMonitor = instance;
        if (!fgMonitor.registered) {
            try {
                Application application = ApplicationHolder.getApplication();
                if (application != null) {
                    application.registerActivityLifecycleCallbacks(fgMonitor.activityCallbacks);
                    application.registerComponentCallbacks(fgMonitor.memoryCallbacks);
                    fgMonitor.registered = true;
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Until a session exists, the callbacks only track foreground state and forward nothing.
     */
    public static void init() {
        ForegroundMonitor fgMonitor = instance;
        if (fgMonitor.session == null) {
            AppSession session = new AppSession();
            fgMonitor.session = session;
        }
    }

    public static boolean isForeground() {
        return instance.inForeground;
    }

    public static Activity getCurrentActivity() {
        WeakReference weakRef = instance.currentActivity;
        Activity act = null;
        if (weakRef != null) {
            act = (Activity) weakRef.get();
        }
        return act;
    }

    /**
     * Example: resumed at 10000 ms elapsed and queried at 15000 gives 5000; in the background it
     * returns 0.
     */
    public static long getForegroundDuration() {
        long duration = 0;
        ForegroundMonitor fgMonitor = instance;
        if (fgMonitor.inForeground) {
            duration = SystemClock.elapsedRealtime() - fgMonitor.foregroundStartTime;
        }
        return duration;
    }

    private final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {

        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Set only while in the background; the next resume clears it.
            if (!inForeground) {
                activityStarted = true;
            }
        }

        public final void onActivityStarted(Activity activity) {
            if (!inForeground) {
                activityStarted = true;
            }
            if (session != null) {
                try {
                    PageStatsManager analyticsMgr = PageStatsManager.getInstance();
                    String actName = activity.getClass().getName();

                    // Events are passed on only when page statistics are both enabled and active;
                    // errors are swallowed so lifecycle dispatch continues.
                    if (analyticsMgr.enabled && analyticsMgr.active) {
                        analyticsMgr.recorder.onActivityStarted(actName);
                    }
                } catch (Throwable t) {
                }
            }
        }

        public final void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference(activity);
            // Only the first resume after a background period flips the state and stamps the
            // start; later resumes just update the current activity.
            if (!inForeground) {
                inForeground = true;
                activityStarted = false;
                foregroundStartTime = SystemClock.elapsedRealtime();
            }
            if (session != null) {
                long now = System.currentTimeMillis();
                try {
                    ActivityTracker activeReporter = ActivityTracker.getInstance();
                    activeReporter.onActivityResumed();
                } catch (Throwable t) {
                }
            }
        }

        public final void onActivityPaused(Activity activity) {
        }

        public final void onActivityStopped(Activity activity) {
        }


        public final void onActivityDestroyed(Activity activity) {
            if (session != null) {
                long now = System.currentTimeMillis();
                try {
                    ActivityTracker activeReporter = ActivityTracker.getInstance();
                    activeReporter.onActivityDestroyed(activity);
                } catch (Throwable t) {
                }
            }
        }

        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

    };

    private final ComponentCallbacks2 memoryCallbacks = new ComponentCallbacks2() {
        public final void onTrimMemory(int level) {
            // 20 is TRIM_MEMORY_UI_HIDDEN: the app's UI is no longer visible
            if (level == 20) {
                // The guard makes each background transition happen once, and zeroing the start
                // time makes the duration read 0 afterwards.
                if (inForeground) {
                    inForeground = false;
                    foregroundStartTime = 0;
                    // Wall-clock time, unlike the elapsed-realtime foreground stamp.
                    backgroundTime = System.currentTimeMillis();
                }
            }
        }

        public final void onLowMemory() {
        }

        public final void onConfigurationChanged(Configuration newConfig) {
        }
    };
}
