package com.velrador.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date texts of epoch milliseconds, in the default time zone.
 */
public class TimeUtils {

    /**
     * "yyyy-MM-dd", e.g. an install date or the label date.
     */
    public static String getFormatDate(long time) {
        // A new format per call, since SimpleDateFormat is not thread-safe. Locale.US keeps ASCII
        // digits.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (report test time), or "" for no time (0 or less).
     */
    public static String getdataOne(long time) {
        return time > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time) : "";
    }

    /**
     * "yyyy-MM-dd HH:mm" (list rows, message time, charge date).
     */
    public static String getdataTwo(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(time);
    }

    /**
     * Midnight of a picker date such as "2024-3-5", or 0 if the text is no date.
     */
    public static long getStringToDate(String date) {
        try {
            // Parsing is lenient, so single-digit fields pass and a month of 13 rolls into the
            // next year's January. Text after a date is ignored.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
