/*
 * Builds a vertical stack of a fixed-size icon over a small title. Its setSelected override swaps
 * the icon resource and the title colour whenever the selected state changes, which BottomBar
 * drives on taps.
 */
package com.garsatra.www.view.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of BottomBar: icon over title, with its own icon when selected.
 */
public class BottomBarTab extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private final int iconRes, selectedIconRes;

    public BottomBarTab(Context context, int iconRes, int selectedIconRes, String title) {
        super(context);
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels using the screen density; at density 3 this gives 72 px.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(size, size));
        this.title = new TextView(context);
        this.title.setText(title);
        this.title.setTextSize(11);
        this.title.setGravity(Gravity.CENTER);
        addView(this.title);
        // Called only after both child views exist, because setSelected writes to them; this
        // applies the unselected look from the start.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.setImageResource(selected ? selectedIconRes : iconRes);
        title.setTextColor(selected ? Color.parseColor("#2E86DE") : Color.parseColor("#999999"));
    }
}
