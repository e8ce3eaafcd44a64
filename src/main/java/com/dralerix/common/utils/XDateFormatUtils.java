/*
 * Every public method either formats with a new SimpleDateFormat or hands its pattern to one
 * private parser that makes its own, so no formatter is shared between threads. Parsing turns
 * every failure into 0, so a result of 0 means missing or unreadable text unless the input really
 * was the epoch.
 */
package com.dralerix.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses dates with Locale.CHINA in the device's default time zone, down to seconds
 * where the names say HMS.
 */
public class XDateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String DATE_FORMAT_PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Formats epoch milliseconds with the full seconds pattern in the default time zone.
     */
    public static String longHMS(long timestamp) {
        return new SimpleDateFormat(DATE_FORMAT_PATTERN_YMD_HMS, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; null or unparsable text gives 0.
     */
    public static long strHMSLong(String dateStr) {
        return str2Long(dateStr, DATE_FORMAT_PATTERN_YMD_HMS);
    }

    /**
     * isPreciseTime reads "yyyy-MM-dd HH:mm", otherwise "yyyy-MM-dd"; null or unparsable text
     * gives 0.
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        return str2Long(dateStr, isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD);
    }

    private static long str2Long(String dateStr, String pattern) {
        if (dateStr == null) {
            return 0;
        }
        try {
            // parse(String) reads from the start and ignores trailing text, so a string with a
            // time given to the date-only pattern still parses, to midnight of that day.
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr);
            return date == null ? 0 : date.getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
