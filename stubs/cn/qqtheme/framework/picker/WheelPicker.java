// Stand-in for library AndroidPicker (cn.qqtheme.framework): WheelPicker, a dialog of wheels (NumberPicker) with 取消/确定.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT, MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    protected final Activity activity;
    protected final Dialog dialog;
    private boolean cycleDisable, useWeight = true, topLineVisible = true;
    private int textPadding, topPadding, gravity = Gravity.BOTTOM;
    private LinearLayout body;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTextPadding(int px) {
        textPadding = px;
    }

    public void setTopPadding(int px) {
        topPadding = px;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(button("取消", false), new LinearLayout.LayoutParams(0, WRAP, 1));
        bar.addView(button("确定", true), new LinearLayout.LayoutParams(0, WRAP, 1));
        root.addView(bar, new LinearLayout.LayoutParams(MATCH, WRAP));
        View line = new View(activity);
        line.setBackgroundColor(0xFFDDDDDD);
        line.setVisibility(topLineVisible ? View.VISIBLE : View.GONE);
        root.addView(line, new LinearLayout.LayoutParams(MATCH, 1));
        body = new LinearLayout(activity);
        body.setGravity(Gravity.CENTER);
        body.setPadding(0, topPadding, 0, 0);
        root.addView(body, new LinearLayout.LayoutParams(MATCH, WRAP));
        makeWheels();
        dialog.setContentView(root);
        dialog.getWindow().setGravity(gravity);
        dialog.getWindow().setLayout(MATCH, WRAP);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private TextView button(String text, final boolean submit) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setPadding(30, 25, 30, 25);
        tv.setGravity((submit ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (submit) onSubmit();
            }
        });
        return tv;
    }

    protected abstract void makeWheels();

    protected abstract void onSubmit();

    /** Called when the user turns a wheel. */
    protected void onWheeled(NumberPicker wheel) {
    }

    protected NumberPicker addWheel() {
        // Each wheel here is a plain android.widget.NumberPicker rather than the library's own
        // drawn WheelView, so its look and scrolling differ from the real picker.
        NumberPicker np = new NumberPicker(activity);
        np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        np.setPadding(textPadding, 0, textPadding, 0);
        body.addView(np, useWeight ? new LinearLayout.LayoutParams(0, WRAP, 1) : new LinearLayout.LayoutParams(WRAP, WRAP));
        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onWheeled(picker);
            }
        });
        return np;
    }

    /** Shows labels on the wheel and selects index (clamped); returns the selected index. */
    protected int fill(NumberPicker np, String[] labels, int index) {
        np.setDisplayedValues(null);
        np.setMinValue(0);
        np.setMaxValue(Math.max(labels.length - 1, 0));
        np.setDisplayedValues(labels.length == 0 ? new String[]{""} : labels);
        np.setWrapSelectorWheel(!cycleDisable);
        index = Math.max(0, Math.min(index, labels.length - 1));
        np.setValue(index);
        return index;
    }

    /** Fills the wheel with the numbers from..to and selects sel (clamped); returns the selected number. */
    protected int fillRange(NumberPicker np, int from, int to, int sel) {
        String[] labels = new String[Math.max(to - from + 1, 0)];
        for (int i = 0; i < labels.length; i++) labels[i] = fillZero(from + i);
        np.setTag(from);
        return from + fill(np, labels, sel - from);
    }

    protected static int valueOf(NumberPicker np) {
        return (Integer) np.getTag() + np.getValue();
    }

    protected static String fillZero(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
