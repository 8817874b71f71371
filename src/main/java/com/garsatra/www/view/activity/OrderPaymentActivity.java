/*
 * Takes a product handed over by intent, lets the user choose between two payment options, creates
 * the order and then pays for it. A tap on the button sends api/order/create. backData receives
 * the CreateOrderBean and chains m/order/payOrder. It then either launches the WeChat SDK payment
 * for option "2" or goes straight to m/order/payquery for option "1". The WeChat result comes back
 * through EventBus under WXCALLBACK and also ends in payquery, whose reply opens
 * MonthlyStateMentActivity with the order details. ordertype, createOrderBean and dateBean are
 * shared across these steps and are set in that order.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.LogUtils;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.CreateOrderBean;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.ShowPayBean;
import com.garsatra.www.model.bean.WeChatBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.OrderPaymentPresenter;
import com.garsatra.www.presenter.PaymentPayPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderPaymentActivity extends SecondBaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.total_amount)
    TextView totalAmount;

    OrderPaymentPresenter orderPaymentPresenter;

    String name;//商品名称
    String qrcode;
    double price;//商品总价
    String buildingName;
    /**
     * Payment option from the radio group: "2" for rbOne, "1" for rbTwo, and null until the user
     * picks one.
     */
    String ordertype;
    String ordercd;
    String telephone;
    String companyCode;
    /**
     * Reply from m/order/payOrder; toPay reads it, so it must be set before the WeChat callback
     * arrives.
     */
    WeChatBean dateBean;
    /**
     * Sent with every order, so they default to empty strings and are filled only for type 2.
     */
    String machineNo = "";
    String aisleNo = "";
    private IWXAPI api;
    PaymentPayPresenter paymentPayPresenter;
    int type;
    /**
     * Becomes true when any child menu entry is shown; if none is shown, the pay button is hidden.
     */
    Boolean hasShownModule = false;
    CreateOrderBean createOrderBean;
    int operator;
    private HomeMenuBean menuBean;
    List<ShowPayBean> listBean = new ArrayList<>();

    @Override
    protected BasePresenter initPresent() {
        orderPaymentPresenter = new OrderPaymentPresenter(this);
        paymentPayPresenter = new PaymentPayPresenter(this);
        // Account, phone, company and building are read once here and reused in both the create
        // and pay requests.
        operator = Utils.getInstance().getOperator();
        telephone = Utils.getInstance().getTelephone();
        companyCode = Utils.getInstance().getCompanyCode();
        buildingName = Utils.getInstance().getBuildingName();
        return null;
    }

    @Override
    protected void initdata() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registration must happen before a payment is sent, so that wxCallback can receive the
        // result; onDestroy undoes it.
        EventBus.getDefault().register(this);
        menuBean = Utils.getInstance().getHomeMenu("00015");
        LogUtils.d(String.valueOf(menuBean));
        // Without the menu entry no visibility changes are made, and the views stay as the layout
        // declares them.
        if (menuBean != null) {
            List<HomeMenuBean> childMenu = menuBean.getChildMenu();
            for (HomeMenuBean bean : childMenu) {
                if (bean.getShow().equals("true")) {
                    hasShownModule = true;
                }
                if (bean.getModuleCode().equals("000001") && bean.getShow().equals("true")) {
                    rbOne.setVisibility(View.VISIBLE); // 微信支付
                }
                if (bean.getModuleCode().equals("000002") && bean.getShow().equals("true")) {
                    rbTwo.setVisibility(View.VISIBLE); // 月结支付
                }
            }
            if (!hasShownModule) {
                btn.setVisibility(View.GONE);
            }
        }
        Intent intent = getIntent();
        intent.getStringExtra("code");
        name = intent.getStringExtra("name");
        qrcode = intent.getStringExtra("qrcode");
        // A missing price falls back to -1, which is then shown as is; for example, 12.5 renders
        // as "￥ 12.5" and -1 as "￥ -1.0".
        price = intent.getDoubleExtra("price", -1);
        // type is also sent as selltype; 2 enables the machine and aisle numbers, and 3 blocks
        // option "1".
        type = intent.getIntExtra("type", -1);
        if (type == 2) {
            machineNo = intent.getStringExtra("machineNo");
            aisleNo = intent.getStringExtra("aisleNo");
        }
        tvName.setText(name);
        tvPrice.setText("￥ " + price);
        totalAmount.setText("共计：￥" + price);
        rg.setOnCheckedChangeListener(this);
        btn.setOnClickListener(this);
    }

    @Override
    public void backData(Object backData, String url) {
        if ("api/order/create".equals(url)) {
            hideProgress();
            createOrderBean = (CreateOrderBean) backData;
            // A null reply stops the chain: no pay request is sent, and the progress indicator is
            // already hidden.
            if (createOrderBean != null) {
                ordercd = createOrderBean.getOrdercd();
                HashMap<String, String> map = new HashMap<>();
                map.put("accountid", operator + "");
                map.put("mobileno", telephone);
                map.put("companycode", companyCode);
                map.put("paymethod", ordertype);
                map.put("ordercd", ordercd);
                showProgress(true, "正在加载中....");
                paymentPayPresenter.initData(map, "m/order/payOrder");
            }

        } else if ("m/order/payOrder".equals(url)) {
            hideProgress();
            dateBean = (WeChatBean) backData;
            // ordertype cannot be null here, because create is only sent once a non-empty option
            // has been chosen.
            if (ordertype.equals("2")) {
                PayReq req = new PayReq();
                req.appId = dateBean.getAppid();
                req.partnerId = dateBean.getPartnerid();
                req.prepayId = dateBean.getPrepayid();
                req.packageValue = dateBean.getPackageX();
                req.nonceStr = dateBean.getNoncestr();
                req.timeStamp = dateBean.getTimestamp();
                req.sign = dateBean.getSign();
                // Every PayReq field comes from the server reply. The app is registered again
                // under the reply's app id before sending, and the result arrives later in
                // wxCallback.
                api.registerApp(dateBean.getAppid());
                api.sendReq(req);
            } else {
                // For the other option no SDK call is made, and the status is queried at once with
                // the trade number and app id.
                HashMap<String, String> map = new HashMap<>();
                map.put("out_trade_no", dateBean.getOut_trade_no() + "");
                map.put("appid", dateBean.getAppid());
                paymentPayPresenter.initData(map, "m/order/payquery");
            }
        } else if ("m/order/payquery".equals(url)) {
            hideProgress();
            ToastUtils.show("支付成功");
            // Reached only after the create and payOrder replies, so createOrderBean is set when
            // its fields are copied into the intent.
            Intent intent = new Intent(this, MonthlyStateMentActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("ordertype", ordertype);
            intent.putExtra("machineNo", machineNo);
            intent.putExtra("aisleNo", aisleNo);
            intent.putExtra("name", name);
            intent.putExtra("orderMoney", createOrderBean.getOrdermoney());
            intent.putExtra("paymentMoney", createOrderBean.getPaymentmoney());
            intent.putExtra("orderCd", createOrderBean.getOrdercd());
            intent.putExtra("createTime", createOrderBean.getCreatetime());
            startActivity(intent);
        }
    }


    @Override
    public int getView() {
        return R.layout.activity_order_payment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Ids other than the two buttons leave ordertype unchanged.
        switch (i) {
            case R.id.rb_one:
                ordertype = "2";
                break;
            case R.id.rb_two:
                ordertype = "1";
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Type 3 products cannot use option "1": the toast is shown and no request goes
                // out.
                if ("1".equals(ordertype)) {
                    if (3 == type) {
                        MyToast.showToask("该商品不能月结");
                        return;
                    }
                } else if ("2".equals(ordertype)) {
                    Log.d("davi", "走到这");
                }
                // With nothing selected, ordertype is null, which isEmpty treats as empty, so the
                // user is asked to choose.
                if (TextUtils.isEmpty(ordertype)) {
                    MyToast.showToask("请选择付款方式");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("accountid", operator + "");
                    map.put("mobileno", telephone);
                    map.put("companycode", companyCode);
                    map.put("selltype", type + "");
                    map.put("ordertype", ordertype);
                    map.put("producttype", "1");
                    map.put("address", buildingName);
                    map.put("machineNo", machineNo);
                    map.put("aisleNo", aisleNo);
                    map.put("qrcode", qrcode);
                    showProgress(true, "正在加载中....");
                    orderPaymentPresenter.initData(map, "api/order/create");
                }

                break;
        }
    }

    @Subscriber(tag = "WXCALLBACK")
    public void wxCallback(String pay) {
        // Any value other than "OK" counts as a failure, and no status query is made.
        if (pay.equals("OK")) {
            toPay();
        } else {
            ToastUtils.show("支付失败!");
        }
    }

    /**
     * Queries the same trade as the no-SDK branch in backData, using dateBean from the payOrder
     * reply.
     */
    private void toPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("out_trade_no", dateBean.getOut_trade_no() + "");
        map.put("appid", dateBean.getAppid());
        paymentPayPresenter.initData(map, "m/order/payquery");
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering WXCALLBACK to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
