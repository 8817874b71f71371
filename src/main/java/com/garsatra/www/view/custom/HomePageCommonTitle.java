/*
 * Builds a home title bar by inflating home_page_common_title into itself, looking up three
 * images, a text and a line view, then filling them from HomeTitle XML attributes. Both
 * constructors end in initData, so the public child fields are set as soon as construction returns
 * and callers can change them afterwards.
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
 * Describe:主页面的公共标题栏
 */

public class HomePageCommonTitle extends RelativeLayout {
    private Context context;
    private AttributeSet attrs;
    public ImageView iv1;
    public ImageView iv2;
    public ImageView iv3;
    public TextView tv1;
    public View view1;
    public HomePageCommonTitle(Context context) {
        // Passing null attrs means no XML values are supplied, so initData falls back to its
        // defaults: R.drawable.message for the images and true for the flags.
        this(context, null);
    }

    public HomePageCommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initData();
    }

    private void initData() {
        View view = LayoutInflater.from(context).inflate(R.layout.home_page_common_title, this, true);
        iv1 = view.findViewById(R.id.iv1);
        iv2 = view.findViewById(R.id.iv2);
        iv3 = view.findViewById(R.id.iv3);
        tv1 = view.findViewById(R.id.tv1);
        view1 = view.findViewById(R.id.view1);
        // Values are read by raw index into the HomeTitle styleable, so these numbers must match
        // that styleable's attribute order. A missing image falls back to R.drawable.message and a
        // missing flag to true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeTitle);
        int iv1Resource = typedArray.getResourceId(0,R.drawable.message);
        int iv2Resource = typedArray.getResourceId(1,R.drawable.message);
        int iv3Resource = typedArray.getResourceId(3,R.drawable.message);
        String tv1Text = typedArray.getString(4);
        boolean iv2Visibility = typedArray.getBoolean(5, true);
        boolean isDrawLine = typedArray.getBoolean(2, true);
        // The array is released only after every value has been copied into locals, since reading
        // from a recycled TypedArray is not allowed.
        typedArray.recycle();
        iv1.setImageResource(iv1Resource);
        iv2.setImageResource(iv2Resource);
        iv3.setImageResource(iv3Resource);
        tv1.setText(tv1Text);
        // One flag controls both view1 and iv2, so hiding the second image also removes view1.
        // GONE frees their layout space, unlike INVISIBLE.
        view1.setVisibility(iv2Visibility ? VISIBLE:GONE);
        iv2.setVisibility(iv2Visibility ? VISIBLE:GONE);


    }
}
