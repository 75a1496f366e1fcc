// Stand-in for the AndroidPicker library's DatePicker (not served): built on the platform's DatePickerDialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/** Year-month-day picker; months are 1 to 12, the picked values are passed on zero-padded. */
public class DatePicker {

    private final Activity mActivity;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private int mYear, mMonth, mDay;
    private OnYearMonthDayPickListener mListener;

    public DatePicker(Activity activity) {
        mActivity = activity;
    }

    public void setDateRangeStart(int year, int month, int day) {
        mStart.set(year, month - 1, day, 0, 0, 0);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        mEnd.set(year, month - 1, day, 23, 59, 59);
    }

    public void setSelectedItem(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    public void show() {
        // Shows the platform DatePickerDialog, not the AndroidPicker wheel popup, though the
        // listener still gets the month and day as zero-padded strings.
        DatePickerDialog dialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
                if (mListener != null) {
                    mListener.onDatePicked(String.valueOf(year),
                            String.format(Locale.US, "%02d", month + 1), String.format(Locale.US, "%02d", day));
                }
            }
        }, mYear, mMonth - 1, mDay);
        dialog.getDatePicker().setMinDate(mStart.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(mEnd.getTimeInMillis());
        dialog.show();
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
