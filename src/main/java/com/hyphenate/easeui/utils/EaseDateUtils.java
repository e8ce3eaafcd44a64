/*
 * Formats message times for rows and conversation lists and decides when neighbouring messages
 * share one time stamp. EaseChatRow calls isCloseEnough with each message and the one before it,
 * then calls getMessageTime only when a stamp is shown.
 */
package com.hyphenate.easeui.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * How message times are shown: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this
 * year, "yyyy-MM-dd HH:mm" before that (all in local time, times in milliseconds).
 */
public class EaseDateUtils {
    /** Messages closer in time than this share one time stamp in the chat. */
    private static final long INTERVAL_IN_MILLISECONDS = 5 * 60 * 1000;

    /**
     * Compares the time with now. Today at 09:30 gives "09:30", the same date last year gives
     * "yyyy-MM-dd HH:mm", and a later day of this year falls in the "MM-dd" branch as well.
     */
    public static String getMessageTime(long timeInMillis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeInMillis);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across the year, so on 1 January yesterday is 31 December of the
        // previous year and still matches.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (sameDay(time, today)) {
            pattern = "HH:mm";
        } else if (sameDay(time, yesterday)) {
            pattern = "昨天 HH:mm";
        } else if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        // A new formatter per call means no SimpleDateFormat state is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMillis));
    }

    public static boolean isCloseEnough(long time1, long time2) {
        // Order does not matter. Apart by 4 min 59 s (299,000 ms) gives true; apart by exactly
        // 300,000 ms gives false, so a stamp shows.
        return Math.abs(time1 - time2) < INTERVAL_IN_MILLISECONDS;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Both calendars are in the default time zone, so "the same day" means the same local
        // date.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
