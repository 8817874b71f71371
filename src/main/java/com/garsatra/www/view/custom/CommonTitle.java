/*
 * A RelativeLayout subclass that adds no behaviour and only passes the code and XML constructors
 * on to its parent.
 */
package com.garsatra.www.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CommonTitle extends RelativeLayout{
    public CommonTitle(Context context) {
        super(context);
    }

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
