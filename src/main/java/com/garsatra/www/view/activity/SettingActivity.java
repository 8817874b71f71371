/*
 * Settings screen that opens the password and app-info screens, toggles a stored new-message flag,
 * and logs the user out. The toggle state is read from shared preferences in initView, shown in
 * the switch icon and written back on each tap. Logout sends the company code, phone and operator
 * id through the presenter, and the presenter's callback then wipes the stored login data and
 * restarts at the login screen.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.presenter.SettingPresenter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity<SettingPresenter> implements View.OnClickListener {

    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.rly_password_modify)
    RelativeLayout rly_password_modify;
    @BindView(R.id.rly_app_info)
    RelativeLayout rly_app_info;
    @BindView(R.id.iv_message_switch)
    ImageView iv_message_switch;
    @BindView(R.id.rly_new_message)
    RelativeLayout rly_new_message;
    @BindView(R.id.tv_logout)
    TextView tv_logout;

    @Override
    public void initView() {
        super.initView();

        rly_password_modify.setOnClickListener(this);
        rly_app_info.setOnClickListener(this);
        iv_message_switch.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        tvAbout.setText("关于星湖园区");
        // Defaults to off when no value has been saved yet.
        newMessage = SharedPreferenceUtil.getInstance().getBoolean("newMessage", false);
        setNewMassageView();
    }

    /**
     * Only the icon follows the flag, so callers must update newMessage first.
     */
    private void setNewMassageView() {
        if (newMessage) {
            iv_message_switch.setImageResource(R.drawable.icon_switch_on);
        } else {
            iv_message_switch.setImageResource(R.drawable.icon_switch_off);
        }
    }

    SettingPresenter settingPresenter;

    @Override
    protected SettingPresenter initPresent() {
        settingPresenter = new SettingPresenter(this);
        return settingPresenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rly_password_modify:
                startActivity(new Intent(SettingActivity.this, PasswordModifyActivity.class));
                break;
            case R.id.iv_message_switch:
                // Flip, redraw, then save, so the icon and the stored value stay in step; the next
                // visit reads the saved value back.
                newMessage = !newMessage;
                setNewMassageView();
                SharedPreferenceUtil.getInstance().putBoolean("newMessage", newMessage);
                break;
            case R.id.rly_app_info:
                startActivity(new Intent(SettingActivity.this, AppIntroduceActivity.class));
                break;
            case R.id.tv_logout:
                Map<String, String> params = new HashMap<>();
                params.put("companycode", Utils.getInstance().getCloudCode());
                params.put("mobileno", Utils.getInstance().getTelephone());
                params.put("accountid", Utils.getInstance().getOperator() + "");
                // The result arrives in backData, which carries out the local sign-out.
                settingPresenter.initData(params, "api/acc/logout");
                break;
        }
    }

    boolean newMessage = false;

    /**
     * Does not read date or getTpeye, so any callback signs out; the stored company code, account,
     * password and token are set to empty strings, not removed.
     */
    @Override
    public void backData(Object date, String getTpeye) {
        SharedPreferenceUtil.getInstance().putString("company_code", "");
        SharedPreferenceUtil.getInstance().putString("acount", "");
        SharedPreferenceUtil.getInstance().putString("PASSWORD", "");
        SpUtil.getInstance().putString("KINGDEEAPPTOKEN", "");
        Intent intent = new Intent(SettingActivity.this, UserLoginActivity.class);
        // Clearing the task leaves the login screen as the only activity, so Back cannot return to
        // screens from the signed-out session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Cached and saved menu, user data and ticket are cleared so the next login starts without
        // the previous account's values.
        Utils.getInstance().childMenuBeanMap = null;
        MyApplication.getApp().setLoginData(null);
        SpUtil.getInstance().putString("homemenu", "");
        SpUtil.getInstance().putString("APPTICKEY", "");
        Constants.APPTICKEY = "";
        // Started only after every cached value is blanked, so the login screen sees none of the
        // old account's data.
        startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_setting;
    }
}
