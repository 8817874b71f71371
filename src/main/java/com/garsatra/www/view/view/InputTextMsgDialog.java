/*
 * Builds its content in onCreate: a text box beside a send label in one row, with the window
 * placed at the bottom of the screen. Sending trims the text and refuses empty input with a toast;
 * otherwise it passes the text to the listener, clears the box and closes the dialog. The listener
 * is read at send time, so it can be set at any point before a tap.
 */
package com.garsatra.www.view.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

/** Bottom dialog with one text box and a send button; the text goes to the listener. */
public class InputTextMsgDialog extends Dialog {
    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    private OnTextSendListener mOnTextSendListener;
    private EditText etInput;

    public InputTextMsgDialog(Context context, int themeRes) {
        super(context, themeRes);
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setBackgroundColor(0xFFFFFFFF);
        root.setGravity(Gravity.CENTER_VERTICAL);
        etInput = new EditText(getContext());
        etInput.setHint("回复");
        // Zero width with weight 1 lets the text box take all the space that the send label
        // leaves.
        root.addView(etInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(getContext());
        send.setText("发送");
        send.setPadding(30, 20, 30, 20);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = etInput.getText().toString().trim();
                // Input of only whitespace is empty after the trim, so the dialog stays open.
                if (msg.isEmpty()) {
                    ToastUtils.show("请输入文字");
                    return;
                }
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg);
                }
                // The box is cleared before dismissing, so it starts empty if the same dialog is
                // shown again.
                etInput.setText("");
                dismiss();
            }
        });
        root.addView(send);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
