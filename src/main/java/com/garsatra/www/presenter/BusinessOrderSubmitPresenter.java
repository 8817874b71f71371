/*
 * Drives the m/order/payOrder, m/order/payquery and api/order/create requests and builds the rows
 * a confirmation list shows. initData merges the caller's parameters into the inherited map and
 * posts the chosen action to a shared endpoint. Each outcome is reported through a different view
 * method. createOrder reaches the same createOrderSuccess through the business model instead of a
 * direct request. getOrderInfo only builds lists and sends nothing.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.IBusinessOrderModel;
import com.garsatra.www.model.bean.BusinessOrderDetailProductEntity;
import com.garsatra.www.model.bean.CreateOrderBean;
import com.garsatra.www.model.bean.KeyValueItemEntity;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.WeChatBean;
import com.garsatra.www.model.bean.adapter.BusinessOrderItemEntity;
import com.garsatra.www.model.bean.adapter.BusinessOrderModuleEntity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.impl.BusinessOrderModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.model.util.CodeToValue;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.BusinessOrderSubmitView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusinessOrderSubmitPresenter extends BasePresenter {
    private BusinessOrderSubmitView businessOrderSubmitView;
    private IBusinessOrderModel businessModel;
    private IWXAPI api;

    public BusinessOrderSubmitPresenter(BusinessOrderSubmitView mBusinessOrderSubmitView, IWXAPI msgApi) {
        this.businessOrderSubmitView = mBusinessOrderSubmitView;
        businessModel = new BusinessOrderModel();
        api = msgApi;
    }

    @Override
    public void initData(Object object, final String action) {
        // object must be a HashMap<String, String>, or the cast fails.
        map.putAll((HashMap<String, String>) object);
        putCommonParams(action);
        if ("m/order/payOrder".equals(action)) {
            PostRequest<NewLzyResponse<WeChatBean>> params = OkGo.<NewLzyResponse<WeChatBean>>post("https://www.server.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true);
            params.execute(new NewJsonCallback<NewLzyResponse<WeChatBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<WeChatBean>> response) {
                    // The payOrder reply's data goes to the generic backData together with the
                    // action.
                    businessOrderSubmitView.backData(response.body().data, action);
                }

                @Override
                public void onError(Response<NewLzyResponse<WeChatBean>> response) {
                    super.onError(response);
                }
            });
        } else if (action.equals("m/order/payquery")) {
            PostRequest<NewLzyResponse<NewCommonBean>> params = OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.server.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true);
            params.execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {

                @Override
                public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                    // Success is reported whenever a body is present; the body's code and data are
                    // not examined here.
                    if (response.body() != null) {
                        businessOrderSubmitView.orderPaySuccess();
                    }
                }

                @Override
                public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                    // The exception's message reaches the view before the callback's own error
                    // handling runs.
                    businessOrderSubmitView.orderPayFail(response.getException().getMessage());
                    super.onError(response);
                }
            });
        } else if ("api/order/create".equals(action)) {
            PostRequest<NewLzyResponse<CreateOrderBean>> params = OkGo.<NewLzyResponse<CreateOrderBean>>post("https://www.server.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true);
            params.execute(new NewJsonCallback<NewLzyResponse<CreateOrderBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<CreateOrderBean>> response) {
                    // Only the order code is taken from the create reply.
                    businessOrderSubmitView.createOrderSuccess(response.body().data.getOrdercd());
                }

                @Override
                public void onError(Response<NewLzyResponse<CreateOrderBean>> response) {
                    super.onError(response);
                }
            });
        }
        // The map is cleared as soon as the request is queued, not when the reply arrives, so each
        // call starts from an empty map. An unknown action sends nothing.
        map.clear();
    }

    /**
     * Returns two sections. The first holds confirmation rows for service mode, merchant, address
     * and phone. The second holds one row per product and then a total row with the money row
     * type. products must not be null.
     */
    public List<BusinessOrderModuleEntity> getOrderInfo(int servicemode, String merchantname, String address, String merchantmobile, List<BusinessOrderDetailProductEntity> products) {
        List<BusinessOrderModuleEntity> result = new ArrayList<>();
        List<BusinessOrderItemEntity> confirm = new ArrayList<>();//确定消费模式

        KeyValueItemEntity key1 = new KeyValueItemEntity("消费方式：", CodeToValue.getServiceMode(servicemode));
        KeyValueItemEntity key2 = new KeyValueItemEntity("商家：", merchantname);
        KeyValueItemEntity key3 = new KeyValueItemEntity("商家位置：", address);
        KeyValueItemEntity key4 = new KeyValueItemEntity("联系电话：", merchantmobile);
        confirm.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, key1));
        confirm.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, key2));
        confirm.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, key3));
        confirm.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, key4));

        result.add(new BusinessOrderModuleEntity("确认信息", confirm));


        List<BusinessOrderItemEntity> detail = new ArrayList<>();
        double total = 0;
        for (BusinessOrderDetailProductEntity product : products) {
            KeyValueItemEntity keyItem = new KeyValueItemEntity(product.getName() + ":", "¥" + product.getMoney() + "x" + product.getNum());
            detail.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, keyItem));
            // The total sums getTotalMoney as already stored on each product. Money and num appear
            // only in the row text and are not multiplied here.
            total += product.getTotalMoney();
        }

        // The total is cast to float before concatenation, which trims double noise. For example,
        // 0.1 + 0.2, which is 0.30000000000000004 as a double, shows as "0.3元", and no products
        // gives "0.0元".
        KeyValueItemEntity Totalmoney = new KeyValueItemEntity("总价:", (float) total +"元");
        detail.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_MONEY, Totalmoney));
        result.add(new BusinessOrderModuleEntity("订单详情", detail));

        return result;
    }

    public void createOrder(String shopid, List<BusinessOrderDetailProductEntity> orderProducts) {
        // Creates the order through the model rather than through initData. shopid and the product
        // list come from the caller, while the remaining arguments are fixed in this call.
        businessModel.orderCreate(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object response) {
                String ordercd = (String) response;
                Log.i(TAG, "下单成功---ordercd:" + ordercd);
                businessOrderSubmitView.createOrderSuccess(ordercd);

            }

            @Override
            public void onFail(Object msg) {
                // msg is cast to String, so a non-String failure value throws ClassCastException.
                businessOrderSubmitView.createOrderFail((String) msg);
            }
        }, shopid, 1, 2, 2, "GLGL", "GLGL", orderProducts);
    }


}
