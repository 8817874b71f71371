/*
 * Builds a secondary title bar by inflating secondary_page_common_title into itself and filling
 * two images and two texts from SecondaryTitle XML attributes. Both constructors reach initData,
 * so the public views are ready once construction returns. The two setters change texts later.
 * setTv2 also restyles the second text, shows it and attaches a click handler, so a hidden action
 * text can be turned on from code.
 */
package com.garsatra.www.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsatra.www.R;

/**
 * Describe:二级界面的公共标题栏
 */

public class SecondaryPageTitle extends RelativeLayout {
    private Context context;
    private AttributeSet attrs;
    public ImageView iv1;
    private ImageView iv2;
    public TextView tv1;
    public TextView tv2;
    public TextView tv3;

    public SecondaryPageTitle(Context context) {
        // With null attrs, initData uses only its defaults, so tv2 and iv2 start hidden.
        this(context, null);
    }

    public SecondaryPageTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initData();
    }

    private void initData() {
        View view = LayoutInflater.from(context).inflate(R.layout.secondary_page_common_title, this, true);
        iv1 = view.findViewById(R.id.iv1_seocond);
        tv1 = view.findViewById(R.id.tv1_seocond);
        tv2 = view.findViewById(R.id.tv2_seocond);
        iv2 = view.findViewById(R.id.iv2_second);
        tv3 = view.findViewById(R.id.tv3);
        // Values are read by raw index into SecondaryTitle, so the indices must match that
        // styleable's order. Images default to R.drawable.message, and both visibility flags
        // default to false, so tv2 and iv2 start GONE unless the XML enables them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecondaryTitle);
        int iv1Resouce = typedArray.getResourceId(0, R.drawable.message);
        int iv2Resouce = typedArray.getResourceId(2, R.drawable.message);
        String tv1Text = typedArray.getString(3);
        String tv2Text = typedArray.getString(5);
        boolean tv2Visibility = typedArray.getBoolean(4, false);
        boolean iv2Visibility = typedArray.getBoolean(1, false);
        typedArray.recycle();
        iv1.setImageResource(iv1Resouce);
        tv1.setText(tv1Text);
        tv2.setText(tv2Text);
        iv2.setImageResource(iv2Resouce);
        tv2.setVisibility(tv2Visibility ? VISIBLE : GONE);
        iv2.setVisibility(iv2Visibility ? VISIBLE : GONE);
    }

    /**
     * Writes the given text into tv1. The null check makes it do nothing if the inflated layout
     * had no view with that id.
     */
    public void setIv1(String text) {
        if (tv1 != null) {
            tv1.setText(text);
        }
    }

    public void setTv2(String text, int color, boolean isBold, OnClickListener onClickListener) {
        if (tv2 != null) {
            tv2.setText(text);
            tv2.setTextColor(color);
            // setFakeBoldText thickens the strokes when drawing instead of switching typeface, so
            // it works with any font; passing false clears it.
            tv2.getPaint().setFakeBoldText(isBold);
            // Shown regardless of the XML visibility flag, so calling setTv2 always makes tv2
            // visible.
            tv2.setVisibility(VISIBLE);
            tv2.setOnClickListener(onClickListener);
        }

    }
}
