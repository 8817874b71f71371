/*
 * Drives an order-detail screen. getOrderDetail loads an order through BusinessOrderModel, picks
 * the status and buttons with setStatus, and turns the entity into titled modules of adapter rows
 * for the view. initData handles WeChat payment: m/order/payOrder fetches WeChatBean pay data for
 * the view, and m/order/payquery reports the outcome through weChatPaySuccess or weChatPayFail.
 * Confirming receipt reloads the detail on success, and cancelling reports back through the view's
 * cancel callbacks.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.IBusinessOrderModel;
import com.garsatra.www.model.bean.BusinessOrderDetailDealEntity;
import com.garsatra.www.model.bean.BusinessOrderDetailProductEntity;
import com.garsatra.www.model.bean.KeyValueItemEntity;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.WeChatBean;
import com.garsatra.www.model.bean.adapter.BusinessOrderItemEntity;
import com.garsatra.www.model.bean.adapter.BusinessOrderModuleEntity;
import com.garsatra.www.model.bean.response.BusinessOrderDetailEntity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.impl.BusinessOrderModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.model.util.CodeToValue;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.BusinessOrderDetailView;
import com.garsatra.www.view.utils.StringUtil;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>订单详情的页面逻辑</p>
 */

public class BusinessOrderDetailPresenter extends BaseFragmentPresenter{

    private BusinessOrderDetailView businessOrderDetailView;
    private IBusinessOrderModel businessOrderModel;
    private IWXAPI iwxapi;
    /**
     * Set once in the constructor and passed with each loaded status to
     * CodeToValue.getOrderStatus, so it decides how status codes turn into labels.
     */
    int  orderType;

    public BusinessOrderDetailPresenter(int orderType, BusinessOrderDetailView businessOrderDetailView, IWXAPI iwxapi) {
        this.businessOrderDetailView = businessOrderDetailView;
        businessOrderModel = new BusinessOrderModel();
        this.iwxapi = iwxapi;
        this.orderType = orderType;
    }

    @Override
    public void initData(Object params, String method) {
        // Both payment branches share this merge. Any other method still gets the map filled and
        // cleared, but no request is sent.
        map.putAll((HashMap<String, String>) params);
        //公共参数
        putCommonParams(method);
        if ("m/order/payOrder".equals(method)){
            OkGo.<NewLzyResponse<WeChatBean>>post("https://www.app.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),
                            true)
                    .execute(new NewJsonCallback<NewLzyResponse<WeChatBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<WeChatBean>> response) {
                            // The parsed pay data is handed over unchanged, tagged with
                            // m/order/payOrder.
                            businessOrderDetailView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<WeChatBean>> response) {
                            super.onError(response);
                        }
                    });
        }else if (method.equals("m/order/payquery")){

            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.app.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),
                            true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {

                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            // Success is decided only by a non-null body; the body's code is not
                            // checked before weChatPaySuccess is called.
                            if (response.body()!=null){
                                businessOrderDetailView.weChatPaySuccess();
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            // The exception message goes to the view before the default error
                            // handling runs.
                            businessOrderDetailView.weChatPayFail(response.getException().getMessage());
                            super.onError(response);
                        }
                    });
        }
        map.clear();
    }
    /**
     * Asynchronous: the view is updated only inside the callback. A failure is only logged, so the
     * view keeps whatever it showed before.
     */
    public void getOrderDetail(String id){
        businessOrderModel.getOrderDetail(new LoadDataCallBack() {
            @Override
            public void onFail(Object s) {
                Log.i(TAG, "fall:" +  (String) s);
            }

            @Override
            public void onSuccess(Object obj) {
                BusinessOrderDetailEntity entity = (BusinessOrderDetailEntity) obj;
                String totalPrice = entity.getTotalprice();
                // Status buttons are set before the rows are bound, both from the same loaded
                // entity.
                setStatus(orderType,entity.getProducttype(),entity.getStatus());
                businessOrderDetailView.bindingOrderMessage(getOrderDetailShowData(entity), totalPrice);

            }
        },id);
    }

    /**
     * Builds modules in a fixed order: an optional verification-code module, then confirmation,
     * then order details with one row per product, then transaction records. For example, an order
     * with an auth code, two products and one transaction record gives four modules with 2, 4, 4
     * and 1 rows.
     */
    private List<BusinessOrderModuleEntity> getOrderDetailShowData(BusinessOrderDetailEntity entity){
        List<BusinessOrderModuleEntity> dataList = new ArrayList<>();
        List<BusinessOrderItemEntity> itemList;

        //如果有验证码，添加验证码信息
        if (!StringUtil.isEmtpy(entity.getAuthcode())) {
            itemList = new ArrayList<>();
            KeyValueItemEntity verifyEntity = new KeyValueItemEntity("验证码：", entity.getAuthcode());
            // A true isEmploy shows "已使用"; otherwise "待使用" is shown.
            KeyValueItemEntity statusEntity = new KeyValueItemEntity("消费状态：", entity.isEmploy() ? "已使用" : "待使用");
            itemList.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, verifyEntity));
            itemList.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, statusEntity));
            BusinessOrderModuleEntity verify = new BusinessOrderModuleEntity("验证码", itemList);
            // Only the verification module gets item-from type 1; the other modules keep whatever
            // BusinessOrderModuleEntity sets by default.
            verify.setItemFromType(1);
            dataList.add(verify);
        }
        //确认信息
        itemList = new ArrayList<>();
        // Product type 2 always shows "到店消费". Any other type maps the distribution code through
        // CodeToValue.
        String ditribution = entity.getProducttype() == 2 ? "到店消费" : CodeToValue.getDistribution(entity.getDistribution());
        KeyValueItemEntity confirm1 = new KeyValueItemEntity("配送方式：", ditribution);
        KeyValueItemEntity confirm2 = new KeyValueItemEntity("商家：", entity.getMerchantname());
        KeyValueItemEntity confirm3 = new KeyValueItemEntity("商家位置：",entity.getAddress());
        KeyValueItemEntity confirm4 = new KeyValueItemEntity("联系电话：",entity.getMerchantmobile());
        itemList.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, confirm1));
        itemList.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, confirm2));
        itemList.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, confirm3));
        itemList.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, confirm4));
        BusinessOrderModuleEntity confirmModule = new BusinessOrderModuleEntity("确认信息", itemList);
        dataList.add(confirmModule);

        //订单详情
        itemList = new ArrayList<>();
        KeyValueItemEntity order = new KeyValueItemEntity("订单编号：", entity.getOrdercd());
        KeyValueItemEntity pay = new KeyValueItemEntity("支付方式：", CodeToValue.getPayMethod(entity.getPayMethod()));
        itemList.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, order));
        itemList.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, pay));



        for (BusinessOrderDetailProductEntity product:entity.getPdlist()){
            // Line total is unit money times quantity; for example, money 12 and num 3 store 36.
            // It is written back onto the product so its row can show it.
            product.setTotalMoney(product.getMoney()*product.getNum());

            itemList.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_PRODUCT, product));
        }

        BusinessOrderModuleEntity orderModule = new BusinessOrderModuleEntity("订单详情", itemList);
        dataList.add(orderModule);

        //交易记录
        itemList = new ArrayList<>();
        // An empty transaction list still adds the records module, just with no rows.
        for (BusinessOrderDetailDealEntity deal : entity.getTrlist()){
            // Each row shows the name plus a colon with the record type, and the date is set as
            // the right-hand value.
            KeyValueItemEntity key = new KeyValueItemEntity(deal.getName()+"：",deal.getRecordtype());
            key.setRightValue(deal.getDate());
            itemList.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE,key));
        }
        BusinessOrderModuleEntity dealModule = new BusinessOrderModuleEntity("交易记录", itemList);
        dataList.add(dealModule);
        return dataList;

    }

    /**
     * 根据订单状态 判断显示哪个按钮
     * @param orderType
     * @param productType
     * @param status
     */
    private void setStatus(int orderType, int productType,int status){
        // The label from CodeToValue, not the raw status, decides the first two cases, so the same
        // status can lead to different buttons under different orderType values.
        String orderStatus = CodeToValue.getOrderStatus(orderType,status);
        businessOrderDetailView.setStatus(orderStatus);
        // Checked in order: the "待支付" label shows the pay buttons, and the "待确认" label shows the
        // confirm control. Next, raw status 4 with product type 1 shows the not-consumed state.
        // Everything else hides the pay buttons.
        if (orderStatus.equals("待支付")){
            businessOrderDetailView.showAccNoPay(true);

        }else if (orderStatus.equals("待确认")){
            businessOrderDetailView.showCompanyNoConfirm();
        }else if (status==4&&productType==1){
            //未消费
            businessOrderDetailView.showNoConsume();

        }else {
            businessOrderDetailView.showAccNoPay(false);

        }
    }

    /**
     * On success it shows a toast and reloads the whole detail, so the status and buttons reflect
     * the confirmed order. On failure the message is logged and then shown as a toast.
     */
    public void makeSureOrderAccpect(final String orderId){
        businessOrderModel.orderSure(new LoadDataCallBack() {
            @Override
            public void onFail(Object o) {
                Log.i(TAG, "fall:" +  (String) o);
                MyToast.showToask((String) o);
            }

            @Override
            public void onSuccess(Object obj) {
                MyToast.showToask("收货成功");
                getOrderDetail(orderId);
            }
        },orderId);
    }

    /**
     * Account, mobile and company come from ConstantConfig statics, not from the view, so the
     * request uses whatever values are stored there at call time.
     */
    public void orderCancel(final String orderId){
        businessOrderModel.orderCancel(new LoadDataCallBack() {
            @Override
            public void onFail(Object o) {
                businessOrderDetailView.orderCancelFail((String)o);
            }

            @Override
            public void onSuccess(Object obj) {
                businessOrderDetailView.orderCancelSuccess();
            }
        },ConstantConfig.ACCOUNT_ID,ConstantConfig.MOBILE_NO,ConstantConfig.COMPANY_CODE,orderId);
    }


}
