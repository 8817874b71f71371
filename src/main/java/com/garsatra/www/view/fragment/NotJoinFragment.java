/*
 * Lets a user without a company apply to join one. The form takes a name, a company name and an
 * office address, checks each field in that order, and sends them with the stored phone number to
 * the presenter. When the presenter answers through backData, a toast is shown and the host
 * activity closes.
 */
package com.garsatra.www.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.NotJoinPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class NotJoinFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.company_name)
    EditText companyName;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.address)
    EditText address;

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is kept in the field that onClick uses; the base class receives null.
        NotJoinPresenter = new NotJoinPresenter(this);
        return null;
    }

    NotJoinPresenter NotJoinPresenter;

    @Override
    protected View initView() {
        View inflate = View.inflate(getActivity(), R.layout.fragment_not_join, null);
        ButterKnife.bind(this, inflate);
        // Only wires the submit button; initData has nothing to load.
        initNotJoinData();
        return inflate;
    }

    @Override
    protected void initData() {
    }

    private void initNotJoinData() {
        btn.setOnClickListener(this);
    }

    @Override
    public void backData(Object object, String url) {
        // Any response, whatever its content or url, shows the toast and finishes the activity.
        MyToast.toastMessage();
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn) {
            // The first empty field stops the submit with its own toast. TextUtils.isEmpty treats
            // only zero-length text as empty, so text made only of spaces passes.
            if (TextUtils.isEmpty(userName.getText().toString())) {
                MyToast.showToask("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(companyName.getText().toString())) {
                MyToast.showToask("请输入企业名");
                return;
            }
            if (TextUtils.isEmpty(address.getText().toString())) {
                MyToast.showToask("请输入办公地点");
                return;
            }
            // The phone number comes from Utils, not from the form.
            Map<String, String> params = new HashMap<>();
            params.put("mobileno", Utils.getInstance().getTelephone());
            params.put("username",userName.getText().toString());
            params.put("companyname",companyName.getText().toString());
            params.put("addressname",address.getText().toString());
            NotJoinPresenter.initData(params,"api/invite/applyJoinYun");
        }
    }
}
