/*
 * Builds the app's modal AlertDialogs from inflated layouts. The variants are single-button
 * notices, two-button choices, time notices, a two-button dialog with a text field, and a
 * bottom-sheet invitation picker. Every variant except the invitation picker is shown before it is
 * returned and is made non-cancelable, so back presses and outside taps do not close it. One
 * shared instance comes from getInstance. Its public button fields are overwritten on each call,
 * so they point at the buttons of the dialog built most recently. Results reach callers through
 * the two nested listener interfaces or a DialogInterface.OnClickListener.
 */
package com.garsatra.www.view.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garsatra.www.R;

public class Dialog {
    /**
     * Created lazily on first use and kept in a static field for the life of the process.
     */
    private static Dialog dialog;
    private Dialog mDialog;
    /**
     * Reassigned by every showNoTitleSingleButtonDialog call to the button of the dialog it just
     * built.
     */
    public Button btn;
    /**
     * Reassigned by every showCotainTitleSingleButtonDialog call.
     */
    public Button containTitlebtn;
    /**
     * Both double-button fields are reassigned by showNoTitleDoubleButtonDialog, its "1" variant
     * and noAttendanceRange, so they hold the buttons of whichever of these ran last.
     */
    public Button doubleButtonbtn1;
    public Button doubleButtonbtn2;

    /**
     * Returns the same instance on every call after the first.
     */
    public static Dialog getInstance() {

        if (dialog == null) {
            dialog = new Dialog();
        }
        return dialog;
    }

    /**
     * @param context
     * @param message                    dialog显示数据
     * @param sureBtnStr                 确定按钮显示文本
     * @param onDetermineClickListener 确定按钮监听
     * @return dialog
     * 不含标题确定单按钮
     */

    public AlertDialog showNoTitleSingleButtonDialog(Context context
            , String message//dialog显示数据
            , String sureBtnStr//确定按钮显示文本
            , final Dialog.OnDetermineClickListener onDetermineClickListener//确定按钮监听

    ) {

        // builder.show() creates and shows in one step. The click listener is attached afterwards
        // because it needs the returned dialog in order to dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View viewNoTitle = LayoutInflater.from(context).inflate(R.layout.dialog_no_title, null);
        TextView messageTV = viewNoTitle.findViewById(R.id.dialog_no_title_message);
         btn = viewNoTitle.findViewById(R.id.btn);
        messageTV.setText(message);
        btn.setText(sureBtnStr);
        builder.setView(viewNoTitle);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback always receives true and runs before dismiss, so the dialog is
                // still on screen while the callback runs.
                if (onDetermineClickListener != null) {
                    onDetermineClickListener.onDetermineClick(true);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Like the no-title single-button dialog but with a title and no callback. The button only
     * dismisses, so a caller can react to the close only through the returned dialog.
     */
    public AlertDialog showCotainTitleSingleButtonDialog(Context context
            , String titleStr
            , String message
            , String sureBtnStr
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View viewContainTitle = LayoutInflater.from(context).inflate(R.layout.dialog_cotain_title, null);
        TextView titleTV = viewContainTitle.findViewById(R.id.dialog_cotain_title_title);
        TextView messageTV = viewContainTitle.findViewById(R.id.dialog_cotain_title_message);
         containTitlebtn = viewContainTitle.findViewById(R.id.dialog_cotain_title_btn);
        titleTV.setText(titleStr);
        messageTV.setText(message);
        containTitlebtn.setText(sureBtnStr);
        builder.setView(viewContainTitle);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        containTitlebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        return dialog;
    }


    /**
     * @param context
     * @param message
     * @param clickName1
     * @param clickName2
     * @return 不包含标题 双按钮
     */
    public AlertDialog showNoTitleDoubleButtonDialog(Context context
            , String message//显示文本内容
            , final String clickName1, final String clickName2// 按钮1文本 按钮2文本
            , final OnInputListener onInputListener
    ) {
        // create() is used instead of show() so the card background can be set on the window
        // before it appears.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View viewNoTitleDoubleButton = LayoutInflater.from(context).inflate(R.layout.dialog_no_title_double_button, null);
        TextView messageTV = viewNoTitleDoubleButton.findViewById(R.id.double_button_message);
        doubleButtonbtn1 = viewNoTitleDoubleButton.findViewById(R.id.double_button_btn1);
        doubleButtonbtn2 = viewNoTitleDoubleButton.findViewById(R.id.double_button_btn2);
        messageTV.setText(message);
        doubleButtonbtn1.setText(clickName1);
        doubleButtonbtn2.setText(clickName2);
        builder.setView(viewNoTitleDoubleButton);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.card_bj));
        dialog.show();
        // On each layout change, the root's params are replaced with a FrameLayout size equal to
        // its current width and height, which pins the content at the size it was laid out at.
        viewNoTitleDoubleButton.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = v.getWidth();
                int height = v.getHeight();
                viewNoTitleDoubleButton.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            }
        });
        // The window size is applied to the already-shown window, from 270 by 150 passed through
        // DpPxConversion.dp2px.
        WindowManager.LayoutParams m = dialog.getWindow().getAttributes();
        m.width = DpPxConversion.getInstance().dp2px(context, 270);
        m.height = DpPxConversion.getInstance().dp2px(context, 150);
        dialog.getWindow().setAttributes(m);
        // Each button passes its own label to the listener, so callers tell the choice apart by
        // text; with two equal labels the two choices look the same. A null listener only
        // dismisses.
        doubleButtonbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onInputListener != null) {
                    onInputListener.onInput(clickName1);
                }
                dialog.dismiss();
            }
        });
        doubleButtonbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onInputListener != null) {
                    onInputListener.onInput(clickName2);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }


      /**
     *
     * @param context
     * @param message
     * @param clickName1
     * @param clickName2
     * @return 不包含标题 双按钮
     */
    public AlertDialog showNoTitleDoubleButtonDialog1(Context context
            , String message//显示文本内容
            , final String clickName1, final String clickName2// 按钮1文本 按钮2文本
            , final OnInputListener onInputListener
    ) {
        // Built the same way as showNoTitleDoubleButtonDialog, including the shared button fields
        // and the label callbacks.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View viewNoTitleDoubleButton = LayoutInflater.from(context).inflate(R.layout.dialog_no_title_double_button, null);
        TextView messageTV = viewNoTitleDoubleButton.findViewById(R.id.double_button_message);
        doubleButtonbtn1 = viewNoTitleDoubleButton.findViewById(R.id.double_button_btn1);
        doubleButtonbtn2 = viewNoTitleDoubleButton.findViewById(R.id.double_button_btn2);
        messageTV.setText(message);
        doubleButtonbtn1.setText(clickName1);
        doubleButtonbtn2.setText(clickName2);
        builder.setView(viewNoTitleDoubleButton);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.card_bj));
        dialog.show();
        viewNoTitleDoubleButton.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = v.getWidth();
                int height = v.getHeight();
                viewNoTitleDoubleButton.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            }
        });
        WindowManager.LayoutParams m = dialog.getWindow().getAttributes();
        m.width = DpPxConversion.getInstance().dp2px(context, 270);
        // This is the only difference from showNoTitleDoubleButtonDialog: 168 instead of 150 for
        // the window height.
        m.height = DpPxConversion.getInstance().dp2px(context, 168);
        dialog.getWindow().setAttributes(m);
        doubleButtonbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onInputListener != null) {
                    onInputListener.onInput(clickName1);
                }
                dialog.dismiss();
            }
        });
        doubleButtonbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onInputListener != null) {
                    onInputListener.onInput(clickName2);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }


    /**
     * Puts the given time into the dialog_go_to_work layout and sizes the window from 270 by 350.
     * Its button has no callback and only dismisses.
     */
    public AlertDialog showGoToWorkDialog(Context context,String time) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View viewContainTitle = LayoutInflater.from(context).inflate(R.layout.dialog_go_to_work, null);
        TextView time1=viewContainTitle.findViewById(R.id.time);
        time1.setText(time);
        // Looked up locally, so the shared btn field stays untouched.
        Button button=viewContainTitle.findViewById(R.id.btn);
        builder.setView(viewContainTitle);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.card_bj));
        dialog.show();
        viewContainTitle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = v.getWidth();
                int height = v.getHeight();
                viewContainTitle.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            }
        });
        WindowManager.LayoutParams m = dialog.getWindow().getAttributes();
        m.width = DpPxConversion.getInstance().dp2px(context, 270);
        m.height = DpPxConversion.getInstance().dp2px(context, 350);
        dialog.getWindow().setAttributes(m);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });


        return dialog;
    }



    /**
     * Same as showGoToWorkDialog except that it uses the dialog_after_work layout; the sizes and
     * button behaviour match.
     */
    public AlertDialog afterWorkDialog(Context context,String time) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View viewContainTitle = LayoutInflater.from(context).inflate(R.layout.dialog_after_work, null);
        TextView time1=viewContainTitle.findViewById(R.id.time);
        time1.setText(time);
        Button button=viewContainTitle.findViewById(R.id.btn);
        builder.setView(viewContainTitle);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.card_bj));
        dialog.show();
        viewContainTitle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = v.getWidth();
                int height = v.getHeight();
                viewContainTitle.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            }
        });
        WindowManager.LayoutParams m = dialog.getWindow().getAttributes();
        m.width = DpPxConversion.getInstance().dp2px(context, 270);
        m.height = DpPxConversion.getInstance().dp2px(context, 350);
        dialog.getWindow().setAttributes(m);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });


        return dialog;
    }






    /**
     * Two buttons around a text field. The first only dismisses without calling the listener. The
     * second passes the field's current text, which is an empty string when nothing was typed, and
     * then dismisses.
     */
    public AlertDialog noAttendanceRange(Context context
            , String message//显示文本内容
            , final String clickName1, final String clickName2// 按钮1文本 按钮2文本
            , final OnInputListener onInputListener
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View viewNoTitleDoubleButton = LayoutInflater.from(context).inflate(R.layout.dialog_no_attendance_range, null);
        TextView messageTV = viewNoTitleDoubleButton.findViewById(R.id.double_button_message);
        doubleButtonbtn1 = viewNoTitleDoubleButton.findViewById(R.id.double_button_btn1);
        doubleButtonbtn2 = viewNoTitleDoubleButton.findViewById(R.id.double_button_btn2);
        EditText editText = viewNoTitleDoubleButton.findViewById(R.id.edit_text);
        editText.getText().toString();
        messageTV.setText(message);
        doubleButtonbtn1.setText(clickName1);
        doubleButtonbtn2.setText(clickName2);
        builder.setView(viewNoTitleDoubleButton);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.card_bj));
        dialog.show();
        viewNoTitleDoubleButton.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = v.getWidth();
                int height = v.getHeight();
                viewNoTitleDoubleButton.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            }
        });
        WindowManager.LayoutParams m = dialog.getWindow().getAttributes();
        m.width = DpPxConversion.getInstance().dp2px(context, 270);
        // 235 high, against 150 for the plain double-button dialog, with the same 270 width.
        m.height = DpPxConversion.getInstance().dp2px(context, 235);
        dialog.getWindow().setAttributes(m);
        doubleButtonbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    dialog.dismiss();

            }
        });
        doubleButtonbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than at build time, so it holds what the user typed.
                String number = editText.getText().toString();
                if (onInputListener != null) {

                    if (number != null) {

                        onInputListener.onInput(number);
                    }

                }
                dialog.dismiss();
            }
        });
        return dialog;
    }





    /**
     * Receives the single-button dialog's click; the code here passes only true.
     */
    public interface OnDetermineClickListener {
        void onDetermineClick(Boolean click);

    }

    /**
     * Receives either the label of the clicked button or, from noAttendanceRange, the typed text.
     */
    public interface OnInputListener {
        void onInput(String inputText);
    }


    /**
     * Builds, but does not show, a bottom-aligned, full-width sheet whose title includes tvinv, so
     * the caller must call show(). Each option calls the listener with a null dialog and a which
     * of 1 for lly_weixin, 2 for lly_message or 3 for tv_cancle. None of the options dismisses the
     * sheet, so the caller must close it.
     */
    public AlertDialog getInvitationDialog(Context context, String tvinv, final DialogInterface.OnClickListener onItemClickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Bottom);

        View view = View.inflate(context, R.layout.dialog_invitation, null);

        builder.setView(view);

        ((TextView) view.findViewById(R.id.tv_title)).setText("邀请同事加入" + tvinv + "，需要通过管理员审批");

        view.findViewById(R.id.lly_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(null, 1);
                }
            }
        });
        view.findViewById(R.id.lly_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(null, 2);
                }
            }
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(null, 3);
                    }
                }
            }
        });
        AlertDialog dialog = builder.create();
        // Setting the view again with zero spacing removes the padding AlertDialog places around a
        // custom view.
        dialog.setView(view, 0, 0, 0, 0);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the full screen width in pixels.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the content's natural
        // height; ScreenUtil.getDaoHangHeight(context) is added to it.
        view.measure(0, 0);
        layoutParams.height = view.getMeasuredHeight() + ScreenUtil.getDaoHangHeight(context);
        window.setAttributes(layoutParams);

        return dialog;

    }

}
