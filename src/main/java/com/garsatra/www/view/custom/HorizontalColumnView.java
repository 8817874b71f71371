/*
 * Shows a label and a value side by side by inflating layout_horizontal_column into itself and
 * styling both from HorizontalColumnView XML attributes. init reads the attributes into fields
 * first and only then calls initView, which copies those fields onto the TextView and EditText, so
 * the fields must be filled before inflation applies them. The value field starts disabled as a
 * read-only display. setTvRightEditAble turns editing on, and getRightEditText exposes the field
 * so its input can be read.
 */
package com.garsatra.www.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsatra.www.R;

/**
 * 水平的分布，左边是标题，右边是内容
 * 避免多次重复
 */

public class HorizontalColumnView extends RelativeLayout {
    TextView tv_left;
    EditText tv_right;
    private String text_left;
    private String text_right;
    private int textColor_left;
    private int textColor_right;
    private float textSize_left;
    private float textSize_right;

    public HorizontalColumnView(Context context) {
        super(context);
    }

    public HorizontalColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public HorizontalColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalColumnView);
        //获取属性值{在values中自定义属性}
        initAttrs(typedArray);
        initView(context);
        // Recycling after initView is harmless because initView reads only the fields that
        // initAttrs filled, never the array itself.
        typedArray.recycle();
    }

    private void initAttrs(TypedArray typedArray) {
        text_left = typedArray.getString(4);
        text_right = typedArray.getString(5);
        // Sizes default to 14sp converted to pixels with the display metrics; for example, density
        // 3.0 with font scale 1 gives 42px. getDimension also returns pixels, which is why
        // initView sets sizes in COMPLEX_UNIT_PX rather than sp, so the value is not scaled twice.
        textSize_left = typedArray.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textSize_right = typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // Absent colours fall back to text_first_color on the left and text_third_color on the
        // right.
        textColor_left = typedArray.getColor(0, getResources().getColor(R.color.text_first_color));
        textColor_right = typedArray.getColor(1, getResources().getColor(R.color.text_third_color));
    }

    public void initView(Context context) {
        //绑定布局文件{外面的视图，要加载的视图的布局ID，要加到的父视图，是否立即加载}
        View view = LayoutInflater.from(context).inflate(R.layout.layout_horizontal_column, this, true);
        //获取控件
        tv_left = (TextView) view.findViewById(R.id.tv_left);
        tv_right = (EditText) view.findViewById(R.id.tv_right);
        //赋值
        tv_left.setText(text_left);
        tv_left.setTextColor(textColor_left);
        tv_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_left);
        tv_right.setText(text_right);
        tv_right.setTextColor(textColor_right);
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_right);
        // The value starts disabled, so it shows text but takes no input until
        // setTvRightEditAble(true) is called.
        tv_right.setEnabled(false);
    }

    public void setTvLeft(String leftText){
        tv_left.setText(leftText);
    }
    public void setTvRight(String rightText){
        tv_right.setText(rightText);
    }
    public void setTvRightEditAble(boolean enabled){
        tv_right.setEnabled(enabled);
    }
    /**
     * Returns the live EditText, so callers can read what was typed or attach listeners, and any
     * change acts on the displayed field directly.
     */
    public EditText getRightEditText(){
        return tv_right;
    }
}
