/*
 * Converts between yyyy-MM-dd text and epoch milliseconds in the default time zone; a bad string
 * surfaces as a ParseException.
 */
package com.velrador.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DkTimeUtils {

    public static long getToLong(String time) throws Exception{

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format.parse(time);
        return date.getTime();

    }
    public static String getLongToString(long time) throws Exception{

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(time);

    }
}
