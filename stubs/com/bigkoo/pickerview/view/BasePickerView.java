// Stand-in for library Android-PickerView (com.bigkoo.pickerview): BasePickerView, a dialog with cancel/title/submit over NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT, MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    protected final PickerOptions mPickerOptions;
    protected View clickView;
    private final Dialog dialog;
    private final LinearLayout body;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(options.context);
        bar.addView(text(options.textContentCancel, options.textColorCancel, 17, Boolean.FALSE), new LinearLayout.LayoutParams(WRAP, WRAP));
        TextView title = text(options.textContentTitle, options.textColorTitle, options.textSizeTitle, null);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, WRAP, 1));
        bar.addView(text(options.textContentConfirm, options.textColorConfirm, 17, Boolean.TRUE), new LinearLayout.LayoutParams(WRAP, WRAP));
        root.addView(bar, new LinearLayout.LayoutParams(MATCH, WRAP));
        body = new LinearLayout(options.context);
        body.setGravity(Gravity.CENTER);
        root.addView(body, new LinearLayout.LayoutParams(MATCH, WRAP));
        dialog.setContentView(root);
        // This stub always shows the picker in a Dialog. In the library, only isDialog mode uses a
        // dialog, and the bottom mode adds the picker to the activity's decor view.
        dialog.getWindow().setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        dialog.getWindow().setLayout(MATCH, WRAP);
    }

    /** submit: TRUE for the submit button, FALSE for cancel, null for the title. */
    private TextView text(String s, int color, int sp, final Boolean submit) {
        TextView tv = new TextView(mPickerOptions.context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setPadding(30, 25, 30, 25);
        if (submit == null) return tv;
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submit) returnData();
                dismiss();
            }
        });
        return tv;
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    protected abstract void returnData();

    /** Called when the user turns a wheel. */
    protected void onWheeled(NumberPicker wheel) {
    }

    /**
     * Wheels here are platform NumberPicker widgets, with the unit label joined to each entry. The
     * library draws its own WheelView and shows the label separately at the centre line.
     */
    protected NumberPicker addWheel() {
        NumberPicker np = new NumberPicker(mPickerOptions.context);
        np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        np.setTextColor(mPickerOptions.textColorCenter);
        np.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                mPickerOptions.context.getResources().getDisplayMetrics()));
        body.addView(np, new LinearLayout.LayoutParams(0, WRAP, 1));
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
        np.setWrapSelectorWheel(mPickerOptions.cyclic);
        index = Math.max(0, Math.min(index, labels.length - 1));
        np.setValue(index);
        return index;
    }

    /** Fills the wheel with from..to followed by label and selects sel (clamped); returns the selected number. */
    protected int fillRange(NumberPicker np, int from, int to, int sel, String label) {
        String[] labels = new String[Math.max(to - from + 1, 0)];
        for (int i = 0; i < labels.length; i++) labels[i] = (from + i < 10 ? "0" : "") + (from + i) + label;
        np.setTag(from);
        return from + fill(np, labels, sel - from);
    }

    protected static int valueOf(NumberPicker np) {
        return (Integer) np.getTag() + np.getValue();
    }
}
