/*
 * Stacks an edit box above a counter line. The edit box's length filter caps input at MAX
 * characters, and a text watcher rewrites the counter after every change, so the counter shows the
 * current length against MAX. getText() returns what has been typed as a string.
 */
package com.garsatra.www.view.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Multi-line edit box with a "count/max" counter under it.
 */
public class FJEditTextCount extends LinearLayout {
    private static final int MAX = 200;
    private final EditText editText;
    private final TextView count;

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        editText.setTextSize(14);
        // The length filter also cuts down pasted or set text, so the counter tops out at MAX/MAX.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        count = new TextView(context);
        count.setGravity(Gravity.END);
        // Set here because the watcher only runs after the first change.
        count.setText("0/" + MAX);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(count, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged receives the final text, so typing "abc" shows "3/200".
                count.setText(s.length() + "/" + MAX);
            }
        });
    }

    public String getText() {
        return editText.getText().toString();
    }
}
