/*
 * Builds an alert dialog from an inflated layout with a title, a message and up to two buttons,
 * and animates it in and out. Builder collects texts, listeners and message gravity. create()
 * constructs the dialog, which loads fresh in and out animations into the static fields, then
 * fills the layout and wires each button. A button tap fades the window, starts the modal
 * out-animation and calls the caller's listener at once. The dialog is dismissed only when that
 * out-animation ends.
 */
package com.garsatra.www.view.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.garsatra.www.R;

/**
 * 1. 可以设置title, positive button, negative button,
 * 2. 可以设置button的文字.
 */
public class CustomAlertDialog extends Dialog {


    /**
     * The three animations are static, so each dialog built with the two-argument constructor
     * replaces them; create() keeps the out-animations its own dialog loaded.
     */
    private static AnimationSet mModalInAnim;

    private static AnimationSet mModalOutAnim;

    /**
     * Fades the whole window, not the view it is started on, because its transformation edits the
     * window attributes.
     */
    private static Animation mOverlayOutAnim;

    /**
     * Loads no animations, so a dialog built this way leaves the static animation fields
     * untouched; Builder.create() only uses the two-argument constructor.
     */
    public CustomAlertDialog(Context context) {
        super(context);
    }


    /**
     * The overlay animation created here captures this dialog instance, so getWindow() inside it
     * refers to the window of the dialog being constructed.
     */
    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.modal_out);
        mOverlayOutAnim = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                Log.e("mModalOutAnim", "applyTransformation");
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Alpha is one minus the interpolated time: at 0.25 the window is at 0.75 opacity,
                // and at 1.0 it is fully transparent.
                lp.alpha = 1.0f - interpolatedTime;
                getWindow().setAttributes(lp);
            }
        };

        // The fade lasts 120 ms, independent of modal_out, whose duration comes from the resource.
        mOverlayOutAnim.setDuration(120);

    }

    /**
     * Holds dialog settings; every setter returns the same Builder for chaining, and nothing is
     * applied until create(). Each create() call inflates a new layout and builds a new dialog
     * from the current values.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String negativeButtonText;
        private String positiveButtonText;
        private String warningButtonText;
        private android.content.DialogInterface.OnClickListener
                negativeButtonClickListener;
        private android.content.DialogInterface.OnClickListener
                positiveButtonClickListener;

        private android.content.DialogInterface.OnClickListener
                warningButtonClickListener;

        private android.content.DialogInterface.OnDismissListener onDismissListener;

        /**
         * CENTER already contains CENTER_VERTICAL, so the default centres the message both ways;
         * setMessageGravity replaces the whole value.
         */
        private int messageGravity = Gravity.CENTER | Gravity.CENTER_VERTICAL;

        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        /**
         * The resource-id overloads resolve the text immediately through the context and cast it
         * to String; a later call to either overload overwrites the earlier value.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         android.content.DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         android.content.DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setWarningButton(String warningButtonText,
                                        android.content.DialogInterface.OnClickListener listener) {
            this.warningButtonText = warningButtonText;
            this.warningButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         android.content.DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         android.content.DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setOnDismissListener(android.content.DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }


        public CustomAlertDialog create() {
            CustomAlertDialog dialog;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CustomAlertDialog(context, R.style.alert_dialog);
            // Must follow the constructor call above: reading the statics before it would capture
            // another dialog's animations, whose window fade targets that other dialog's window.
            final AnimationSet modalOutAnim = mModalOutAnim;
            final Animation overlayOutAnim = mOverlayOutAnim;
            View layout = inflater.inflate(R.layout.alert_dialog, null);

            final View mDialogView = layout.findViewById(R.id.mLlDialog);

            final TextView mTvTitle = (TextView) layout.findViewById(R.id.mTvDialogTitle);

            final TextView mTvMessage = (TextView) layout.findViewById(R.id.mTvDialogContent);

            final TextView mBtnPositive = (TextView) layout.findViewById(R.id.mTvPositive);

            final TextView mBtnNegative = (TextView) layout.findViewById(R.id.mTvNegative);

            final View layoutDivider = layout.findViewById(R.id.mVBtnDividerLine);


            // An empty or null title hides the title view rather than leaving blank space; the
            // message below follows the same rule.
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(title);
            } else
                mTvTitle.setVisibility(View.GONE);

            mTvMessage.setGravity(messageGravity);

            if (!TextUtils.isEmpty(message)) {
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(message);
            } else
                mTvMessage.setVisibility(View.GONE);

            // The first matching case picks the button layout. Warning text wins over the others
            // and reuses the positive view with blue text. Only negative or only positive text
            // shows that one button with the full-width background and no divider. Both texts show
            // both buttons with their layout defaults, and no text hides both buttons and the
            // divider. For example, negative "Cancel" with a null positive shows only Cancel.
            if (!TextUtils.isEmpty(warningButtonText)) {
                mBtnNegative.setVisibility(View.GONE);
                layoutDivider.setVisibility(View.GONE);
                mBtnPositive.setBackgroundResource(R.drawable.basis_button_background);
                mBtnPositive.setTextColor(context.getResources().getColor(R.color.text_bule_color));
                mBtnPositive.setText(warningButtonText);

            } else if (!TextUtils.isEmpty(negativeButtonText) && TextUtils.isEmpty(positiveButtonText)) {
                layoutDivider.setVisibility(View.GONE);
                mBtnPositive.setVisibility(View.GONE);
                mBtnNegative.setBackgroundResource(R.drawable.basis_button_background);
                mBtnNegative.setText(negativeButtonText);
            } else if (TextUtils.isEmpty(negativeButtonText) && !TextUtils.isEmpty(positiveButtonText)) {
                layoutDivider.setVisibility(View.GONE);
                mBtnNegative.setVisibility(View.GONE);
                mBtnPositive.setBackgroundResource(R.drawable.basis_button_background);
                mBtnPositive.setText(positiveButtonText);
            } else if (!TextUtils.isEmpty(negativeButtonText) && !TextUtils.isEmpty(positiveButtonText)) {
                mBtnPositive.setText(positiveButtonText);
                mBtnNegative.setText(negativeButtonText);
            } else {
                layoutDivider.setVisibility(View.GONE);
                mBtnPositive.setVisibility(View.GONE);
                mBtnNegative.setVisibility(View.GONE);
            }

            // An animation keeps a single listener; each dialog keeps its own out-animation, so
            // this only sets the listener of this dialog's animation.
            modalOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Hides the body first so it does not reappear in its un-animated state before
                    // the window closes.
                    mDialogView.setVisibility(View.GONE);

                    // Posting defers dismiss() to the view's message queue, so it runs after this
                    // animation callback has returned instead of inside it.
                    mDialogView.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


            // A button whose listener is null gets no click handler, so tapping it neither
            // animates nor closes the dialog; then only back, allowed by setCancelable(true),
            // closes it.
            if (positiveButtonClickListener != null) {
                mBtnPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The button only drives the fade; each frame changes the alpha of the
                        // entire window.
                        mBtnPositive.startAnimation(overlayOutAnim);

                        mDialogView.startAnimation(modalOutAnim);

                        // The listener runs at once, while the out-animation is still playing and
                        // the dialog is still showing; dismiss() comes later from the animation's
                        // end callback.
                        positiveButtonClickListener
                                .onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            if (negativeButtonClickListener != null) {
                mBtnNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mBtnNegative.startAnimation(overlayOutAnim);

                        mDialogView.startAnimation(modalOutAnim);

                        negativeButtonClickListener
                                .onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            // This is set after the positive handler on the same view, so when both listeners are
            // present the warning handler replaces the positive one.
            if (warningButtonClickListener != null) {
                mBtnPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mBtnPositive.startAnimation(overlayOutAnim);

                        mDialogView.startAnimation(modalOutAnim);

                        // The warning listener receives DialogInterface.BUTTON_NEGATIVE as its
                        // which argument even though its button is the positive view.
                        warningButtonClickListener
                                .onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }

            dialog.setContentView(layout);
            // A back press cancels the dialog directly and skips the out-animation; touches
            // outside the dialog are ignored.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            // startAnimation on a view not yet drawn makes the animation begin on the first frame
            // drawn after show(), so the in-animation plays when the dialog appears.
            mDialogView.startAnimation(mModalInAnim);

            return dialog;
        }


    }
}
