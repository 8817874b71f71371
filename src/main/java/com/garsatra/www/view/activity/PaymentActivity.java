/*
 * Lists the unpaid items for the current company and operator, lets the user tick items, shows the
 * running total, and passes the ticked items to PaymentPayActivity. initdata wires the adapter and
 * listeners, then autoRefresh leads to onRefresh, which asks the presenter for
 * api/receivables/obligation. backData replaces listBean with the reply. Ticking a row flips that
 * bean's isselect flag, and showTotal recomputes the sum through selected(). A result code of 1001
 * from the pay screen starts another refresh.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.PaymentBean;
import com.garsatra.www.presenter.PaymentPresenter;
import com.garsatra.www.view.adapter.PaymentAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The company's outstanding bills: tick the ones to pay, see their total, and go on to PaymentPayActivity.
 */
public class PaymentActivity extends SecondBaseActivity
        implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Backing list for the screen. The selection lives in each bean's isselect flag, so a reload
     * in backData drops every earlier tick.
     */
    List<PaymentBean> listBean = new ArrayList<>();
    PaymentAdapter paymentAdapter;
    PaymentPresenter paymentPresenter;

    @Override
    public int getView() {
        return R.layout.activity_payment;
    }

    @Override
    protected PaymentPresenter initPresent() {
        paymentPresenter = new PaymentPresenter(this);
        return paymentPresenter;
    }

    @Override
    protected void initdata() {
        paymentAdapter = new PaymentAdapter(listBean);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(paymentAdapter);
        paymentAdapter.setOnItemChildClickListener(this);
        submitBtn.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // autoRefresh plays the pull animation and calls onRefresh, so the first load takes the
        // same path as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HashMap params = new HashMap<>();
        params.put("companycode", Utils.getInstance().getCompanyCode());
        params.put("mobileno", Utils.getInstance().getTelephone());
        // Concatenating with "" turns the operator value into a String for the request map.
        params.put("accountid", Utils.getInstance().getOperator() + "");
        paymentPresenter.initData(params, "api/receivables/obligation");
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void backData(Object data, String url) {
        // Cleared first so a reload replaces the rows instead of appending to them. A null reply
        // leaves the list empty and shows the empty state.
        listBean.clear();
        if (data != null) listBean.addAll((List<PaymentBean>) data);
        paymentAdapter.notifyDataSetChanged();
        if (listBean.isEmpty()) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
        // Recomputed because the reload drops the old selections. With nothing selected the label
        // reads ￥0.
        showTotal();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes listBean directly, so it must match the order in which the rows are
        // shown.
        PaymentBean bean = listBean.get(position);
        bean.setIsselect(!bean.getIsselect());
        paymentAdapter.notifyItemChanged(position);
        showTotal();
    }

    /**
     * Builds a new ArrayList on each call, which is what lets onClick cast the result to ArrayList
     * for the Intent extra.
     */
    private List<PaymentBean> selected() {
        List<PaymentBean> list = new ArrayList<>();
        for (PaymentBean bean : listBean) {
            if (bean.getIsselect()) list.add(bean);
        }
        return list;
    }

    private void showTotal() {
        // Sum of the selected amounts. For example, 12.50 and 3.5 give 16.00, because BigDecimal
        // keeps the larger scale, and the label shows ￥16.00. Each selected bean's amount must be
        // non-null, since BigDecimal.add throws on null.
        BigDecimal total = new BigDecimal(0);
        for (PaymentBean bean : selected()) total = total.add(bean.getPaymentAmount());
        totalAmount.setText("￥" + total);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn) {
            ArrayList<PaymentBean> list = (ArrayList<PaymentBean>) selected();
            // With nothing ticked, a toast asks the user to choose an item and no screen opens.
            if (list.isEmpty()) {
                ToastUtils.show("请选择缴费项目");
                return;
            }
            Intent intent = new Intent(this, PaymentPayActivity.class);
            intent.putExtra("listdate", list);
            // Request code 1000. onActivityResult below looks only at the result code.
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 reloads the list. Any other result, such as backing out, keeps the
        // current list and selection.
        if (resultCode == 1001) mRefreshLayout.autoRefresh();
    }

    /**
     * Empty body, replacing the dialog dismissal of SecondBaseActivity. This class never calls
     * showProgress.
     */
    @Override
    public void hideProgress() {
    }
}
