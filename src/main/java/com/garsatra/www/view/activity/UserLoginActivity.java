/*
 * Logs a user in with company code, account and password, then runs a chain of requests through
 * the presenter whose replies arrive in backData keyed by endpoint tag. A successful login saves
 * the entered values and the login data to preferences, then requests an app ticket; the ticket
 * triggers both the menu request and the kingdee ticket request. The menu reply stores the menu
 * and opens MainActivity, while the kingdee ticket leads to an access token request whose token is
 * saved. A layout listener watches for the soft keyboard and slides the form and both logo views
 * up or back, with the flag field making sure each movement runs only once per keyboard change.
 */
package com.garsatra.www.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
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
import com.garsatra.www.R;
import com.garsatra.www.model.bean.EnterpriseEmployeeLoginBean;
import com.garsatra.www.model.bean.KingDeeAccessTokenBean;
import com.garsatra.www.model.bean.KingdeeTicketBean;
import com.garsatra.www.model.bean.NewTicketBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.UserLoginPresenter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.DpPxConversion;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class UserLoginActivity extends BaseActivity<UserLoginPresenter> implements View.OnClickListener, DialogInterface.OnDismissListener {
    @BindView(R.id.ll_enterprise_code)
    LinearLayout llEnterpriseCode;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.iv2)
    ImageView iv2;
    //提示信息 消息
    AlertDialog alertDialog;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.literals)
    TextView literals;
    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_log_way)
    ImageView ivLogWay;
    @BindView(R.id.register_join)
    TextView registerJoin;
    @BindView(R.id.btn)
    Button login;
    /**
     * Set in initPresent, and set again when getKingdeeTicket calls initPresent, so later requests
     * go through that newer presenter.
     */
    private UserLoginPresenter userLoginPresenter;


    @Override
    protected UserLoginPresenter initPresent() {
        userLoginPresenter = new UserLoginPresenter(this);
        return userLoginPresenter;
    }

    @Override
    public void initView() {
        super.initView();
        // Marks the guide page as seen, then fills each field from the values saved by the last
        // successful login, leaving a field as the layout defines it when its saved value is
        // empty.
        SharedPreferenceUtil.getInstance().putBoolean("first_guide_page", true);
        String companyCode = SharedPreferenceUtil.getInstance().getString("company_code", "");
        if (!TextUtils.isEmpty(companyCode))
            et1.setText(companyCode);
        String account = SharedPreferenceUtil.getInstance().getString("acount", "");
        if (!TextUtils.isEmpty(account))
            et2.setText(account);
        String pSW = SharedPreferenceUtil.getInstance().getString("PASSWORD", "");
        if (!TextUtils.isEmpty(pSW))
            et3.setText(pSW);
        forgetPassword.setOnClickListener(this);
        ivLogWay.setOnClickListener(this);
        registerJoin.setOnClickListener(this);
        login.setOnClickListener(this);
        // Runs on every layout pass of the window, so it must be cheap when nothing changed; the
        // flag check below turns most passes into no-ops.
        rl.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        //获取View可见区域的高度
                        Rect r = new Rect();
                        rl.getWindowVisibleDisplayFrame(r);
                        //获取View不可见区域的高度
                        int heightDiff = rl.getRootView().getHeight() - r.bottom;

                        // A gap over 100 px between the root height and the visible bottom is
                        // taken as an open keyboard, e.g. root 1920 with visible bottom 1100 gives
                        // 820 and counts as open, while a gap of 0 counts as closed.
                        if (heightDiff > 100) {
                            //软件盘弹起后所占高度阀值
                            if (!flag) {
                                flag = true;

                                //1 布局view上移

                                FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) rl.getLayoutParams();
                                // A top margin of -80 dp pulls the whole form up by that much, and
                                // the closed-keyboard branch sets it back to 0.
                                int y = DpPxConversion.getInstance().dp2px(UserLoginActivity.this, -80);
                                linearParams.topMargin = y;
                                rl.setLayoutParams(linearParams);
                                //3 logo上移
                                final float textViewX = literals.getTranslationX();
                                final float textViewY = literals.getTranslationY();
                                float toX = DpPxConversion.getInstance().dp2px(UserLoginActivity.this, -15) + textViewX;
                                float toY = DpPxConversion.getInstance().dp2px(UserLoginActivity.this, -40) + textViewY;
                                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(literals, "translationX", textViewX, toX);
                                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(literals, "translationY", textViewY, toY);
                                ObjectAnimator objectAnimatorscaleY = ObjectAnimator.ofFloat(literals, "scaleY", 1f, 0.8f);
                                ObjectAnimator objectAnimatorscaleX = ObjectAnimator.ofFloat(literals, "scaleX", 1f, 0.8f);
                                // animSet is reassigned for the circle below, so after this branch
                                // it holds only the circle's set.
                                animSet = new AnimatorSet();
                                animSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorscaleX).with(objectAnimatorscaleY);
                                animSet.setDuration(500);
                                animSet.start();
                                //2 图片上移
                                final float imageViewX = circle.getTranslationX();
                                final float imageViewY = circle.getTranslationY();
                                float toX1 = DpPxConversion.getInstance().dp2px(UserLoginActivity.this, 40) + imageViewX;
                                float toY1 = DpPxConversion.getInstance().dp2px(UserLoginActivity.this, -40) + imageViewY;
                                ObjectAnimator objectAnimatorX1 = ObjectAnimator.ofFloat(circle, "translationX", imageViewX, toX1);
                                ObjectAnimator objectAnimatorY1 = ObjectAnimator.ofFloat(circle, "translationY", imageViewY, toY1);
                                ObjectAnimator objectAnimatorscaleY1 = ObjectAnimator.ofFloat(circle, "scaleY", 1f, 0.8f);
                                ObjectAnimator objectAnimatorscaleX1 = ObjectAnimator.ofFloat(circle, "scaleX", 1f, 0.8f);
                                animSet = new AnimatorSet();
                                animSet.play(objectAnimatorX1).with(objectAnimatorY1).with(objectAnimatorscaleX1).with(objectAnimatorscaleY1);
                                animSet.setDuration(500);
                                animSet.start();

                            }
                        } else {
                            //软键盘没有弹起
                            if (flag) {
                                flag = false;

                                //恢复位置
                                //1 布局复位
                                FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) rl.getLayoutParams();
                                int y = DpPxConversion.getInstance().dp2px(UserLoginActivity.this, 0);
                                linearParams.topMargin = y;
                                rl.setLayoutParams(linearParams);
                                //3 logo复位
                                final float textViewX = literals.getTranslationX();
                                final float textViewY = literals.getTranslationY();
                                float toX = DpPxConversion.getInstance().dp2px(UserLoginActivity.this, 15) + textViewX;
                                float toY = DpPxConversion.getInstance().dp2px(UserLoginActivity.this, 40) + textViewY;
                                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(literals, "translationX", textViewX, toX);
                                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(literals, "translationY", textViewY, toY);
                                // Scale is animated from the fixed value 0.8 back to 1, not from
                                // the view's current scale.
                                ObjectAnimator objectAnimatorscaleY = ObjectAnimator.ofFloat(literals, "scaleY", 0.8f, 1f);
                                ObjectAnimator objectAnimatorscaleX = ObjectAnimator.ofFloat(literals, "scaleX", 0.8f, 1f);
                                animSet = new AnimatorSet();
                                animSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorscaleX).with(objectAnimatorscaleY);
                                animSet.setDuration(500);
                                animSet.start();
                                //2 图片复位
                                final float imageViewX = circle.getTranslationX();
                                final float imageViewY = circle.getTranslationY();
                                float toX1 = DpPxConversion.getInstance().dp2px(UserLoginActivity.this, -40) + imageViewX;
                                float toY1 = DpPxConversion.getInstance().dp2px(UserLoginActivity.this, 40) + imageViewY;
                                ObjectAnimator objectAnimatorX1 = ObjectAnimator.ofFloat(circle, "translationX", imageViewX, toX1);
                                ObjectAnimator objectAnimatorY1 = ObjectAnimator.ofFloat(circle, "translationY", imageViewY, toY1);
                                ObjectAnimator objectAnimatorscaleY1 = ObjectAnimator.ofFloat(circle, "scaleY", 0.8f, 1f);
                                ObjectAnimator objectAnimatorscaleX1 = ObjectAnimator.ofFloat(circle, "scaleX", 0.8f, 1f);
                                animSet = new AnimatorSet();
                                animSet.play(objectAnimatorX1).with(objectAnimatorY1).with(objectAnimatorscaleX1).with(objectAnimatorscaleY1);
                                animSet.setDuration(500);
                                animSet.start();
                            }
                        }
                    }
                });
    }

    /**
     * False when the views are in their normal place, true once they have been moved for an open
     * keyboard.
     */
    boolean flag = false;
    /**
     * Only the most recently assigned set is held here, and onStop cancels just that one.
     */
    AnimatorSet animSet = new AnimatorSet();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_password:
                //关闭虚拟键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.iv_log_way:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                startActivity(new Intent(this, TouristLoginActivity.class));
                break;
            case R.id.register_join:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                startActivity(new Intent(this, RegisterJoinActivity.class));
                break;
            case R.id.btn:
                //关闭虚拟键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Values are trimmed before the empty check, so a field holding only spaces counts
                // as empty.
                String companyCode = et1.getText().toString().trim();
                String account = et2.getText().toString().trim();
                String password = et3.getText().toString().trim();
                // Fields are checked in order, company code, account, password, and only the first
                // empty one gets a toast before returning.
                if (TextUtils.isEmpty(companyCode)) {
                    ToastUtils.show("公司码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show("用户名不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("密码不能为空!");
                    return;
                }
                HashMap<String, String> hashMap = new HashMap<>();
                // The account field is sent as "mobileno", and the progress dialog stays open
                // until the login reply arrives.
                hashMap.put("companycode", "" + companyCode);
                hashMap.put("mobileno", "" + account);
                hashMap.put("password", "" + password);
                showProgress(true, "正在加载中....");
                userLoginPresenter.initData(hashMap, "api/acc/vipLogin");
                break;
        }
    }

    @Override
    public void backData(Object data, String tag) {
        if ("api/acc/vipLogin".equals(tag)) {
            // The progress dialog is closed for every login reply, but nothing else happens unless
            // the code is "0000".
            hideProgress();
            NewLzyResponse lzyResponse = (NewLzyResponse) data;
            if (lzyResponse != null && lzyResponse.code.equals("0000")) {
                //登录成功
                SharedPreferenceUtil.getInstance().putString("company_code", et1.getText().toString().trim());
                SharedPreferenceUtil.getInstance().putString("acount", et2.getText().toString().trim());
                SharedPreferenceUtil.getInstance().putString("PASSWORD", et3.getText().toString().trim());
                // Level is read from the account inside the login data, and the whole login data
                // is then stored as JSON under "user_login_date_bean".
                SharedPreferenceUtil.getInstance().putString("Level", ((EnterpriseEmployeeLoginBean) lzyResponse.data).getAccount().getLevel().toString().trim());
                EnterpriseEmployeeLoginBean enterpriseEmployeeLoginBean = (EnterpriseEmployeeLoginBean) lzyResponse.data;
                SharedPreferenceUtil.getInstance().putString("user_login_date_bean", new Gson().toJson(enterpriseEmployeeLoginBean));
                //关闭虚拟键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The ticket request is only sent after the login data is saved to preferences.
                getNewTicket();

            }
        } else if ("api/user/getticket".equals(tag)) {
            NewTicketBean newTicketBean = (NewTicketBean) data;
            // A missing or empty ticket stops the chain here: neither the menu nor the kingdee
            // requests are sent and the screen stays open.
            if (newTicketBean != null && !TextUtils.isEmpty(newTicketBean.getTicket())) {
                SpUtil.getInstance().putString("APPTICKEY", newTicketBean.getTicket());
                // The ticket is kept in both SpUtil and Constants.APPTICKEY before the next two
                // requests are sent.
                Constants.APPTICKEY = newTicketBean.getTicket();
                // The menu request and the kingdee ticket request are sent back to back; the menu
                // reply alone decides when MainActivity opens.
                getMenu();
                getKingdeeTicket();
            }
        } else if ("api/kingdee/ticket".equals(tag)) {
            KingdeeTicketBean kingdeeTicketBean = (KingdeeTicketBean) data;
            // A null reply or empty ticket skips the access token request.
            if (kingdeeTicketBean != null && !TextUtils.isEmpty(kingdeeTicketBean.getTicket()))
                getAccessToken(kingdeeTicketBean.getTicket());
        } else if ("api/kingdee/accesstoken".equals(tag)) {
            KingDeeAccessTokenBean kingDeeAccessTokenBean = (KingDeeAccessTokenBean) data;
            if (kingDeeAccessTokenBean != null) {
                // The token is kept both in SpUtil and in Constants.KINGDEEAPPTOKEN.
                SpUtil.getInstance().putString("KINGDEEAPPTOKEN", kingDeeAccessTokenBean.getAccess_token());
                Constants.KINGDEEAPPTOKEN = kingDeeAccessTokenBean.getAccess_token();
            }
        } else if ("api/menu/list".equals(tag)) {
            List homeMenuBeanList = (List) data;
            if (homeMenuBeanList != null) {
                // The cached child menu map is cleared so it is rebuilt from the new menu, which
                // is saved as JSON under "homemenu".
                Utils.getInstance().childMenuBeanMap = null;
                SpUtil.getInstance().putString("homemenu", new Gson().toJson(homeMenuBeanList));
                //跳转主页面
                startActivity(new Intent(this, MainActivity.class));
                // The login screen finishes after MainActivity starts, so Back does not return to
                // it.
                finish();
            }
        }
    }


    //关闭提示框
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Does nothing when no alert dialog has been set.
        if (alertDialog != null)
            alertDialog.dismiss();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops the last running logo animation when the screen is no longer visible.
        animSet.cancel();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_user_login;
    }

    public void getKingdeeTicket() {
        HashMap<String, String> params = new HashMap();
        params.put("cloudCode", Utils.getInstance().getCloudCode());
        params.put("appType", Constants.APPTPYE);
        // This request goes through a new presenter from initPresent, which also replaces the
        // userLoginPresenter field.
        initPresent().initData(params, "api/kingdee/ticket");
    }

    /**
     * kticket is the ticket from the "api/kingdee/ticket" reply; username is the user's telephone
     * from Utils.
     */
    public void getAccessToken(String kticket) {
        HashMap<String, String> params = new HashMap();
        params.put("cloudCode", Utils.getInstance().getCloudCode());
        params.put("kticket", kticket);
        params.put("appType", Constants.APPTPYE);
        params.put("username", Utils.getInstance().getTelephone());
        params.put("type", Constants.TYPE);
        userLoginPresenter.initData(params, "api/kingdee/accesstoken");
    }

    /**
     * userCode, cloudCode and companyCode all come from Utils, and this request is sent only after
     * a successful login.
     */
    public void getNewTicket() {
        HashMap<String, String> params = new HashMap();
        params.put("userCode", Utils.getInstance().getTelephone());
        params.put("cloudCode", Utils.getInstance().getCloudCode());
        params.put("companyCode", Utils.getInstance().getCompanyCode());
        userLoginPresenter.initData(params, "api/user/getticket");
    }

    public void getMenu() {
        HashMap<String, String> params = new HashMap();
        params.put("cloudCode", Utils.getInstance().getCloudCode());
        params.put("companyCode", Utils.getInstance().getCompanyCode());
        // accountid is sent as a string built from the operator value, e.g. an operator of 12
        // becomes "12".
        params.put("accountid", "" + Utils.getInstance().getOperator());
        userLoginPresenter.initData(params, "api/menu/list");
    }
}
