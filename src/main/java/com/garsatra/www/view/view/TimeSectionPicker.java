/*
 * setDay() fills rows of four half-hour cells from the opening time to the closing time and
 * records whether each cell is free, meaning it has not started yet and overlaps no taken
 * interval. The selection is held as the cell indexes from and to, both inclusive, and openCell is
 * how many half hours index 0 lies after midnight. select() checks that a range is free, repaints
 * every cell and reports the length to the listener. getStartTime() and getEndTime() turn the
 * indexes back into full timestamps.
 */
package com.garsatra.www.view.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Half-hour cells of one day, four to a row. Booked and past cells are grey and cannot be chosen;
 * a tap picks a cell, a second tap on a later cell extends the section to it when all between is free.
 */
public class TimeSectionPicker extends LinearLayout {

    public interface OnSectionChangeListener {
        void onSectionChange(int halfHours);
    }

    private static final long HALF_HOUR = 30 * 60 * 1000L;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private final List<TextView> cells = new ArrayList<>();
    /**
     * Runs parallel to cells: free.get(i) tells whether cells.get(i) may be chosen.
     */
    private final List<Boolean> free = new ArrayList<>();
    private long dayStart;
    /**
     * Half-hour number of the opening time counted from midnight; "08:30" gives 17.
     */
    private int openCell;
    /**
     * Selected cell range with both ends inclusive; -1 means no selection.
     */
    private int from = -1, to = -1;
    private OnSectionChangeListener listener;

    public TimeSectionPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSectionChangeListener(OnSectionChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the cells of day "yyyy-MM-dd" from open to close ("HH:mm"); taken holds [start, end] times. */
    public void setDay(String day, String open, String close, List<String[]> taken) {
        removeAllViews();
        cells.clear();
        free.clear();
        try {
            // An unreadable day leaves the picker empty, since the views were already cleared.
            dayStart = format.parse(day + " 00:00:00").getTime();
        } catch (Exception e) {
            return;
        }
        openCell = cellOf(open);
        long now = System.currentTimeMillis();
        LinearLayout row = null;
        // The closing time is exclusive: opening at "09:00" and closing at "11:00" give cells 18
        // to 21, shown as 09:00, 09:30, 10:00 and 10:30.
        for (int c = openCell; c < cellOf(close); c++) {
            long start = dayStart + c * HALF_HOUR;
            boolean ok = start >= now;
            for (String[] t : taken) {
                // Tests whether [start, start + 30 min) overlaps [taken start, taken end). A
                // booking from 09:15 to 09:45 blocks both the 09:00 and the 09:30 cell, and
                // unreadable times parse to 0.
                if (start < parse(t[1]) && parse(t[0]) < start + HALF_HOUR) ok = false;
            }
            if (cells.size() % 4 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView cell = new TextView(getContext());
            // Cell 19 gives hours 19 / 2 = 9 and minutes 19 % 2 * 30 = 30, so it shows "09:30".
            cell.setText(String.format(Locale.CHINA, "%02d:%02d", c / 2, c % 2 * 30));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 20, 0, 20);
            final int index = cells.size();
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tap(index);
                }
            });
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            cells.add(cell);
            free.add(ok);
        }
        // Clears any earlier selection and paints the free and grey look, and the listener hears
        // 0.
        select(-1, -1);
    }

    private long parse(String time) {
        try {
            return format.parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static int cellOf(String hhmm) {
        String[] p = hhmm.split(":");
        // Minutes round down to the half hour: "09:45" gives 9 * 2 + 1 = 19, which is the 09:30
        // cell.
        return Integer.parseInt(p[0]) * 2 + Integer.parseInt(p[1]) / 30;
    }

    private void tap(int index) {
        if (!free.get(index)) return;
        // With cell 2 chosen, tapping cell 5 extends the selection to 2–5 when cells 3 and 4 are
        // free. Otherwise, and on a tap at or before the start, the tapped cell alone becomes the
        // selection.
        if (from >= 0 && index > from && select(from, index)) return;
        select(index, index);
    }

    /** Selects the section between two times ("HH:mm", end exclusive) of the day; false when not all free. */
    public boolean selectTimes(String start, String end) {
        // Both times are turned into cell indexes clamped to the shown range, and the -1 makes the
        // end exclusive. With opening at 09:00, "09:30" to "10:30" gives cells 1 to 2.
        int a = Math.max(cellOf(start) - openCell, 0), b = Math.min(cellOf(end) - openCell, cells.size()) - 1;
        return b >= a && select(a, b);
    }

    private boolean select(int a, int b) {
        // Returns false before changing anything when any cell in the range is taken, so the old
        // selection stays.
        for (int i = Math.max(a, 0); i <= b; i++) if (!free.get(i)) return false;
        from = a;
        to = b;
        for (int i = 0; i < cells.size(); i++) {
            boolean on = i >= a && i <= b;
            cells.get(i).setBackgroundColor(on ? Color.parseColor("#3B8CFF") : free.get(i) ? Color.WHITE : Color.parseColor("#E5E5E5"));
            cells.get(i).setTextColor(on ? Color.WHITE : free.get(i) ? Color.BLACK : Color.GRAY);
            cells.get(i).setEnabled(free.get(i));
        }
        if (listener != null) listener.onSectionChange(getHalfHours());
        return true;
    }

    public int getHalfHours() {
        return from < 0 ? 0 : to - from + 1;
    }

    public String getStartTime() {
        return from < 0 ? null : format.format(dayStart + (openCell + from) * HALF_HOUR);
    }

    public String getEndTime() {
        // Adds 1 because the end time is the end of the last cell: cells 1 to 2 after a 09:00
        // opening end at 10:30.
        return from < 0 ? null : format.format(dayStart + (openCell + to + 1) * HALF_HOUR);
    }
}
