/*
 * Shows one merchant order, looked up by the id in the intent, and lets the user enter a
 * verification code for it. initView asks the presenter for the order details, and the presenter
 * answers through bindingOrderMessage. That method fills the shared row list, attaches the adapter
 * and shows the code entry only when the order is not finished. Tapping the verify button sends
 * the order id and the typed code through orderConsume.
 */
package com.garsatra.www.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.adapter.BusinessOrderModuleEntity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.presenter.BusinessOrderVerificationPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.BusinessOrderVerificationView;
import com.garsatra.www.view.adapter.BusinessOrderDetailModuleAdapter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.garsatra.www.view.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessOrderVerificationActivity extends BaseActivity<BusinessOrderVerificationPresenter> implements View.OnClickListener, BusinessOrderVerificationView {

    @BindView(R.id.ryv_order_catalog)
    RecyclerView ryv_order_catalog;

    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondary_message_title;

    @BindView(R.id.ly_verification)
    LinearLayout ly_verification;

    @BindView(R.id.ev_verification)
    EditText ev_verification;

    @BindView(R.id.tv_verification)
    TextView tv_verification;


    private String orderId;//订单Id

    BusinessOrderDetailModuleAdapter adapter;

    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<BusinessOrderModuleEntity> moduleEntities = new ArrayList<>();


    @Override
    protected BusinessOrderVerificationPresenter initPresent() {
        return new BusinessOrderVerificationPresenter(this);
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // Requires extras carrying "business_order_id"; getExtras() returns null when none were
        // supplied.
        orderId = getIntent().getExtras().getString("business_order_id");
    }

    @Override
    public void initView() {
        super.initView();
        ryv_order_catalog.setLayoutManager(new LinearLayoutManager(this));
        // The detail request is sent before the adapter exists. The adapter is attached to the
        // RecyclerView only in bindingOrderMessage.
        basepresenter.getMerOrderDetail(orderId);
        adapter = new BusinessOrderDetailModuleAdapter(moduleEntities);
        tv_verification.setOnClickListener(this);
    }


    @Override
    public void backData(Object data, String url) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_business_order_verification;
    }

    @Override
    public void bindingOrderMessage(List<BusinessOrderModuleEntity> entities, int status) {
        hideProgress();
        moduleEntities.clear();
        moduleEntities.addAll(entities);
        ryv_order_catalog.setAdapter(adapter);
        // A finished order hides the whole verification block; every other status shows it.
        if (status == ConstantConfig.CODE_ORDER_STATUS_FINISH) {//已完成的状态下
            ly_verification.setVisibility(View.GONE);
        } else {
            ly_verification.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_verification) {//开始验证
            // Appending "" turns the Editable into a String. Empty input shows a toast and sends
            // no request.
            String verCode = ev_verification.getText() + "";
            if (StringUtil.isEmtpy(verCode)) {
                MyToast.showToask("验证码为空");
                return;
            } else {
                basepresenter.orderConsume(orderId, verCode);
            }
        }
    }
}
