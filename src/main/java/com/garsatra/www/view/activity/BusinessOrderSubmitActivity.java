/*
 * Shows a summary of a merchant cart handed over in the launching intent, creates an order on the
 * server when the submit button is tapped, then fetches WeChat payment parameters for that order
 * and passes them to the WeChat SDK. getBundleData reads the shop data and cart and creates the
 * WeChat API object, and initView has the presenter turn them into list rows. onClick posts
 * "api/order/create", createOrderSuccess posts "m/order/payOrder", and backData turns that reply
 * into a PayReq. The EventBus subscriber wxCallback then posts "m/order/payquery". The order id in
 * ordercd and the payment reply in weChatBean are set by earlier steps and read by later ones, so
 * the steps only work in this order.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.BusinessOrderDetailProductEntity;
import com.garsatra.www.model.bean.WeChatBean;
import com.garsatra.www.model.bean.adapter.BusinessOrderModuleEntity;
import com.garsatra.www.model.bean.request.OrderProduct;
import com.garsatra.www.presenter.BusinessOrderSubmitPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.adapter.BusinessOrderDetailModuleAdapter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.BusinessOrderSubmitView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BusinessOrderSubmitActivity extends BaseActivity<BusinessOrderSubmitPresenter> implements BusinessOrderSubmitView, View.OnClickListener {
    @BindView(R.id.ryv_order_info)
    RecyclerView ryv_order_info;
    @BindView(R.id.tv_sumbit_order)
    TextView tv_sumbit_order;

    String shopName;
    String shopAddress;
    String shopPhone;
    /**
     * Cart total computed by the supplier screen; only its text copy in totalprice is derived from
     * it here.
     */
    double countMoney;

    /**
     * Service mode code from the supplier screen; the presenter uses it when building the order
     * summary rows.
     */
    int consumeMode;

    BusinessOrderDetailModuleAdapter adapter;

    List<BusinessOrderModuleEntity> businessOrderModuleEntities;

    /**
     * Cart lines as passed in, which may still include lines with quantity 0; those are dropped
     * when the order request is built.
     */
    private List<BusinessOrderDetailProductEntity> productEntitys;

    /**
     * Created once in getBundleData and also handed to the presenter by initPresent.
     */
    private IWXAPI iwxapi;
    /**
     * Server order id stored by createOrderSuccess; it is reused for the order detail screen after
     * payment.
     */
    String ordercd;
    String totalprice;

    //微信支付对象
    WeChatBean weChatBean;

    @Override
    protected void getBundleData() {
        super.getBundleData();

        Bundle bundle = getIntent().getExtras();
        shopName = bundle.getString("business_shop_name");
        shopAddress = bundle.getString("business_shop_address");
        shopPhone = bundle.getString("business_shop_phone");
        consumeMode = bundle.getInt("business_shop_consume_mode");
        countMoney = bundle.getDouble("business_product_count_money");
        // String form of the total, for example 12.5 becomes "12.5".
        totalprice=countMoney+"";
        productEntitys = (List<BusinessOrderDetailProductEntity>) bundle.getSerializable("business_product_list");
        //调用微信支付
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID",
                    false);
            iwxapi.registerApp("WECHAT_APP_ID");
            // 注册事件接收
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void backData(Object data, String url) {
        if ("m/order/payOrder".equals(url)) {
            weChatBean = (WeChatBean) data;
            PayReq request = new PayReq();
            request.appId = weChatBean.getAppid();
            request.partnerId = weChatBean.getPartnerid();
            request.prepayId = weChatBean.getPrepayid();
            request.packageValue = weChatBean.getPackageX();
            request.nonceStr = weChatBean.getNoncestr();
            request.timeStamp = weChatBean.getTimestamp();
            request.sign = weChatBean.getSign();
            iwxapi.registerApp(weChatBean.getAppid());
            iwxapi.sendReq(request);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    public void initView() {
        super.initView();
        tv_sumbit_order.setOnClickListener(this);
        ryv_order_info.setLayoutManager(new LinearLayoutManager(this));
        businessOrderModuleEntities = basepresenter.getOrderInfo(consumeMode, shopName, shopAddress, shopPhone, productEntitys);
        adapter = new BusinessOrderDetailModuleAdapter(businessOrderModuleEntities);
        ryv_order_info.setAdapter(adapter);
    }

    @Override
    protected BusinessOrderSubmitPresenter initPresent() {
        return new BusinessOrderSubmitPresenter(this, iwxapi);
    }


    @Override
    public int initContentView() {
        return R.layout.activity_business_shop_order;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sumbit_order) {//提交订单
            showProgress(true,"正在加载中....");
            Map map = new HashMap();
            map.put("accountid", Utils.getInstance().getOperator() + "");//操作员
            map.put("mobileno", Utils.getInstance().getTelephone());//手机号
            map.put("companycode", Utils.getInstance().getCloudCode());//云象code
            map.put("address", shopAddress);//收货地址
            map.put("selltype", "1");//box,1:云象；0：箱子；
            map.put("ordertype", "2");//1:自贩机 2:商家
            map.put("producttype", "2");//1:云象商品  2:蓝云商品

            List<OrderProduct> list = new ArrayList<>();
            // Example: lines with quantities 2, 0 and 1 produce two OrderProduct entries. Id and
            // total money are sent as strings.
            for (BusinessOrderDetailProductEntity entity : productEntitys) {
                if (entity.getNum() > 0) {
                    //剔除掉数量为0的商品
                    list.add(new OrderProduct(entity.getPid() + "", entity.getNum(), entity.getTotalMoney() + ""));
                }
            }
            // parray is sent as a JSON string, not as a nested map.
            map.put("parray", new Gson().toJson(list));
            basepresenter.initData(map, "api/order/create");
            flag = true;
        }
    }

    @Subscriber(tag = "WXCALLBACK")//接收微信支付回调
    public void wxCallback(String str) {
        if (str.equals("OK")) {
            toPay();//查询支付结果
        } else {
            ToastUtils.show("支付失败!");
        }
    }

    private boolean flag = false;

    //网络请求查询微信支付结果
    private void toPay() {
        Map map = new HashMap();
        map.put("out_trade_no", weChatBean.getOut_trade_no() + "");
        map.put("appid", weChatBean.getAppid());
        basepresenter.initData(map, "m/order/payquery");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void createOrderSuccess(String orderId) {
        hideProgress();
        ordercd = orderId;
        Map map = new HashMap();
        map.put("accountid", Utils.getInstance().getOperator() + "");
        map.put("mobileno", Utils.getInstance().getTelephone());
        map.put("companycode", Utils.getInstance().getCompanyCode());
        map.put("paymethod", "2");
        map.put("ordercd", orderId);
        basepresenter.initData(map, "m/order/payOrder");

    }

    @Override
    public void createOrderFail(String msg) {
        hideProgress();
        MyToast.showToask(msg);
    }

    @Override
    public void orderPaySuccess() {
        hideProgress();
        MyToast.showToask("下单成功");
        Intent intent = new Intent(this, BusinessOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("business_order_id", ordercd);
        bundle.putInt("business_order_type", 2);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void orderPayFail(String msg) {
        hideProgress();
        MyToast.showToask(msg);
        Intent intent = new Intent(this, BusinessOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("business_order_id", ordercd);
        bundle.putInt("business_order_type", 2);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
}
