/*
 * Opens a year-month-day wheel picker on today's date within a fixed range and forwards the chosen
 * strings to a caller-supplied listener. Each call stores the listener in a field and builds a new
 * picker.
 */
package com.velrador.app.utils;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;

import java.util.Calendar;

/**
 * 年月日选择
 * 弹框滑动控件选择时间
 */
public class DatePickerUtils {

    private OnTimePickerListener mOnTimePickerListener;

    public void onYearMonthDayPicker(Activity activity, OnTimePickerListener onTimePickerListener) {
        this.mOnTimePickerListener = onTimePickerListener;
        final DatePicker picker = new DatePicker(activity);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        picker.setDateRangeStart(2000, 1, 1);

        //注意：2050年12月30号
        picker.setDateRangeEnd(2050, 12, 30);

        // Calendar.MONTH counts from 0, so March reads 2 and is shown as 3.
        picker.setSelectedItem(year, month + 1, day);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The listener is read from the field at pick time, so a later call replaces the
                // listener that an earlier open picker reports to.
                mOnTimePickerListener.onDateTimePicked(year, month, day);
            }
        });
        picker.show();
    }


    public interface OnTimePickerListener {
        void onDateTimePicked(String year, String month, String day);
    }
}
