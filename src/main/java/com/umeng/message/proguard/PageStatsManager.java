/*
 * One eagerly built instance carries two volatile switches and a Recorder that appends started
 * page names under its own lock. The Recorder itself reads neither switch, so honouring enabled
 * and active is left to whoever calls onActivityStarted.
 */
package com.umeng.message.proguard;

import java.util.ArrayList;
import java.util.List;

/**
 * Page statistics of the push SDK: while enabled and active, the recorder keeps the names of the
 * pages (activities) started.
 */
public final class PageStatsManager {
    private static final PageStatsManager instance = new PageStatsManager();

    public volatile boolean enabled = true;
    public volatile boolean active = true;
    public final Recorder recorder = new Recorder();

    private PageStatsManager() {
    }

    public static PageStatsManager getInstance() {
        return instance;
    }

    /** The pages started, in order. */
    public static final class Recorder {
        private final List<String> pages = new ArrayList<>();

        public synchronized void onActivityStarted(String name) {
            pages.add(name);
        }

        /**
         * Returns a copy made under the lock, so callers can iterate it while other threads keep
         * recording.
         */
        public synchronized List<String> getPages() {
            return new ArrayList<>(pages);
        }
    }
}
