/*
 * Displays one order summary. initPresent copies the order's name, amounts, number and creation
 * time from the launching intent into the bound text views. It also caches the operator,
 * telephone, company code and building name from the shared Utils instance and creates a
 * MonthlyStatementPresenter, then returns null, so the base class gets no presenter. When a result
 * for "m.order.create" arrives, backData overwrites the amount, number and time text with values
 * from that result.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.GenerateOrderBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.MonthlyStatementPresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;

public class MonthlyStateMentActivity extends SecondBaseActivity {
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.time)
    TextView tvTime;
    MonthlyStatementPresenter monthlyStatementPresenter;
    int operator;
    String telephone, companyCode, buildingName;

    @Override
    protected void initdata() {
    }

    @Override
    protected BasePresenter initPresent() {
        Intent intent = getIntent();
        // Yields -1 when the intent has no "type" extra.
        int type = intent.getIntExtra("type", -1);
        String ordertype = intent.getStringExtra("ordertype");
        String machineNo = intent.getStringExtra("machineNo");
        String aisleNo = intent.getStringExtra("aisleNo");
        String name = intent.getStringExtra("name");
        String orderMoney = intent.getStringExtra("orderMoney");
        String paymentMoney = intent.getStringExtra("paymentMoney");
        String ordercd = intent.getStringExtra("orderCd");
        String createTime = intent.getStringExtra("createTime");
        tvName.setText(name);
        operator = Utils.getInstance().getOperator();
        telephone = Utils.getInstance().getTelephone();
        companyCode = Utils.getInstance().getCompanyCode();
        buildingName = Utils.getInstance().getBuildingName();
        monthlyStatementPresenter = new MonthlyStatementPresenter(this);
        // A missing string extra comes back as null, and concatenation then shows it as text,
        // giving "￥ null"; with orderMoney "12.50" the text is "￥ 12.50".
        tvPrice.setText("￥ " + orderMoney);
        totalAmount.setText("共计：￥" + paymentMoney);
        orderNumber.setText("订单编号：" + ordercd);
        tvTime.setText("下单时间：" + createTime);
        return null;
    }

    @Override
    public void backData(Object msg, String methed) {
        // Results for any other method name are ignored, and the progress indicator is hidden only
        // for this one.
        if ("m.order.create".equals(methed)) {
            hideProgress();
            GenerateOrderBean generateOrderBean = (GenerateOrderBean) msg;
            Log.d("davi", "generateOrderBean " + generateOrderBean);
            // A null result leaves the values taken from the intent on screen.
            if (generateOrderBean != null) {
                GenerateOrderBean.DateBean dateBean = generateOrderBean.getDate();
                tvPrice.setText("￥ " + dateBean.getOrdermoney());
                totalAmount.setText("共计：￥" + dateBean.getPaymentmoney());
                orderNumber.setText("订单编号：" + dateBean.getOrdercd());
                tvTime.setText("下单时间：" + dateBean.getCreatetime());
            }
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_monthly_statement;
    }
}
