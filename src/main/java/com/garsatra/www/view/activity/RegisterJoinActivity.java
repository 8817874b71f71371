/*
 * Drives a registration screen that takes a phone number (et1), a verification code (et2) and a
 * password (et3). Tapping tv2 checks that the number is filled, starts a countdown on a pool
 * thread that posts each second to tv2, and asks the presenter whether the number exists; backData
 * then either requests a code or stops the countdown. Tapping btn sends the registration and, on
 * status 1, stores the returned date bean as JSON and opens MainActivity. A global-layout listener
 * detects the soft keyboard, shifts the form and animates literals and circle, with flag allowing
 * one animation per keyboard show or hide. countdownId is the stop signal shared by the countdown
 * thread and the UI thread.
 */
package com.garsatra.www.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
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

import com.garsatra.www.MainActivity;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.GetVerificationCodeBean;
import com.garsatra.www.model.bean.PhoneIsNotRegisterBean;
import com.garsatra.www.model.bean.UserRegistrationBean;
import com.garsatra.www.presenter.RegisterJoinPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.presenter.utils.ThreadManager;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.utils.DpPxConversion;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.util.HashMap;

public class RegisterJoinActivity extends BaseActivity<RegisterJoinPresenter> implements View.OnClickListener {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.literals)
    TextView literals;
    @BindView(R.id.circle)
    ImageView circle;
    /**
     * True while the keyboard-up layout is applied; onGlobalLayout fires on every layout pass, and
     * this flag keeps each show or hide transition from repeating.
     */
    boolean flag = false;
    /**
     * Holds the circle's most recently started set; textAnimSet holds the text's. Both are ended
     * before a new transition starts and in onStop.
     */
    AnimatorSet animSet = new AnimatorSet();
    AnimatorSet textAnimSet = new AnimatorSet();
    /**
     * Incremented to stop a running countdown; each countdown keeps the value it started with.
     */
    volatile int countdownId;
    @BindView(R.id.ll_enterprise_code)
    LinearLayout llEnterpriseCode;
    @BindView(R.id.iv_log_way)
    ImageView ivLogWay;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btn)
    Button register;
    /**
     * Phone number from the last tv2 or btn tap, kept in a field so that the "m.acc.exist" reply
     * in backData requests the code for the same number.
     */
    String etStr1;
    RegisterJoinPresenter registerJoinPresenter;

    @Override
    protected RegisterJoinPresenter initPresent() {
        registerJoinPresenter = new RegisterJoinPresenter(this);
        return registerJoinPresenter;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_register_join;
    }

    @Override
    public void initView() {
        super.initView();
        ivLogWay.setOnClickListener(this);
        register.setOnClickListener(this);
        tv2.setOnClickListener(this);

        rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                rl.getWindowVisibleDisplayFrame(r);

                // Distance in pixels between the root view's bottom and the visible frame's
                // bottom. Example: a 1920 px root whose visible frame ends at 1100 gives 820,
                // above the 100 threshold; with no keyboard the difference stays small.
                int heightDiff = rl.getRootView().getHeight() - r.bottom;
                if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                    if (flag) {
                        return;
                    }
                    flag = true;
                    //键盘弹出
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl.getLayoutParams();
                    // Raises the whole form by 80 dp while the keyboard is up; the hide branch
                    // sets the margin back to 0.
                    layoutParams.topMargin = DpPxConversion.getInstance().dp2px(RegisterJoinActivity.this, -80);
                    rl.setLayoutParams(layoutParams);

                    // Ending the running sets first snaps both views to their end values, so the
                    // translations read next are settled positions and each new animation starts
                    // from there.
                    textAnimSet.end();
                    animSet.end();
                    float x = literals.getTranslationX();
                    float y = literals.getTranslationY();
                    // Offsets are added to the current translation and the hide branch applies the
                    // exact opposites, so a show followed by a hide returns both views to where
                    // they began. Example: if dp2px turns -15 into -45, literals move from 0 to
                    // -45 on show and from -45 back to 0 on hide.
                    ObjectAnimator animator3 = ObjectAnimator.ofFloat(literals, "translationX", x, x + DpPxConversion.getInstance().dp2px(RegisterJoinActivity.this, -15));
                    ObjectAnimator animator4 = ObjectAnimator.ofFloat(literals, "translationY", y, y + DpPxConversion.getInstance().dp2px(RegisterJoinActivity.this, -40));
                    // Scale runs from a fixed 1 to 0.8 rather than from the current scale; the
                    // hide branch runs 0.8 back to 1.
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(literals, "scaleY", 1f, 0.8f);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(literals, "scaleX", 1f, 0.8f);
                    textAnimSet = new AnimatorSet();
                    // All four animators run together for 500 ms, and the new set replaces the
                    // field so the next transition or onStop can end it.
                    textAnimSet.play(animator3).with(animator4).with(animator2).with(animator1);
                    textAnimSet.setDuration(500);
                    textAnimSet.start();

                    float x1 = circle.getTranslationX();
                    float y1 = circle.getTranslationY();
                    ObjectAnimator animator5 = ObjectAnimator.ofFloat(circle, "translationX", x1, x1 + DpPxConversion.getInstance().dp2px(RegisterJoinActivity.this, 40));
                    ObjectAnimator animator6 = ObjectAnimator.ofFloat(circle, "translationY", y1, y1 + DpPxConversion.getInstance().dp2px(RegisterJoinActivity.this, -40));
                    ObjectAnimator animator7 = ObjectAnimator.ofFloat(circle, "scaleY", 1f, 0.8f);
                    ObjectAnimator animator8 = ObjectAnimator.ofFloat(circle, "scaleX", 1f, 0.8f);
                    animSet = new AnimatorSet();
                    animSet.play(animator5).with(animator6).with(animator8).with(animator7);
                    animSet.setDuration(500);
                    animSet.start();

                } else {
                    // Acts only if the keyboard-up state was applied, so ordinary layout passes
                    // without a keyboard do nothing.
                    if (flag) {
                        flag = false;
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl.getLayoutParams();
                        layoutParams.topMargin = DpPxConversion.getInstance().dp2px(RegisterJoinActivity.this, 0);
                        rl.setLayoutParams(layoutParams);

                        textAnimSet.end();
                        animSet.end();
                        float x = literals.getTranslationX();
                        float y = literals.getTranslationY();
                        ObjectAnimator animator3 = ObjectAnimator.ofFloat(literals, "translationX", x, x + DpPxConversion.getInstance().dp2px(RegisterJoinActivity.this, 15));
                        ObjectAnimator animator4 = ObjectAnimator.ofFloat(literals, "translationY", y, y + DpPxConversion.getInstance().dp2px(RegisterJoinActivity.this, 40));
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(literals, "scaleY", 0.8f, 1f);
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(literals, "scaleX", 0.8f, 1f);
                        textAnimSet = new AnimatorSet();
                        textAnimSet.play(animator3).with(animator4).with(animator2).with(animator1);
                        textAnimSet.setDuration(500);
                        textAnimSet.start();

                        float x1 = circle.getTranslationX();
                        float y1 = circle.getTranslationY();
                        ObjectAnimator animator5 = ObjectAnimator.ofFloat(circle, "translationX", x1, x1 + DpPxConversion.getInstance().dp2px(RegisterJoinActivity.this, -40));
                        ObjectAnimator animator6 = ObjectAnimator.ofFloat(circle, "translationY", y1, y1 + DpPxConversion.getInstance().dp2px(RegisterJoinActivity.this, 40));
                        ObjectAnimator animator7 = ObjectAnimator.ofFloat(circle, "scaleY", 0.8f, 1f);
                        ObjectAnimator animator8 = ObjectAnimator.ofFloat(circle, "scaleX", 0.8f, 1f);
                        animSet = new AnimatorSet();
                        animSet.play(animator5).with(animator6).with(animator8).with(animator7);
                        animSet.setDuration(500);
                        animSet.start();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        String etStr2;
        String etStr3;
        switch (v.getId()) {
            case R.id.iv_log_way:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard using the focused view's window token before opening
                // TouristLoginActivity.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                startActivity(new Intent(this, TouristLoginActivity.class));
                break;
            case R.id.tv2:
                //取文本框内容
                etStr1 = et1.getText().toString().trim();
                if (TextUtils.isEmpty(etStr1)) {
                    MyToast.showToask("不能为空");
                    return;
                }
                //模拟倒计时60秒
                final int runId = ++countdownId;
                ThreadManager.getNormalPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Counts from 60 down to 0, which is 61 UI updates one second apart, and
                        // leaves the loop as soon as countdownId moves on.
                        for (int i = 60; i >= 0 && runId == countdownId; i--) {
                            final int finalI = i;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Rechecked on the UI thread because countdownId may change
                                    // between posting this update and running it; a stale update
                                    // must not overwrite a button that was already reset.
                                    if (runId != countdownId) {
                                        return;
                                    }
                                    // At 0 the button becomes tappable again with a white
                                    // background and its original label; earlier ticks grey it out
                                    // and show the seconds left.
                                    if (finalI == 0) {
                                        tv2.setClickable(true);
                                        tv2.setBackgroundColor(Color.WHITE);
                                        tv2.setText("获取验证码");
                                    } else {
                                        tv2.setBackgroundColor(getResources().getColor(R.color.text_third_color));
                                        tv2.setClickable(false);
                                        tv2.setText("" + finalI);
                                    }
                                }
                            });
                            SystemClock.sleep(1000);
                        }
                    }
                });
                HashMap<String, String> hashMap2 = new HashMap<>();
                hashMap2.put("mobileno", etStr1);
                //发送手机号是否已存在的请求
                registerJoinPresenter.initData(hashMap2, "m.acc.exist");
                break;
            case R.id.btn:
                //注册
                //取文本框内容
                etStr1 = et1.getText().toString().trim();
                etStr2 = et2.getText().toString().trim();
                etStr3 = et3.getText().toString().trim();
                // All three fields must be non-empty after trimming; otherwise a toast is shown
                // and nothing is sent.
                if (TextUtils.isEmpty(etStr1) || TextUtils.isEmpty(etStr2) || TextUtils.isEmpty(etStr3)) {
                    MyToast.showToask("不能为空");
                    return;
                }
                HashMap<String, String> hashmap = new HashMap<>();
                hashmap.put("mobileno", etStr1);
                hashmap.put("VCode", etStr2);
                hashmap.put("password", etStr3);
                //发送注册请求
                registerJoinPresenter.initData(hashmap, "m.acc.register");
                break;
        }
    }

    @Override
    public void backData(Object o, String url) {
        // Replies are told apart by the request key passed to initData, and each branch hides the
        // progress indicator first.
        if ("m.acc.exist".equals(url)) {
            hideProgress();
            PhoneIsNotRegisterBean phoneIsNotRegisterBean = (PhoneIsNotRegisterBean) o;
            if (phoneIsNotRegisterBean != null) {
                // Status -1 (number not registered) chains the verification-code request using the
                // stored etStr1; status 1 stops the countdown and restores tv2; other statuses or
                // a null bean change nothing.
                if (Integer.parseInt(phoneIsNotRegisterBean.getStatus()) == -1) {
                    //不存在发送获取验证码请求
                    //发送获取验证码请求
                    HashMap<String, String> hashMap3 = new HashMap<>();
                    hashMap3.put("mobileno", etStr1);
                    registerJoinPresenter.initData(hashMap3, "m.public.addVerification");
                } else if (Integer.parseInt(phoneIsNotRegisterBean.getStatus()) == 1) {
                    //已存在
                    Log.d("davi", "已存在");
                    MyToast.showToask("手机号已存在,请重新输入手机号");
                    // Bumping countdownId stops the countdown thread and discards its pending UI
                    // updates, so the reset below stays in place.
                    countdownId++;
                    tv2.setClickable(true);
                    tv2.setBackgroundColor(Color.WHITE);
                    tv2.setText("获取验证码");
                }
            }
        } else if ("m.public.addVerification".equals(url)) {
            // The verification-code reply only hides the progress indicator.
            hideProgress();
            //获取验证码
            GetVerificationCodeBean getVerificationCodeBean = (GetVerificationCodeBean) o;
        } else if ("m.acc.register".equals(url)) {
            hideProgress();
            UserRegistrationBean userRegistrationBean = (UserRegistrationBean) o;
            Log.d("davi", "userRegistrationBean " + userRegistrationBean);
            if (userRegistrationBean != null) {
                // Only status 1 counts as success: the returned date bean is stored as JSON under
                // "user_login_date_bean", the keyboard is hidden and MainActivity is started.
                if (Integer.parseInt(userRegistrationBean.getStatus()) == 1) {
                    UserRegistrationBean.DateBean dateBean = userRegistrationBean.getDate();
                    SharedPreferenceUtil.getInstance().putString("user_login_date_bean", new Gson().toJson(dateBean));
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends both sets so the views rest at their target positions.
        animSet.end();
        textAnimSet.end();
    }
}
