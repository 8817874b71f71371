/*
 * Merchant order detail screen: it requests "api/order/merdetail" while creating its presenter,
 * fills the text fields and goods list from the returned BusinessOrderDetilBean, and lets the
 * merchant submit a verification code with "api/order/consume". Both replies arrive in backData
 * and are told apart by the method string. The intent extra "id" is the order code used by both
 * requests, and "type" chooses the panel: "1" shows code entry and "2" shows the second operation
 * record.
 */
package com.garsatra.www.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.BusinessOrderDetilBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.BusinessOrderDetilPresenter;
import com.garsatra.www.view.adapter.BusinessOrderDetilAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;

import java.util.HashMap;

/**
 * 订单详情
 */
public class BusinessOrderDetilActivity<MainPresenter> extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.spend_type)
    TextView spend_type;
    @BindView(R.id.contact_number)
    TextView contact_number;
    @BindView(R.id.user_address)
    TextView user_address;
    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.operation_name)
    TextView operation_name;
    @BindView(R.id.operation_name2)
    TextView operation_name2;
    @BindView(R.id.operation_time)
    TextView operation_time;
    @BindView(R.id.operation_time2)
    TextView operation_time2;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.rv_goodslist)
    RecyclerView rv_goodslist;

    BusinessOrderDetilPresenter businessOrderDetilPresenter;
    BusinessOrderDetilBean businessOrderDetilBean;

    @Override
    protected BasePresenter initPresent() {
        // The detail request is sent as soon as the presenter exists; the same instance is kept in
        // a field for the later consume request.
        businessOrderDetilPresenter = new BusinessOrderDetilPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("companycode", Utils.getInstance().getCompanyCode());
        map.put("mobileno", Utils.getInstance().getTelephone());
        map.put("accountid", "" + Utils.getInstance().getOperator());
        // The "id" extra is read again in onClick for the consume request.
        map.put("ordercd", getIntent().getStringExtra("id"));
        showProgress(true, "正在加载中....");
        businessOrderDetilPresenter.initData(map, "api/order/merdetail");
        return businessOrderDetilPresenter;
    }

    @Override
    protected void initdata() {
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void backData(Object o, String method) {
        // Hides progress for every reply, including consume, which shows no progress of its own.
        hideProgress();
        if ("api/order/merdetail".equals(method)) {
            businessOrderDetilBean = (BusinessOrderDetilBean) o;
            if (businessOrderDetilBean != null) {
                // The "type" extra must be present; any value other than "1" or "2" leaves both
                // panels at their layout visibility.
                if (getIntent().getStringExtra("type").equals("1")) {
                    //状态未完成消费
                    ll_edit.setVisibility(View.VISIBLE);
                    ll_name.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("2")) {
                    //消费完成
                    name2.setText(businessOrderDetilBean.getTrlist().get(1).getName() + ": ");
                    operation_name2.setText(businessOrderDetilBean.getTrlist().get(1).getRecordtype());
                    operation_time2.setText(businessOrderDetilBean.getTrlist().get(1).getDate());
                    ll_name.setVisibility(View.VISIBLE);
                    ll_edit.setVisibility(View.GONE);
                }
                // A new adapter is built from pdlist on each detail reply.
                BusinessOrderDetilAdapter businessOrderDetilAdapter = new BusinessOrderDetilAdapter(businessOrderDetilBean.getPdlist());
                rv_goodslist.setLayoutManager(new LinearLayoutManager(this));
                rv_goodslist.setAdapter(businessOrderDetilAdapter);
                // Distribution "1" means in-store consumption and "2" means delivery; any other
                // value leaves spend_type unchanged.
                if (businessOrderDetilBean.getDistribution().equals("1")) {
                    spend_type.setText(" 到店消费");
                } else if (businessOrderDetilBean.getDistribution().equals("2")) {
                    spend_type.setText(" 外卖配送");
                }
                contact_number.setText(businessOrderDetilBean.getDistributionPhone());
                user_address.setText(businessOrderDetilBean.getDistributionAddress());
                order_number.setText(businessOrderDetilBean.getOrdercd());
                // Appends the yuan unit to the total price.
                total.setText(businessOrderDetilBean.getTotalprice() + "元");
                name.setText(businessOrderDetilBean.getTrlist().get(0).getName() + ": ");
                operation_name.setText(businessOrderDetilBean.getTrlist().get(0).getRecordtype());
                operation_time.setText(businessOrderDetilBean.getTrlist().get(0).getDate());
            }
        } else if ("api/order/consume".equals(method)) {
            // The consume reply is shown as success without reading o; the record panel is set to
            // "我", "已验证" and the current time from Utils.
            Toast.makeText(this, "验证成功!", Toast.LENGTH_SHORT).show();
            //操作人
            ll_name.setVisibility(View.VISIBLE);
            ll_edit.setVisibility(View.GONE);
            name2.setText("我" + ": ");
            operation_name2.setText("已验证");
            operation_time2.setText(Utils.getInstance().getCurrentTime());

        }
    }


    @Override
    public int getView() {
        return R.layout.activity_business_order_detil;
    }

    @Override
    public void onClick(View v) {
        //提交验证码
        HashMap<String, String> hashMap = new HashMap<>();
        // Only submit_btn is given this listener, in initdata.
        switch (v.getId()) {
            case R.id.submit_btn:
                Log.d("updateDemandsheet", getIntent().getStringExtra("id"));
                hashMap.put("companycode", Utils.getInstance().getCompanyCode());
                hashMap.put("mobileno", Utils.getInstance().getTelephone());
                // The code is trimmed of surrounding whitespace before it is sent.
                hashMap.put("code", et.getText().toString().trim());
                hashMap.put("ordercd", getIntent().getStringExtra("id"));
                businessOrderDetilPresenter.initData(hashMap, "api/order/consume");
                break;
        }
    }
}
