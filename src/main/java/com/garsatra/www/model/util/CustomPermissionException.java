/*
 * Exception carrying a message for permission failures, bundled with static helpers that show a
 * dialog pointing the user to the app's system settings. Every overload ends in the four-argument
 * showPermissionHintDialog. That method posts the dialog work to the main handler, so callers on
 * any thread can use it, but the dialog appears only after the call returns. The message is the
 * app name followed by the hint, or by the default permission-failure string.
 */
package com.garsatra.www.model.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.view.view.CustomAlertDialog;

public class CustomPermissionException extends Exception {

    public CustomPermissionException(String message) {
        super(message);
    }

    /**
     * Does not open settings itself. It shows the dialog with a cancel button, whose default
     * positive action opens them.
     */
    public static void gotoSystemSetting( Context context) {
        showPermissionHintDialog(context,null, null, true);
    }

    public static void gotoSystemSetting( Context context,String hintMsg) {
        showPermissionHintDialog(context,hintMsg, null, true);
    }

    /**
     * 有取消按钮的提示。
     *
     * @param context
     * @param suerListener
     */
    public static void showPermissionHintDialog(final Context context, final DialogInterface.OnClickListener suerListener) {
        // Passing "" selects the default failure message.
        showPermissionHintDialog(context,"", suerListener, true);
    }

    /**
     * 弹出提示框
     * @param context
     * @param hintMsg
     * @param sureListener
     * @param isHasCancelBtn
     */
    public static void showPermissionHintDialog(final Context context, final String hintMsg, final DialogInterface.OnClickListener sureListener, final boolean isHasCancelBtn) {
        MyApplication.getmMainHandler().post(new Runnable() {
            @Override
            public void run() {
                CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);
                // A null or empty hint falls back to the default failure string.
                if (!TextUtils.isEmpty(hintMsg)){
                    builder.setMessage(context.getString(R.string.app_name) + hintMsg);
                }else {
                    builder.setMessage(context.getString(R.string.app_name) + context.getString(R.string.request_permission_fail));
                }

                // A supplied listener fully replaces the default action, so the settings page is
                // opened only when no listener is given.
                if (sureListener != null) {
                    builder.setPositiveButton("去开启", sureListener);
                } else {
                    builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Opens the settings page first, then closes the dialog.
                            GotoAPPSystemSetting.gotoSystemSetting(context);
                            dialogInterface.dismiss();
                        }
                    });
                }
                if (isHasCancelBtn) {
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                CustomAlertDialog dialog = builder.create();
                dialog.show();
            }
        });

    }
}
