// Stand-in for library AndroidPicker (cn.qqtheme.framework): TimePicker, hour/minute wheels kept inside the range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Calendar;

public class TimePicker extends WheelPicker {
    public static final int HOUR_24 = 3;
    private int startHour = 0, startMinute = 0, endHour = 23, endMinute = 59, selectedHour, selectedMinute;
    private OnTimePickListener listener;
    private NumberPicker hourWheel, minuteWheel;

    /**
     * The mode argument is ignored, so hours always run 00 to 23, while the library's TimePicker
     * also has a 12-hour mode.
     */
    public TimePicker(Activity activity, int mode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels() {
        hourWheel = addWheel();
        minuteWheel = addWheel();
        refresh();
    }

    private void refresh() {
        int h = selectedHour = fillRange(hourWheel, startHour, endHour, selectedHour);
        selectedMinute = fillRange(minuteWheel, h == startHour ? startMinute : 0, h == endHour ? endMinute : 59, selectedMinute);
    }

    @Override
    protected void onWheeled(NumberPicker wheel) {
        if (wheel == hourWheel) selectedHour = valueOf(wheel);
        else selectedMinute = valueOf(wheel);
        refresh();
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onTimePicked(fillZero(valueOf(hourWheel)), fillZero(valueOf(minuteWheel)));
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
