/*
 * Keeps one process-wide Application reference. The reference is either set directly or found on
 * first demand by calling the framework's ActivityThread.currentApplication through reflection,
 * and whatever that lookup returns is cached.
 */
package com.umeng.message.proguard;

import android.app.Application;

/**
 * Holds the process's Application for the push SDK's helpers; the application hands itself over
 * with {@link #setApplication} (or it is looked up from the running activity thread).
 */
public final class ApplicationHolder {
    private static Application application;

    private ApplicationHolder() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        // A null from the reflective call leaves the field null, so the lookup runs again on the
        // next call; any exception or error during it returns null without caching anything.
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Throwable t) {
                return null;
            }
        }
        return application;
    }
}
