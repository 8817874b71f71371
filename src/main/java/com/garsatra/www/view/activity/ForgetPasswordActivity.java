/*
 * Shows a password-reset form where the user enters a phone number in et1, an SMS code in et2 and
 * a new password in et3. Tapping tv2 asks registerJoinPresenter to send a code and starts a
 * 60-second countdown that runs on a pooled thread and posts label updates to the UI thread.
 * Tapping btn sends all three fields through forgetPasswordPresenter, and backData handles that
 * endpoint's reply by hiding the progress dialog and keyboard and then opening the login screen. A
 * global layout listener on rl detects the soft keyboard and animates the header views, with flag
 * making sure each show or hide transition runs only once.
 */
package com.garsatra.www.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.ForgetPasswordPresenter;
import com.garsatra.www.presenter.RegisterJoinPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.presenter.utils.ThreadManager;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.utils.DpPxConversion;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.literals)
    TextView literals;
    /**
     * Used only for the verification-code request, while forgetPasswordPresenter handles the reset
     * itself.
     */
    RegisterJoinPresenter registerJoinPresenter;
    ForgetPasswordPresenter forgetPasswordPresenter;
    /**
     * True while the keyboard is considered visible; onGlobalLayout fires on every layout pass, so
     * without this guard the same offsets would be added again on each pass.
     */
    boolean flag = false;
    @BindView(R.id.ll_enterprise_code)
    LinearLayout llEnterpriseCode;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * Phone number read when a code is requested; the btn branch reads et1 again into its own
     * local instead of using this field.
     */
    String etStr1;
    /**
     * Holds the most recently started animation set so onStop can cancel it; it starts as an empty
     * set so that cancelling before any keyboard change is harmless.
     */
    AnimatorSet animSet = new AnimatorSet();

    /**
     * Creates both presenters but hands only registerJoinPresenter back to the base class;
     * forgetPasswordPresenter is reached only through its field.
     */
    @Override
    protected BasePresenter initPresent() {
        registerJoinPresenter = new RegisterJoinPresenter(this);
        forgetPasswordPresenter = new ForgetPasswordPresenter(this);
        return registerJoinPresenter;
    }

    @Override
    public void initView() {
        super.initView();
        btn.setOnClickListener(this);
        tv2.setOnClickListener(this);
        rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前的窗口可视区域
                rl.getWindowVisibleDisplayFrame(r);
                int screenHeight = rl.getRootView().getHeight();
                // Space hidden below the visible frame; for example, a 1920 px root with r.bottom
                // at 1100 gives 820, which is more than 100 and counts as keyboard shown, while
                // r.bottom at 1920 gives 0 and counts as hidden.
                int heightDifference = screenHeight - r.bottom;
                //当前视图的高度和可视区域高度差>100，认为出现了虚拟键盘
                if (heightDifference <= 100) {
                    //键盘隐藏
                    if (!flag) return;
                    flag = false;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl.getLayoutParams();
                    // Puts the form back at its resting position, undoing the -80dp margin set
                    // when the keyboard appeared.
                    layoutParams.topMargin = DpPxConversion.getInstance().dp2px(ForgetPasswordActivity.this, 0);
                    rl.setLayoutParams(layoutParams);
                    float tranX = literals.getTranslationX();
                    float tranY = literals.getTranslationY();
                    // Offsets are added to the current translation, so this hide step (+15dp,
                    // +40dp for the text; -40dp, +40dp for the circle, scaling back to 1) exactly
                    // undoes the show step, as long as flag keeps the two steps alternating.
                    ObjectAnimator literalsAnimatorTranX = ObjectAnimator.ofFloat(literals, "translationX", tranX, tranX + DpPxConversion.getInstance().dp2px(ForgetPasswordActivity.this, 15));
                    ObjectAnimator literalsAnimatorTranY = ObjectAnimator.ofFloat(literals, "translationY", tranY, tranY + DpPxConversion.getInstance().dp2px(ForgetPasswordActivity.this, 40));
                    ObjectAnimator literalsAnimatorScaleY = ObjectAnimator.ofFloat(literals, "scaleY", 0.8f, 1f);
                    ObjectAnimator literalsAnimatorScaleX = ObjectAnimator.ofFloat(literals, "scaleX", 0.8f, 1f);
                    animSet = new AnimatorSet();
                    animSet.play(literalsAnimatorTranX).with(literalsAnimatorTranY).with(literalsAnimatorScaleX).with(literalsAnimatorScaleY);
                    animSet.setDuration(500);
                    animSet.start();
                    float tranX1 = circle.getTranslationX();
                    float tranY1 = circle.getTranslationY();
                    ObjectAnimator circleAnimatorTranX = ObjectAnimator.ofFloat(circle, "translationX", tranX1, tranX1 + DpPxConversion.getInstance().dp2px(ForgetPasswordActivity.this, -40));
                    ObjectAnimator circleAnimatorTranY = ObjectAnimator.ofFloat(circle, "translationY", tranY1, tranY1 + DpPxConversion.getInstance().dp2px(ForgetPasswordActivity.this, 40));
                    ObjectAnimator circleAnimatorScaleY = ObjectAnimator.ofFloat(circle, "scaleY", 0.8f, 1f);
                    ObjectAnimator circleAnimatorScaleX = ObjectAnimator.ofFloat(circle, "scaleX", 0.8f, 1f);
                    animSet = new AnimatorSet();
                    animSet.play(circleAnimatorTranX).with(circleAnimatorTranY).with(circleAnimatorScaleX).with(circleAnimatorScaleY);
                    animSet.setDuration(500);
                    animSet.start();

                } else {
                    //键盘显示
                    if (flag) return;
                    flag = true;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl.getLayoutParams();
                    // Lifts the form by 80dp so the fields stay above the keyboard.
                    layoutParams.topMargin = DpPxConversion.getInstance().dp2px(ForgetPasswordActivity.this, -80);
                    rl.setLayoutParams(layoutParams);
                    float tranX = literals.getTranslationX();
                    float tranY = literals.getTranslationY();
                    // The text moves 15dp left and 40dp up and the circle moves 40dp right and
                    // 40dp up, and both shrink to 0.8 over 500 ms at the same time.
                    ObjectAnimator literalsAnimatorTranX = ObjectAnimator.ofFloat(literals, "translationX", tranX, tranX + DpPxConversion.getInstance().dp2px(ForgetPasswordActivity.this, -15));
                    ObjectAnimator literalsAnimatorTranY = ObjectAnimator.ofFloat(literals, "translationY", tranY, tranY + DpPxConversion.getInstance().dp2px(ForgetPasswordActivity.this, -40));
                    ObjectAnimator literalsAnimatorScaleY = ObjectAnimator.ofFloat(literals, "scaleY", 1f, 0.8f);
                    ObjectAnimator literalsAnimatorScaleX = ObjectAnimator.ofFloat(literals, "scaleX", 1f, 0.8f);
                    animSet = new AnimatorSet();
                    animSet.play(literalsAnimatorTranX).with(literalsAnimatorTranY).with(literalsAnimatorScaleX).with(literalsAnimatorScaleY);
                    animSet.setDuration(500);
                    animSet.start();
                    float tranX1 = circle.getTranslationX();
                    float tranY1 = circle.getTranslationY();
                    ObjectAnimator circleAnimatorTranX = ObjectAnimator.ofFloat(circle, "translationX", tranX1, tranX1 + DpPxConversion.getInstance().dp2px(ForgetPasswordActivity.this, 40));
                    ObjectAnimator circleAnimatorTranY = ObjectAnimator.ofFloat(circle, "translationY", tranY1, tranY1 + DpPxConversion.getInstance().dp2px(ForgetPasswordActivity.this, -40));
                    ObjectAnimator circleAnimatorScaleY = ObjectAnimator.ofFloat(circle, "scaleY", 1f, 0.8f);
                    ObjectAnimator circleAnimatorScaleX = ObjectAnimator.ofFloat(circle, "scaleX", 1f, 0.8f);
                    animSet = new AnimatorSet();
                    animSet.play(circleAnimatorTranX).with(circleAnimatorTranY).with(circleAnimatorScaleX).with(circleAnimatorScaleY);
                    animSet.setDuration(500);
                    animSet.start();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        animSet.cancel();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv2:
                // Trimmed, so input made only of spaces counts as empty and shows the error toast.
                etStr1 = et1.getText().toString().trim();
                if (TextUtils.isEmpty(etStr1)) {
                    MyToast.showToask("不能为空");
                } else {
                    // 60 秒倒计时，期间不可再次获取验证码
                    ThreadManager.getNormalPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 60; i >= 0; i--) {
                                final int finalI = i;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (finalI == 0) {
                                            tv2.setClickable(true);
                                            tv2.setBackgroundColor(Color.WHITE);
                                            tv2.setText("获取验证码");
                                        } else {
                                            tv2.setBackgroundColor(getResources().getColor(R.color.text_third_color));
                                            tv2.setClickable(false);
                                            tv2.setText(finalI + "");
                                        }
                                    }
                                });

                                // Sleeping here blocks the pool thread, not the UI thread; each UI
                                // update is posted before the pause.
                                SystemClock.sleep(1000);
                            }
                        }
                    });

                    HashMap<String, String> map = new HashMap<>();
                    map.put("mobileno", etStr1);
                    // The request goes out right away, without waiting for the countdown, using
                    // the trimmed phone number as the only parameter.
                    registerJoinPresenter.initData(map, "api/sms/addVerification");
                }
                break;
            case R.id.btn:
                String etStr1 = et1.getText().toString().trim();
                String etStr2 = et2.getText().toString().trim();
                String etStr3 = et3.getText().toString().trim();

                // All three fields are required after trimming; if any is blank, nothing is sent
                // and no progress dialog is shown.
                if (TextUtils.isEmpty(etStr1) || TextUtils.isEmpty(etStr2) || TextUtils.isEmpty(etStr3)) {
                    MyToast.showToask("不能为空");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("mobileNo", "" + etStr1);
                    map.put("verCode", "" + etStr2);
                    map.put("password", "" + etStr3);
                    // Only the lookPWD branch of backData hides this dialog.
                    showProgress(true, "正在加载中....");
                    forgetPasswordPresenter.initData(map, "api/acc/lookPWD");
                }
                break;
        }

    }


    @Override
    public void backData(Object obj, String flag) {
        // Replies tagged with any other endpoint are ignored here, and obj is not read.
        if ("api/acc/lookPWD".equals(flag)) {
            hideProgress();
            MyToast.showToask("修改密码成功");
            // The keyboard is hidden before navigating; if nothing has focus there is no window
            // token to pass, so the step is skipped.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

            startActivity(new Intent(this, UserLoginActivity.class));
        }
    }
}
