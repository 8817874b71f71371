/*
 * Shows a list of payment items with their summed amount and pays for them through WeChat in two
 * server round trips. Clicking submit sends an order request built from the stored account data
 * and the first item's order code. The reply fills a WeChat PayReq, which is sent to the WeChat
 * app. The result comes back as an EventBus event tagged WXCALLBACK. On "OK", a second request
 * queries the payment by trade number, and its reply sets result code 1001 and closes the screen.
 * Both replies arrive in backData, which tells them apart by the action path.
 */
package com.garsatra.www.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.PaymentBean;
import com.garsatra.www.model.bean.WeChatBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.PaymentPayPresenter;
import com.garsatra.www.view.adapter.PaymentPayAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PaymentPayActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerview)   RecyclerView mRecyclerview;
    @BindView(R.id.totle_price)    TextView totlePrice;
    @BindView(R.id.submit_btn)     Button submitBtn;
    PaymentPayAdapter paymentPayAdapter;
    /**
     * Items passed in the launching intent under "listdate"; this is null when the extra is
     * absent, and then submit does nothing.
     */
    List<PaymentBean> listdate;
    private BigDecimal total;
    private IWXAPI api;
    /**
     * Reply of the payOrder request; toPay reads its trade number and app id, so it must be set
     * before an "OK" WeChat callback arrives.
     */
    WeChatBean dateBean;
    PaymentPayPresenter paymentPayPresenter;
    @Override
    public int getView() {
        return R.layout.activity_paymentpay;
    }
    @Override
    protected BasePresenter initPresent() {
        paymentPayPresenter = new PaymentPayPresenter(this);
        return paymentPayPresenter;
    }

    @Override
    protected void initdata() {
        listdate=(List<PaymentBean>) getIntent().getSerializableExtra("listdate");
        total=new BigDecimal(0);
        submitBtn.setOnClickListener(this);
        // Registration lets wxCallback receive the WXCALLBACK event; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        api= WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The sum starts at zero, so with no list the label shows "0". For amounts 10.50 and 2.25
        // it shows "12.75", because BigDecimal keeps the two-decimal scale.
        if (listdate!=null){
            for (PaymentBean bean:listdate) {
                total=total.add(bean.getPaymentAmount());
            }
        }
        totlePrice.setText(""+total);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // With no list the adapter stays null, so the RecyclerView gets no adapter and shows
        // nothing.
        if (listdate!=null){
            paymentPayAdapter=new PaymentPayAdapter(listdate);
        }
        mRecyclerview.setAdapter(paymentPayAdapter);
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    private void startWeChat() {
        Map<String, String> param = new HashMap<>();
        param.put("accountid", Utils.getInstance().getOperator() + "");
        param.put("mobileno", Utils.getInstance().getTelephone());
        param.put("companycode", Utils.getInstance().getCompanyCode());
        // The order code is taken from the first item only, so the list must not be empty here.
        param.put("ordercd", listdate.get(0).getParam());
        param.put("paymethod", "2");
        param.put("productType", "3");
        // The path string doubles as the action that backData matches on.
        paymentPayPresenter.initData(param,"m/order/payOrder");
    }
    @Subscriber(tag = "WXCALLBACK")
    public void wxCallback(String msg) {
        // Any text other than "OK" ends the flow with a failure toast and sends no server query.
        if (msg.equals("OK")){
            toPay();
        }else {
            ToastUtils.show("支付失败!");
        }
    }
    private void toPay() {
        Map<String,String> prama=new HashMap<>();
        prama.put("out_trade_no",""+dateBean.getOut_trade_no());
        prama.put("appid",dateBean.getAppid());
        paymentPayPresenter.initData(prama,"m/order/payquery");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit_btn:
                if (listdate==null)return;
                startWeChat();
                break;
        }
    }
    @Override
    public void backData(Object data, String action) {
        if ("m/order/payOrder".equals(action)){
            dateBean= (WeChatBean) data;
            PayReq request = new PayReq();
            request.appId = dateBean.getAppid();
            request.partnerId = dateBean.getPartnerid();
            request.prepayId= dateBean.getPrepayid();
            request.packageValue = dateBean.getPackageX();
            request.nonceStr= dateBean.getNoncestr();
            request.timeStamp= dateBean.getTimestamp();
            request.sign= dateBean.getSign();

            // The app id from the server reply is registered before sending, so the request goes
            // out under that id even if it differs from the one registered in initdata.
            api.registerApp(dateBean.getAppid());
            api.sendReq(request);
        }else if ("m/order/payquery".equals(action)){
            // Success is reported only after the server query answers, not on the WeChat callback
            // itself.
            setResult(1001);
            finish();
            ToastUtils.show("支付成功");
        }
    }
}
