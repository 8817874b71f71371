/*
 * Shows one merchant order as a list of modules in a RecyclerView and, depending on the order's
 * state, adds a footer with actions (cancel and pay, confirm, accept) that call the presenter with
 * the order id taken from the intent. Paying runs in a chain: the pay button sends
 * "m/order/payOrder", backData turns the returned WeChatBean into a PayReq and hands it to the
 * WeChat API, the result comes back on the EventBus tag "WXCALLBACK", and "OK" starts a
 * "m/order/payquery" status request built from the stored bean. Payment success and order
 * cancellation both reload the detail with getOrderDetail. The EventBus registration made in
 * getBundleData is paired with the unregister in onDestroy.
 */
package com.garsatra.www.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.WeChatBean;
import com.garsatra.www.model.bean.adapter.BusinessOrderModuleEntity;
import com.garsatra.www.presenter.BusinessOrderDetailPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.BusinessOrderDetailView;
import com.garsatra.www.view.adapter.BusinessOrderDetailModuleAdapter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;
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

/**
 * 商家端订单目录页
 */

public class BusinessOrderDetailActivity extends BaseActivity<BusinessOrderDetailPresenter> implements BusinessOrderDetailView {
    /**
     * Total price passed in with the most recent bindingOrderMessage call.
     */
    private String totalprice;
    /**
     * Payment parameters from the "m/order/payOrder" response; toPay reads out_trade_no and appid
     * from it, so backData must have stored it before a "WXCALLBACK" event arrives.
     */
    WeChatBean weChatBean;
    @BindView(R.id.ryv_order_catalog)
    RecyclerView ryv_order_catalog;
    /**
     * Backing list handed to the adapter constructor; bindingOrderMessage clears and refills this
     * same instance instead of replacing it.
     */
    List<BusinessOrderModuleEntity> moduleEntities = new ArrayList<BusinessOrderModuleEntity>();
    private String orderId;
    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondary_message_title;
    /**
     * Defaults to 1 until getBundleData overwrites it from the intent extra.
     */
    int orderType = 1;
    BusinessOrderDetailModuleAdapter adapter;
    private IWXAPI iwxapi;

    @Override
    protected BusinessOrderDetailPresenter initPresent() {
        // Passes orderType and iwxapi with whatever values they hold at the moment this runs.
        return new BusinessOrderDetailPresenter(orderType, this, iwxapi);
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // The intent must carry extras, since getExtras() returns null when there are none.
        orderId = getIntent().getExtras().getString("business_order_id");
        orderType = getIntent().getExtras().getInt("business_order_type");
        // The null check limits creating the WeChat API and registering on EventBus to once per
        // instance, which matches the single unregister in onDestroy.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            // Without this registration, wxCallback receives no "WXCALLBACK" events.
            EventBus.getDefault().register(this);//注册
        }
    }

    @Override
    public void initView() {
        super.initView();
        ryv_order_catalog.setLayoutManager(new LinearLayoutManager(this));
        basepresenter.getOrderDetail(orderId);
        // The adapter wraps moduleEntities but is attached to the RecyclerView only in
        // bindingOrderMessage.
        adapter = new BusinessOrderDetailModuleAdapter(moduleEntities);
    }

    @Override
    public void bindRecycleView(List<?> moduleEntities) {
    }

    @Override
    public int initContentView() {
        return R.layout.activity_business_order_detail;
    }

    @Override
    public void backData(Object o, String method) {
        // Only the pay-order response is handled here; other method keys are ignored.
        if ("m/order/payOrder".equals(method)) {
            //获取微信信息
            weChatBean = (WeChatBean) o;
            // Copies each WeChat pay field from the response into the request one to one.
            PayReq req = new PayReq();
            req.appId = weChatBean.getAppid();
            req.partnerId = weChatBean.getPartnerid();
            req.prepayId = weChatBean.getPrepayid();
            req.packageValue = weChatBean.getPackageX();
            req.nonceStr = weChatBean.getNoncestr();
            req.timeStamp = weChatBean.getTimestamp();
            req.sign = weChatBean.getSign();
            //注册微信
            iwxapi.registerApp(weChatBean.getAppid());
            //调起微信支付
            iwxapi.sendReq(req);
        }
    }

    @Override
    public void bindingOrderMessage(List<BusinessOrderModuleEntity> moduleEntities, String totalprice) {
        // Ends the progress that weChatPaySuccess or orderCancelSuccess showed before reloading.
        hideProgress();
        this.totalprice = totalprice;
        this.moduleEntities.clear();
        this.moduleEntities.addAll(moduleEntities);
        // Setting the adapter again on each call rebinds the list to the refreshed entries.
        ryv_order_catalog.setAdapter(adapter);
    }

    @Override
    public void setStatus(String status) {
        secondary_message_title.setIv1(status);
    }

    @Override
    public void showAccNoPay(boolean show) {
        // When show is false, every footer is removed, including one added by showCompanyNoConfirm
        // or showNoConsume.
        if (show) {
            /**
             * 代付款订单
             * */
            View view = LayoutInflater.from(this).inflate(R.layout.viewstub_order_acc_pay, null);
            view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消
                    basepresenter.orderCancel(orderId);
                }
            });
            view.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //支付
                    HashMap<String, String> map = new HashMap<>();
                    // Concatenating with "" turns the operator value into its string form.
                    map.put("accountid", "" + Utils.getInstance().getOperator());
                    map.put("mobileno", Utils.getInstance().getTelephone());
                    map.put("companycode", Utils.getInstance().getCompanyCode());
                    // Payment method is always sent as "2".
                    map.put("paymethod", "2" + "");
                    map.put("ordercd", orderId);
                    // This progress stays visible until weChatPayFail, weChatPaySuccess or a
                    // failed wxCallback hides it.
                    showProgress(true, "正在加载中....");
                    basepresenter.initData(map, "m/order/payOrder");
                }
            });
            addFootView(view);
        } else {
            adapter.removeAllFooterView();
        }
    }

    @Override
    public void showCompanyNoConfirm() {
        /**
         * 待确认订单
         * */
        View view = LayoutInflater.from(this).inflate(R.layout.viewstub_order_company_confirm, null);
        //确认可接单
        view.findViewById(R.id.tv_make_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        addFootView(view);
    }

    @Override
    public void showNoConsume() {
        /**
         * 待消费订单
         * */
        View view = LayoutInflater.from(this).inflate(R.layout.viewstub_order_makesure_accpect, null);
        view.findViewById(R.id.tv_make_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the acceptance for this order id.
                basepresenter.makeSureOrderAccpect(orderId);
            }
        });
        addFootView(view);
    }


    @Override
    public void weChatPaySuccess() {
        hideProgress();
        // Hides, then requests the reload, then shows progress again; bindingOrderMessage hides it
        // when the data arrives.
        basepresenter.getOrderDetail(orderId);
        showProgress(true, "正在加载中....");
    }

    @Override
    public void weChatPayFail(String err) {
        MyToast.showToask(err);
        hideProgress();
    }

    @Override
    public void orderCancelSuccess() {
        hideProgress();
        MyToast.showToask("订单取消成功");
        showProgress(true, "正在加载中....");
        basepresenter.getOrderDetail(orderId);
    }

    @Override
    public void orderCancelFail(String err) {
        hideProgress();
        MyToast.showToask(err);
    }

    /**
     * Clearing before adding keeps at most one footer, so repeated show calls replace the footer
     * rather than stack footers.
     */
    private void addFootView(View view) {
        adapter.removeAllFooterView();
        adapter.addFooterView(view);
    }


    /**
     * Only the exact string "OK" leads to a status query; any other value ends the wait and shows
     * a failure toast.
     */
    @Subscriber(tag = "WXCALLBACK")
    public void wxCallback(String string) {
        //接受订阅消息，做业务逻辑处理
        if (string.equals("OK")) {
            toPay();
        } else {
            hideProgress();
            ToastUtils.show("支付失败!");
        }
    }

    /**
     * Queries payment status by out_trade_no and appid; the reply comes back under the method key
     * "m/order/payquery", which backData does not handle.
     */
    private void toPay() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("out_trade_no", "" + weChatBean.getOut_trade_no());
        hashMap.put("appid", weChatBean.getAppid());
        basepresenter.initData(hashMap, "m/order/payquery");
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no bus event reaches the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this);//注销
        super.onDestroy();
    }
}
