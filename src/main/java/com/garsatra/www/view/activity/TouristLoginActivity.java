/*
 * Login screen for a mobile number and password. It pre-fills both fields from shared preferences
 * and sends them through the presenter to "api/acc/login". On response code "0000" it saves the
 * credentials and the login bean, opens MainActivity and finishes. A global layout listener on rl
 * detects the soft keyboard. While the keyboard is up, it lifts rl and moves and shrinks the text
 * and circle header; when the keyboard goes, it reverses this. flag keeps each transition to one
 * run, and onStop cancels the running animation.
 */
package com.garsatra.www.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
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

import com.garsatra.www.MainActivity;
import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.model.TouristLoginPresenter;
import com.garsatra.www.model.bean.EnterpriseEmployeeLoginBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.DpPxConversion;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.util.HashMap;

public class TouristLoginActivity extends BaseActivity<TouristLoginPresenter> implements View.OnClickListener {
    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.literals)
    TextView literals;
    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.ll_enterprise_code)
    LinearLayout llEnterpriseCode;
    @BindView(R.id.iv_log_way)
    ImageView ivLogWay;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.register_join)
    TextView registerJoin;
    @BindView(R.id.btn)
    Button login;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et3)
    EditText et3;

    /**
     * Created in initPresent and kept so onClick can send the login request; the result returns
     * through backData.
     */
    TouristLoginPresenter touristLoginPresenter;
    // true while the soft keyboard is shown
    boolean flag = false;

    @Override
    protected TouristLoginPresenter initPresent() {
        touristLoginPresenter=new TouristLoginPresenter(this);
        return touristLoginPresenter;
    }

    @Override
    public void initView() {
        super.initView();
        // These keys match the ones backData writes after a successful login, so a returning user
        // sees both fields filled; an empty stored value leaves the field as laid out.
        String acount_1 = SharedPreferenceUtil.getInstance().getString("acount_1","");
        if(!TextUtils.isEmpty(acount_1))
        {
            et1.setText(acount_1);
        }
        String password_2 = SharedPreferenceUtil.getInstance().getString("PASSWORD_2","");
        if(!TextUtils.isEmpty(password_2))
        {
            et3.setText(password_2);
        }

        forgetPassword.setOnClickListener(this);
        ivLogWay.setOnClickListener(this);
        registerJoin.setOnClickListener(this);
        login.setOnClickListener(this);

        // onGlobalLayout fires on every layout pass, including the ones the animations and margin
        // changes cause, so each branch first checks flag and only acts when the keyboard state
        // has actually changed.
        rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rl.getWindowVisibleDisplayFrame(r);
                int screenHeight = rl.getRootView().getHeight();
                // The keyboard height is how far the visible frame's bottom sits above the root
                // view's bottom. Example: root height 1920 px and visible bottom 1080 px give 840,
                // which counts as shown; a gap of 100 px or less counts as hidden.
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight <= 100) {

                    // The keyboard is already marked hidden, so this layout pass changes nothing.
                    if (!flag) {
                        return;
                    }
                    flag = false;
                    // The cast requires rl's parent to be a FrameLayout; any other parent makes
                    // this line throw ClassCastException.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl.getLayoutParams();
                    params.topMargin = DpPxConversion.getInstance().dp2px(TouristLoginActivity.this, 0);
                    rl.setLayoutParams(params);

                    // Each animation starts from the view's current translation, so the offsets
                    // add up. Showing moves literals by -15/-40 dp and hiding moves it by +15/+40
                    // dp, so one full cycle returns it to where it began.
                    float x = literals.getTranslationX();
                    float y = literals.getTranslationY();
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(literals, "translationX", x, x + DpPxConversion.getInstance().dp2px(TouristLoginActivity.this, 15));
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(literals, "translationY", y, y + DpPxConversion.getInstance().dp2px(TouristLoginActivity.this, 40));
                    // Scale runs between fixed values rather than from the current scale, so the
                    // header ends at full size whatever scale it had.
                    ObjectAnimator animatorSY = ObjectAnimator.ofFloat(literals, "scaleY", 0.8f, 1f);
                    ObjectAnimator animatorSX = ObjectAnimator.ofFloat(literals, "scaleX", 0.8f, 1f);
                    // animSet is replaced for each view. After a transition the field holds the
                    // circle's set, and that is the set onStop cancels.
                    animSet = new AnimatorSet();
                    animSet.play(animatorX).with(animatorY).with(animatorSX).with(animatorSY);
                    animSet.setDuration(500);
                    animSet.start();

                    float x2 = circle.getTranslationX();
                    float y2 = circle.getTranslationY();
                    ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(circle, "translationX", x2, x2 + DpPxConversion.getInstance().dp2px(TouristLoginActivity.this, -40));
                    ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(circle, "translationY", y2, y2 + DpPxConversion.getInstance().dp2px(TouristLoginActivity.this, 40));
                    ObjectAnimator animatorSY2 = ObjectAnimator.ofFloat(circle, "scaleY", 0.8f, 1f);
                    ObjectAnimator animatorSX2 = ObjectAnimator.ofFloat(circle, "scaleX", 0.8f, 1f);
                    animSet = new AnimatorSet();
                    animSet.play(animatorX2).with(animatorY2).with(animatorSX2).with(animatorSY2);
                    animSet.setDuration(500);
                    animSet.start();

                } else {
                    if (flag) {
                        return;
                    }
                    flag = true;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl.getLayoutParams();
                    // A -80 dp top margin pulls the whole form upward while the keyboard takes the
                    // bottom of the screen; the hidden branch resets it to 0.
                    params.topMargin = DpPxConversion.getInstance().dp2px(TouristLoginActivity.this, -80);
                    rl.setLayoutParams(params);

                    float x = literals.getTranslationX();
                    float y = literals.getTranslationY();
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(literals, "translationX", x, x + DpPxConversion.getInstance().dp2px(TouristLoginActivity.this, -15));
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(literals, "translationY", y, y + DpPxConversion.getInstance().dp2px(TouristLoginActivity.this, -40));
                    ObjectAnimator animatorSY = ObjectAnimator.ofFloat(literals,"scaleY",1f,0.8f);
                    ObjectAnimator animatorSX = ObjectAnimator.ofFloat(literals,"scaleX",1f,0.8f);
                    animSet = new AnimatorSet();
                    animSet.play(animatorX).with(animatorY).with(animatorSX).with(animatorSY);
                    animSet.setDuration(500);
                    animSet.start();

                    float x2 = circle.getTranslationX();
                    float y2 = circle.getTranslationY();
                    // The circle mirrors the text horizontally: +40 dp on show and -40 dp on hide,
                    // so its position also returns to the start after one cycle.
                    ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(circle, "translationX", x2, x2 + DpPxConversion.getInstance().dp2px(TouristLoginActivity.this, 40));
                    ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(circle, "translationY", y2, y2 + DpPxConversion.getInstance().dp2px(TouristLoginActivity.this, -40));
                    ObjectAnimator animatorSY2 = ObjectAnimator.ofFloat(circle,"scaleY",1f,0.8f);
                    ObjectAnimator animatorSX2 = ObjectAnimator.ofFloat(circle,"scaleX",1f,0.8f);
                    animSet = new AnimatorSet();
                    animSet.play(animatorX2).with(animatorY2).with(animatorSX2).with(animatorSY2);
                    animSet.setDuration(500);
                    animSet.start();

                }
            }
        });
    }
    /**
     * Initialised here so that onStop can call cancel even if no keyboard transition has happened
     * yet.
     */
    AnimatorSet animSet=new AnimatorSet();
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_log_way://员工登录
                InputMethodManager inputMethodPhone;
                inputMethodPhone = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Each navigation link closes the keyboard before starting the next screen;
                // HIDE_NOT_ALWAYS leaves it open if the user opened it explicitly.
                inputMethodPhone.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                startActivity(new Intent(this, UserLoginActivity.class));
                break;
            case R.id.forget_password://忘记密码
                InputMethodManager inputMethodPhone1;
                inputMethodPhone1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodPhone1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.register_join://企业加入
                InputMethodManager inputMethodPhone2;
                inputMethodPhone2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodPhone2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                startActivity(new Intent(this, RegisterJoinActivity.class));
                break;
            case R.id.btn://登录
                // Both inputs are trimmed, so fields holding only spaces fail the empty check and
                // show a toast instead of sending a request.
                String et1String = et1.getText().toString().trim();
                String et3String = et3.getText().toString().trim();

                if (TextUtils.isEmpty(et1String) || TextUtils.isEmpty(et3String)) {
                    MyToast.showToask("不能为空");
                } else {
                    // Request parameters are the trimmed number, the password and the app type
                    // constant. The progress dialog shown next stays up until backData hides it.
                    HashMap map = new HashMap<>();

                    map.put("mobileno", et1String + "");
                    map.put("password", et3String + "");
                    map.put("appType", Constants.APPTPYE);
                    showProgress(true, "正在加载中....");
                    // The endpoint path also tags the response, and backData matches on it.
                    touristLoginPresenter.initData(map, "api/acc/login");

                }
                break;
        }
    }

    @Override
    public void backData(Object data, String name) {
        // Any response with this tag hides the progress dialog. A null body or a code other than
        // "0000" leaves the user on this screen with no further action here.
        if ("api/acc/login".equals(name)) {
            hideProgress();
            NewLzyResponse<EnterpriseEmployeeLoginBean> baseBean = (NewLzyResponse<EnterpriseEmployeeLoginBean>) data;
            if (baseBean != null && baseBean.code.equals("0000")) {
                // The fields are read again at response time, so the stored values are what they
                // hold now.
                SharedPreferenceUtil.getInstance().putString("acount_1",et1.getText().toString().trim());
                SharedPreferenceUtil.getInstance().putString("PASSWORD_2", et3.getText().toString().trim());
                EnterpriseEmployeeLoginBean bean = baseBean.data;
                // The login bean is stored as Gson JSON under "user_login_date_bean" and also
                // handed to the application object, so later screens can read it either way.
                String getAuserLoginDateBeanString = new Gson().toJson(bean);
                SharedPreferenceUtil.getInstance().putString("user_login_date_bean", getAuserLoginDateBeanString);
                MyApplication.getApp().setLoginData(bean);
                InputMethodManager inputMethodPhone;
                inputMethodPhone = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodPhone.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                startActivity(new Intent(this, MainActivity.class));
                // Finishing removes the login screen from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        animSet.cancel();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_tourist_login;
    }
}
