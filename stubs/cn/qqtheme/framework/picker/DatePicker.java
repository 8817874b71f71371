// Stand-in for library AndroidPicker (cn.qqtheme.framework): DatePicker, year/month/day wheels kept inside the range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int MONTH_DAY = 2;
    private final int mode;
    private int startYear = 2010, startMonth = 1, startDay = 1, endYear = 2020, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private boolean resetWhileWheel = true;
    private OnDatePickListener listener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        if (mode == MONTH_DAY) startYear = endYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        setRangeStart(month, day);
    }

    public void setRangeStart(int month, int day) {
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        setRangeEnd(month, day);
    }

    public void setRangeEnd(int month, int day) {
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        setSelectedItem(month, day);
    }

    public void setSelectedItem(int month, int day) {
        selectedMonth = month;
        selectedDay = day;
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels() {
        if (mode != MONTH_DAY) yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        refresh();
    }

    private void refresh() {
        int y = selectedYear = yearWheel == null ? startYear : fillRange(yearWheel, startYear, endYear, selectedYear);
        selectedMonth = fillRange(monthWheel, y == startYear ? startMonth : 1, y == endYear ? endMonth : 12, selectedMonth);
        int days = new GregorianCalendar(y, selectedMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        selectedDay = fillRange(dayWheel, y == startYear && selectedMonth == startMonth ? startDay : 1,
                y == endYear && selectedMonth == endMonth ? Math.min(endDay, days) : days, selectedDay);
    }

    @Override
    protected void onWheeled(NumberPicker wheel) {
        if (wheel == yearWheel) {
            selectedYear = valueOf(wheel);
            if (resetWhileWheel) selectedMonth = selectedDay = 1;
        } else if (wheel == monthWheel) {
            selectedMonth = valueOf(wheel);
            if (resetWhileWheel) selectedDay = 1;
        } else {
            selectedDay = valueOf(wheel);
        }
        refresh();
    }

    @Override
    protected void onSubmit() {
        String year = String.valueOf(yearWheel == null ? startYear : valueOf(yearWheel));
        String month = fillZero(valueOf(monthWheel)), day = fillZero(valueOf(dayWheel));
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, day);
        } else if (listener instanceof OnMonthDayPickListener) {
            ((OnMonthDayPickListener) listener).onDatePicked(month, day);
        }
    }

    protected interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String month, String day);
    }
}
