/*
 * A CalendarView subclass that adds no behaviour and only passes both constructors on to its
 * parent.
 */
package com.garsatra.www.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

public class MyCalendar extends CalendarView {
    public MyCalendar(Context context) {
        super(context);
    }

    public MyCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
