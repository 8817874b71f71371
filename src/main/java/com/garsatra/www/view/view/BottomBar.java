/*
 * Lays tabs out in one horizontal row of equal widths and keeps the index of the selected tab in
 * current. Because current starts at 0, the first tab added is selected. A tap on another tab
 * moves the selection and tells the listener the new and old positions, while a tap on the
 * selected tab only reports a reselection.
 */
package com.garsatra.www.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tabs; the first tab added starts selected.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int current;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The tabs list is only ever appended to, so this index stays the tab's place in it.
        final int position = tabs.size();
        tabs.add(tab);
        tab.setSelected(position == current);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == current) {
                    if (listener != null) listener.onTabReselected(position);
                    return;
                }
                int pre = current;
                current = position;
                // The old tab is cleared before the new one is set, and the listener gets
                // onTabSelected before onTabUnselected.
                tabs.get(pre).setSelected(false);
                tab.setSelected(true);
                if (listener != null) {
                    listener.onTabSelected(position, pre);
                    listener.onTabUnselected(pre);
                }
            }
        });
        // Zero width with weight 1 splits the row evenly among the tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
