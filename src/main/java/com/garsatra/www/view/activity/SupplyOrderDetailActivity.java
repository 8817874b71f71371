/*
 * Shows one supply order and lets the user mark it delivered. initPresent reads the order code
 * from the intent and requests the detail with the progress dialog shown, and backData fills the
 * views from the reply. Tapping the delivery button posts a deliver request. Its reply switches
 * the layout to the delivered state and loads the detail again, reusing the same user and order
 * fields for both requests.
 */
package com.garsatra.www.view.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.SupplyOrderDetailBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.SupplyOrderDetailPresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class SupplyOrderDetailActivity extends SecondBaseActivity implements View.OnClickListener {


    @BindView(R.id.distribution_way)
    TextView tvDistributionWay;
    @BindView(R.id.telephone)
    TextView tvTelephone;
    @BindView(R.id.distribution_address)
    TextView tvDistributionAddress;
    @BindView(R.id.img)
    ImageView ivImg;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.distribution_way1)
    TextView tvDistributionWay1;
    @BindView(R.id.price_number)
    TextView tvPriceNumber;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.order)
    TextView tvOrder;
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.receipt_delivery)
    TextView tvReceiptDelivery;
    @BindView(R.id.delivery)
    LinearLayout llDelivery;
    @BindView(R.id.delivery_time)
    TextView tvDeliveryTime;
    SupplyOrderDetailPresenter supplyOrderDetailPresenter;
    /**
     * Order code from the "id" extra. It and the three user values below are read once in
     * initPresent and reused by every request.
     */
    String id;
    String companyCode;
    String telephone;
    int operator;
    String status;
    /**
     * Holds the last detail reply, and status is its status copied out.
     */
    SupplyOrderDetailBean dateBean;


    @Override
    protected BasePresenter initPresent() {
        id = getIntent().getStringExtra("id");
        companyCode = Utils.getInstance().getCompanyCode();
        telephone = Utils.getInstance().getTelephone();
        operator = Utils.getInstance().getOperator();
        supplyOrderDetailPresenter = new SupplyOrderDetailPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("companycode", companyCode);//公司代码
        params.put("mobileno", telephone);//手机号码
        params.put("accountid", operator + "");//账号id
        params.put("ordercd", id);//订单编码
        // The dialog is hidden at the top of each backData branch.
        showProgress(true, "正在加载中....");
        supplyOrderDetailPresenter.initData(params, "api/order/wjdetail");
        return null;
    }

    @Override
    protected void initdata() {
        // Only the delivery button gets this listener, and onClick handles just its id.
        tvReceiptDelivery.setOnClickListener(this);
    }

    @Override
    public int getView() {
        return R.layout.activity_supply_order_detail;
    }

    @Override
    public void backData(Object backData, String url) {
        if ("api/order/wjdetail".equals(url)) {
            hideProgress();
            SupplyOrderDetailBean supplyOrderDetailBean = (SupplyOrderDetailBean) backData;
            if (supplyOrderDetailBean != null) {
                dateBean = supplyOrderDetailBean;
                // Status decides only the visibility switch below, and the other fields are filled
                // whatever the status.
                status=dateBean.getStatus();
                // Status "4" (delivered) and "5" (received) show the delivery row and hide the
                // delivery button; other statuses keep the layout as inflated.
                if ("4".equals(status) || "5".equals(status)){
                    llDelivery.setVisibility(View.VISIBLE);
                    tvReceiptDelivery.setVisibility(View.GONE);
                    tvDeliveryTime.setVisibility(View.VISIBLE);
                }
                tvTelephone.setText(dateBean.getDistributionPhone());
                tvDistributionAddress.setText(dateBean.getDistributionAddress());
                // Only the first product is shown, and an empty pdlist makes get(0) throw.
                SupplyOrderDetailBean.PdlistBean pdlistBean = dateBean.getPdlist().get(0);
                Glide.with(this)
                        .load(pdlistBean.getProductimage())
                        .into(ivImg);
                tvName.setText(pdlistBean.getName());
                Log.d("davi", "pdlistBean.getName() " + pdlistBean.getName());
                tvPriceNumber.setText("¥" + pdlistBean.getMoney() + " × " + pdlistBean.getNum());
                // This log uses double arithmetic, while the price below uses BigDecimal, so "0.1"
                // × "3" shows 0.3 there rather than 0.30000000000000004.
                Log.d("davi", "  " + Double.parseDouble(pdlistBean.getMoney()) * Double.parseDouble(pdlistBean.getNum()));
                // Money and num are strings multiplied as decimals; "12.5" and "2" show "¥12.5 × 2"
                // above and "¥25.0" here.
                tvPrice.setText("¥" + new BigDecimal(pdlistBean.getMoney().trim()).multiply(new BigDecimal(pdlistBean.getNum().trim())).toPlainString());
                Log.d("davi", "dateBean.getOrdercd() " + dateBean.getOrdercd());
                tvOrder.setText(dateBean.getOrdercd());
                // The first trace entry gives the order time, and it must exist because get(0)
                // throws on an empty list.
                List<SupplyOrderDetailBean.TrlistBean> trlist = dateBean.getTrlist();
                SupplyOrderDetailBean.TrlistBean trlistBean = trlist.get(0);
                tvTime.setText(trlistBean.getDate());
                // The second entry's date fills the delivery time only when there are exactly two
                // entries.
                if (trlist.size() == 2) {
                    SupplyOrderDetailBean.TrlistBean trlistBean1 = trlist.get(1);
                    tvDeliveryTime.setText(trlistBean1.getDate());
                }

            }
        } else if ("api/order/deliver".equals(url)) {
            // The reply's content is not read, so any reply on this path switches to the delivered
            // layout. The detail is then fetched again so status and dates refresh.
            hideProgress();
                llDelivery.setVisibility(View.VISIBLE);
                tvReceiptDelivery.setVisibility(View.GONE);
                tvDeliveryTime.setVisibility(View.VISIBLE);
                HashMap<String, String> params = new HashMap<>();
                params.put("companycode", companyCode);//公司代码
                params.put("mobileno", telephone);//手机号码
                params.put("accountid", operator + "");//账号id
                params.put("ordercd", id);//订单编码
                showProgress(true, "正在加载中....");
                supplyOrderDetailPresenter.initData(params, "api/order/wjdetail");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends the order code with fixed values: distribution "1", an empty company name and
            // tracking number, and id "0".
            case R.id.receipt_delivery:
                HashMap<String, String> params = new HashMap<>();
                params.put("companycode", companyCode);//	公司代码
                params.put("mobileno", telephone);//	手机号码
                params.put("ordercd", id);//订单编码
                params.put("distribution", "1");//物流公司编码
                params.put("expressname", "");//物流公司名称
                params.put("trackingnumber", "");//物流单号
                params.put("id", "0");
                showProgress(true, "正在加载中....");
                supplyOrderDetailPresenter.initData(params, "api/order/deliver");
                break;
        }
    }
}
