/*
 * Converts between epoch timestamps and display strings in a few fixed patterns, formatting with
 * Locale.CHINA in the device's default time zone. Public methods either take milliseconds directly
 * or take seconds, as a long or a decimal string, and multiply by 1000 before delegating to the
 * private long2Str. The isPreciseTime flag picks between date-only and date-plus-minutes patterns
 * through getFormatPattern. str2Long parses in the other direction and reports any failure as 0.
 * No state is kept between calls.
 */
package com.fh.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {


    private static final String DATE_FORMAT_PATTERN_YMD      = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM   = "yyyy-MM-dd HH:mm";
    private static final String DATE_FORMAT_PATTERN_HM   = "HH:mm";
    private static final String DATE_FORMAT_PATTERN_YM   = "yyyy年MM月";
    private static final String DATE_FORMAT_PATTERN_DD   = "dd";


    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return long2Str(timestamp, getFormatPattern(isPreciseTime));
    }
    /**
     * Takes seconds; 1000 * timestamp is computed as a long, so 1700000000 becomes 1700000000000
     * ms without int overflow.
     */
    public static String long1000Str(long timestamp, boolean isPreciseTime) {
        return long2Str(1000 * timestamp, getFormatPattern(isPreciseTime));
    }

    public static String long1000HM(long timestamp) {
        return long2Str(timestamp * 1000, DATE_FORMAT_PATTERN_HM);
    }


    public static String longHM(long timestamp) {
        return long2Str(timestamp,DATE_FORMAT_PATTERN_HM);
    }
    public static String longYM(long timestamp) {
        return long2Str(timestamp,DATE_FORMAT_PATTERN_YM);
    }


    public static boolean  longAddDay(long begin,long end) {
          // Compares whole calendar dates, so an end on the 1st after a begin on the 31st
          // yields true.
          return long2Str(end,DATE_FORMAT_PATTERN_YMD).compareTo(long2Str(begin,DATE_FORMAT_PATTERN_YMD)) > 0;
    }


    public static String longM2Str(String time , boolean isPreciseTime) {
        if (time==null){
            return "";
        }
        // Only null is turned into an empty string; non-numeric text makes Long.parseLong throw
        // NumberFormatException, which is not caught here.
        return long2Str(Long.parseLong(time)*1000,isPreciseTime);
    }


    public static String longMDStr(String time) {
        if (time==null){
            return "";
        }
        // This pattern has no year, so times in different years with the same month, day and
        // minute format identically.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.CHINA);
        return simpleDateFormat.format(new Date(Long.parseLong(time)*1000));
    }


    private static String long2Str(long timestamp, String pattern) {
        // A new formatter is built on every call, so no formatter state is shared between callers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return  simpleDateFormat.format(new Date(timestamp));
    }




    public static long str2Long(String dateStr, boolean isPreciseTime) {
        return str2Long(dateStr, getFormatPattern(isPreciseTime));
    }

    private static long str2Long(String dateStr, String pattern) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            Date date = simpleDateFormat.parse(dateStr);
            return date.getTime();
        } catch (Throwable e) {
            // Null, empty or unparseable input all give 0, which callers cannot tell apart from
            // the epoch itself.
            return 0;
        }
    }

    private static String getFormatPattern(boolean showSpecificTime) {
        if (showSpecificTime) {
            return DATE_FORMAT_PATTERN_YMD_HM;
        } else {
            return DATE_FORMAT_PATTERN_YMD;
        }
    }



}
