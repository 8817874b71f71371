/*
 * Drives payment of a meeting-room order and then shows the finished state. initdata reads the
 * intent's "type" extra and either shows the order summary with payment choices or goes straight
 * to the completion panel. A radio choice sets ordertype, and submit posts the order to
 * "m/order/payOrder". backData then either hands the response to WeChat or queries
 * "m/order/payquery" at once; a WeChat result comes back through the EventBus tag "WXCALLBACK" and
 * also ends in that query. The payquery response swaps in the completion panel, and the return
 * buttons finish with result code 999 or 1001 for the caller.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.WeChatBean;
import com.garsatra.www.presenter.PaymentPayPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MeetingOrderPayActivity<MainPresenter> extends SecondBaseActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.totle_price)
    TextView totle_price;
    @BindView(R.id.meeting_room_name)
    TextView meeting_room_name;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.ll_finsh)
    LinearLayout ll_finsh;
    @BindView(R.id.return_order)
    Button return_order;
    @BindView(R.id.return_home)
    Button return_home;
    @BindView(R.id.rb_two)
    RadioButton rb_two;
    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.time)
    TextView time;

    /**
     * WeChat API handle, created only on the payment branch of initdata; backData uses it to send
     * the pay request.
     */
    private IWXAPI api;
    private String type;
    private String userName;
    private String operator;
    private String telephone;
    private String companyCode;
    private String companyName;
    private String ordercd;
    private HomeMenuBean menuBean;
    PaymentPayPresenter paymentPayPresenter;
    /**
     * Response of the last "m/order/payOrder" call; toPay reads its trade number and app id, so it
     * must be set before a WeChat callback is handled.
     */
    WeChatBean dateBean;
    /**
     * Chosen payment method: "" until a radio is checked, then "2" for rb_one or "1" for rb_two;
     * submit refuses to send while it is empty.
     */
    private String ordertype = "";

    @Override
    protected PaymentPayPresenter initPresent() {
        // Keeps the presenter in the field that every request here goes through, and hands null
        // back to the base class.
        paymentPayPresenter = new PaymentPayPresenter(this);
        return null;
    }

    @Override
    protected void initdata() {

        // The "type" extra must be present, since it is dereferenced below and again in onClick.
        type = getIntent().getStringExtra("type");
        return_order.setOnClickListener(this);
        return_home.setOnClickListener(this);
        // Any type other than "0" shows the order summary and payment choices; "0" shows only the
        // completion panel.
        if (!type.equals("0")) {

            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
            userName = Utils.getInstance().getUserName();
            telephone = Utils.getInstance().getTelephone();
            companyName = Utils.getInstance().getCompanyName();
            // Concatenating "" turns the operator value into the string sent as accountid.
            operator = Utils.getInstance().getOperator() + "";
            companyCode = Utils.getInstance().getCompanyCode();
            ordercd = getIntent().getStringExtra("ordercd");
            name.setText(userName + ":     ");
            phone.setText(telephone);
            time.setText(getIntent().getStringExtra("time"));
            company_name.setText(getIntent().getStringExtra("address"));
            // Both price views show the same extra, so a "totle_price" of "88" appears as "￥88" in
            // each.
            price.setText("￥" + getIntent().getStringExtra("totle_price"));
            totle_price.setText("￥" + getIntent().getStringExtra("totle_price"));
            meeting_room_name.setText(getIntent().getStringExtra("room_name"));
            submit_btn.setOnClickListener(this);
            rg.setOnCheckedChangeListener(this);
            // Registration happens only on this branch, so WeChat results reach wxCallback only
            // when the payment form was shown.
            EventBus.getDefault().register(this);
            menuBean = Utils.getInstance().getHomeMenu("0009");
            if (menuBean != null) {
                // show only the payment methods enabled in the home menu
                for (HomeMenuBean bean : menuBean.getChildMenu()) {
                    // A child with module code "00017" and show "true" reveals rb_one, and one
                    // with "00016" reveals rb_two; nothing here hides either radio.
                    if (bean.getModuleCode().equals("00017") && bean.getShow().equals("true")) {
                        rb_one.setVisibility(View.VISIBLE);
                    } else {
                        if (bean.getModuleCode().equals("00016") && bean.getShow().equals("true")) {
                            rb_two.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            // With type "0", no order data, submit listener or radio listener is set up; only the
            // two return buttons work.
            ll_finsh.setVisibility(View.VISIBLE);
            rl_content.setVisibility(View.GONE);
            secondaryPageTitle.setIv1("支付完成");
        }
    }

    @Override
    public void backData(Object date, String url) {
        // Responses are told apart by the request path they answer.
        if ("m/order/payOrder".equals(url)) {
            dateBean = (WeChatBean) date;
            // "2" comes from rb_one; any other chosen method skips WeChat and asks the server for
            // the payment status right away.
            if (ordertype.equals("2")) {
                // WeChat pay: hand the prepaid order over to the WeChat app
                PayReq req = new PayReq();
                req.appId = dateBean.getAppid();
                req.partnerId = dateBean.getPartnerid();
                req.prepayId = dateBean.getPrepayid();
                req.packageValue = dateBean.getPackageX();
                req.nonceStr = dateBean.getNoncestr();
                req.timeStamp = dateBean.getTimestamp();
                req.sign = dateBean.getSign();
                api.registerApp(dateBean.getAppid());
                api.sendReq(req);
            } else {
                HashMap paramsp = new HashMap<>();
                paramsp.put("out_trade_no", dateBean.getOut_trade_no() + "");
                paramsp.put("appid", dateBean.getAppid());
                paymentPayPresenter.initData(paramsp, "m/order/payquery");
            }
        } else if ("m/order/payquery".equals(url)) {
            // A payquery response of any content counts as completion here: the form is hidden and
            // the finished panel is shown.
            ll_finsh.setVisibility(View.VISIBLE);
            rl_content.setVisibility(View.GONE);
            secondaryPageTitle.setIv1("支付完成");
            // Tapping the title icon then closes the screen with result 999, the same code that
            // the return button sends for type "2".
            secondaryPageTitle.iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setResult(999);
                    finish();
                }
            });
        }
    }

    /**
     * Receives strings posted on the default EventBus with tag "WXCALLBACK"; "OK" triggers the
     * status query, and anything else only shows a failure toast.
     */
    @Subscriber(tag = "WXCALLBACK")
    public void wxCallback(String msg) {
        if (msg.equals("OK")) {
            toPay();
        } else {
            ToastUtils.show("支付失败!");
        }
    }

    /**
     * Asks the server for the status of the trade held in dateBean, identified by its out_trade_no
     * and appid.
     */
    private void toPay() {
        HashMap paramsp = new HashMap<>();
        paramsp.put("out_trade_no", dateBean.getOut_trade_no() + "");
        paramsp.put("appid", dateBean.getAppid());
        paymentPayPresenter.initData(paramsp, "m/order/payquery");
    }

    @Override
    public int getView() {
        return R.layout.activity_meeting_order_pay;
    }


    @Override
    public void hideProgress() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                submit();
                break;
            case R.id.return_order:
                // Types "1" and "0" open the order list on top of this screen, type "2" returns
                // 999 to the caller, and any other type does nothing.
                if (type.equals("1") || type.equals("0")) {
                    Intent intent = new Intent(this, MeetingOrderActivity.class);
                    startActivity(intent);
                } else {
                    if (type.equals("2")) {
                        setResult(999);
                        finish();
                    }

                }
                break;
            case R.id.return_home:
                // Result 1001 is the code that MeetingRoomActivity reacts to by finishing as well.
                setResult(1001);
                finish();
                break;
            default:
                break;
        }
    }

    private void submit() {

        // Without a chosen method, only a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(ordertype)) {
            MyToast.showToask("请选择支付方式!");
        } else {
            // The payOrder request carries the user's account, phone and company from Utils, plus
            // the chosen method and the order code from the intent.
            HashMap params = new HashMap<>();
            params.put("accountid", operator);
            params.put("mobileno", telephone);
            params.put("companycode", companyCode);
            params.put("paymethod", ordertype);
            params.put("ordercd", ordercd);
            paymentPayPresenter.initData(params, "m/order/payOrder");
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other id leaves ordertype as it was.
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
    public void onDestroy() {
        // Unregisters before the base teardown so that no further WXCALLBACK message reaches this
        // finishing screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
