/*
 * Checks TimeUtils conversions between the date picker's unpadded strings and the padded formats
 * of reports, plus its empty results.
 */
package com.velrador.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void formatsThePickersDateAndTheReportTimes() {
        long day = TimeUtils.getStringToDate("2024-3-5");
        assertEquals("2024-03-05", TimeUtils.getFormatDate(day));
        // Adds 13:05:09 as milliseconds: (13·60+5)·60+9 = 47109 s, times 1000.
        long time = day + ((13 * 60 + 5) * 60 + 9) * 1000L;
        assertEquals("2024-03-05 13:05:09", TimeUtils.getdataOne(time));
        assertEquals("2024-03-05 13:05", TimeUtils.getdataTwo(time));
    }

    @Test
    public void noTimeOrNoDateGivesNothing() {
        // A zero time gives an empty string, and an empty date gives 0.
        assertEquals("", TimeUtils.getdataOne(0));
        assertEquals(0, TimeUtils.getStringToDate(""));
    }
}
