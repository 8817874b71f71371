/*
 * Checks the three fields in order, then sends the account id, phone number, old password and new
 * password to api/acc/updatePWD. Code 0000 counts as success, which updates a stored password and
 * closes the screen. Any other reply shows its message.
 */
package com.garsatra.www.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garsatra.www.R;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.PasswordModifyPersenter;
import com.garsatra.www.view.PasswordModifyView;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Change password: the old one and the new one (twice).
 */
public class PasswordModifyActivity extends BaseActivity<PasswordModifyPersenter> implements PasswordModifyView, View.OnClickListener {
    EditText etOld;
    EditText etNew;
    EditText etConfirm;
    String newPassword;

    @Override
    public int initContentView() {
        return R.layout.activity_password_modify;
    }

    @Override
    protected PasswordModifyPersenter initPresent() {
        return new PasswordModifyPersenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        etOld = findViewById(R.id.et_old_password);
        etNew = findViewById(R.id.et_new_password);
        etConfirm = findViewById(R.id.et_confirm_password);
        ((SecondaryPageTitle) findViewById(R.id.secondary_message_title)).iv1.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than submit, which here means the title icon, closes the screen without
        // sending.
        if (v.getId() != R.id.tv_submit) {
            finish();
            return;
        }
        // Both values are trimmed, so surrounding spaces are neither checked nor sent.
        String old = etOld.getText().toString().trim();
        // Kept in a field because modifySuccess runs later from the reply and needs the value that
        // was sent.
        newPassword = etNew.getText().toString().trim();
        if (TextUtils.isEmpty(old)) {
            ToastUtils.show("请输入原密码");
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show("请输入新密码");
        } else if (!newPassword.equals(etConfirm.getText().toString().trim())) {
            ToastUtils.show("两次输入的密码不一致");
        } else {
            HashMap<String, Serializable> params = new HashMap<>();
            params.put("accountid", Utils.getInstance().getOperator() + "");
            params.put("mobileno", Utils.getInstance().getTelephone());
            params.put("oldpassword", old);
            params.put("password", newPassword);
            basepresenter.initData(params, "api/acc/updatePWD");
        }
    }

    @Override
    public void backData(Object data, String method) {
        NewLzyResponse response = (NewLzyResponse) data;
        // Only code 0000 succeeds; a null reply fails with the generic text.
        if (response != null && "0000".equals(response.code)) {
            modifySuccess();
        } else {
            modifyFail(response == null ? "修改密码失败" : response.message);
        }
    }

    @Override
    public void modifySuccess() {
        // Auto-login keeps working with the saved credentials.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("PASSWORD", ""))) {
            SharedPreferenceUtil.getInstance().putString("PASSWORD", newPassword);
        }
        ToastUtils.show("修改密码成功");
        finish();
    }

    @Override
    public void modifyFail(String message) {
        ToastUtils.show(message);
    }
}
