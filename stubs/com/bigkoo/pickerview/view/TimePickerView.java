// Stand-in for library Android-PickerView (com.bigkoo.pickerview): TimePickerView, year..second wheels kept inside the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] values = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel();
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        Calendar s = mPickerOptions.startDate, e = mPickerOptions.endDate;
        if (s != null && date.before(s)) date = s;
        if (e != null && date.after(e)) date = e;
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 0; i < 6; i++) values[i] = date.get(fields[i]) + (i == 1 ? 1 : 0);
        refresh();
    }

    private void refresh() {
        Calendar s = mPickerOptions.startDate, e = mPickerOptions.endDate;
        int sy = s == null ? 1900 : s.get(Calendar.YEAR), ey = e == null ? 2100 : e.get(Calendar.YEAR);
        int y = values[0] = fillRange(wheels[0], sy, ey, values[0], LABELS[0]);
        boolean atStart = s != null && y == sy, atEnd = e != null && y == ey;
        int m = values[1] = fillRange(wheels[1], atStart ? s.get(Calendar.MONTH) + 1 : 1, atEnd ? e.get(Calendar.MONTH) + 1 : 12, values[1], LABELS[1]);
        atStart = atStart && m == s.get(Calendar.MONTH) + 1;
        atEnd = atEnd && m == e.get(Calendar.MONTH) + 1;
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(y, m - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        values[2] = fillRange(wheels[2], atStart ? s.get(Calendar.DAY_OF_MONTH) : 1, atEnd ? Math.min(e.get(Calendar.DAY_OF_MONTH), days) : days, values[2], LABELS[2]);
        values[3] = fillRange(wheels[3], 0, 23, values[3], LABELS[3]);
        values[4] = fillRange(wheels[4], 0, 59, values[4], LABELS[4]);
        values[5] = fillRange(wheels[5], 0, 59, values[5], LABELS[5]);
    }

    @Override
    protected void onWheeled(NumberPicker wheel) {
        for (int i = 0; i < 6; i++) values[i] = valueOf(wheels[i]);
        refresh();
    }

    @Override
    protected void returnData() {
        for (int i = 0; i < 6; i++) values[i] = valueOf(wheels[i]);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }
}
