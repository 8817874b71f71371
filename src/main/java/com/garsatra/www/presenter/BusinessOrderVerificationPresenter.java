/*
 * Loads an order's detail and lets the caller confirm consumption of it. getMerOrderDetail fetches
 * the order through the business model and turns the entity into three display sections with
 * getOrderDetailShowData. It then hands those sections to the view along with the order's status.
 * orderConsume submits the pay password and, on success, calls getMerOrderDetail again so the view
 * shows the order afresh.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.IBusinessOrderModel;
import com.garsatra.www.model.bean.BusinessOrderDetailDealEntity;
import com.garsatra.www.model.bean.BusinessOrderDetailProductEntity;
import com.garsatra.www.model.bean.KeyValueItemEntity;
import com.garsatra.www.model.bean.adapter.BusinessOrderItemEntity;
import com.garsatra.www.model.bean.adapter.BusinessOrderModuleEntity;
import com.garsatra.www.model.bean.response.BusinessOrderDetailEntity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.impl.BusinessOrderModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.model.util.CodeToValue;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.BusinessOrderVerificationView;

import java.util.ArrayList;
import java.util.List;

public class BusinessOrderVerificationPresenter extends BasePresenter{
    private IBusinessOrderModel businessOrderModel;
    private BusinessOrderVerificationView businessOrderVerificationView;

    public BusinessOrderVerificationPresenter(BusinessOrderVerificationView mBusinessOrderVerificationView) {
        this.businessOrderVerificationView = mBusinessOrderVerificationView;
        businessOrderModel = new BusinessOrderModel();
    }

    @Override
    public void initData(Object object, String action) {

    }

    public void getMerOrderDetail(final String ordercd){
        businessOrderModel.getMerOrderDetail(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object response) {
                BusinessOrderDetailEntity mBusinessOrderDetailEntity = (BusinessOrderDetailEntity) response;
                // The entity's status is passed alongside the built rows, not inside them.
                businessOrderVerificationView.bindingOrderMessage(getOrderDetailShowData(mBusinessOrderDetailEntity),mBusinessOrderDetailEntity.getStatus());

            }

            @Override
            public void onFail(Object msg) {
                // Failure is logged and shown to the user.
                Log.i(TAG, "fall:" + (String) msg);
                // String.valueOf keeps a null msg from breaking the toast. However, the log line
                // above casts msg to String first, so a non-String msg throws before the toast is
                // shown.
                MyToast.showToask(String.valueOf(msg));
            }
        },ordercd);
    }

    /**
     * Builds the confirmation, detail and operation sections from the entity. pdlist and trlist
     * must not be null, since both are iterated directly.
     */
    private List<BusinessOrderModuleEntity> getOrderDetailShowData(BusinessOrderDetailEntity entity) {
        List<BusinessOrderModuleEntity> result = new ArrayList<>();

        List<BusinessOrderItemEntity> confirm = new ArrayList<>();//确定消费模式

        // For producttype 2 the mode comes from CodeToValue.getServiceMode(0) and consumeway is
        // ignored; any other type maps consumeway.
        String serviceMode = entity.getProducttype() == 2 ? CodeToValue.getServiceMode(0) : CodeToValue.getServiceMode(entity.getConsumeway());
        KeyValueItemEntity key1 = new KeyValueItemEntity("消费方式：", serviceMode);
        KeyValueItemEntity key2 = new KeyValueItemEntity("联系电话：", entity.getMerchantmobile());
        KeyValueItemEntity key3 = new KeyValueItemEntity("用户地址：", entity.getAddress());
        confirm.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, key1));
        confirm.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, key2));
        confirm.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, key3));

        result.add(new BusinessOrderModuleEntity("确认信息", confirm));


        List<BusinessOrderItemEntity> detail = new ArrayList<>();
        KeyValueItemEntity keyXX = new KeyValueItemEntity("订单编号：", entity.getOrdercd());
        detail.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, keyXX));
        double total = 0;
        for (BusinessOrderDetailProductEntity product : entity.getPdlist()) {
            // totalMoney is overwritten on the entity's own products as money times num, so the
            // total below comes from those two fields. For example, 5 x 2 and 3 x 4 give 10 and
            // 12, shown as "22.0元".
            product.setTotalMoney(product.getMoney()*product.getNum());
            KeyValueItemEntity keyItem = new KeyValueItemEntity(product.getName() + "：", product.getMoney() + "x" + product.getNum());
            detail.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, keyItem));
            total += product.getTotalMoney();
        }

        KeyValueItemEntity Totalmoney = new KeyValueItemEntity("总计：", (float) total +"元");
        detail.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_MONEY, Totalmoney));
        result.add(new BusinessOrderModuleEntity("订单详情", detail));

        List<BusinessOrderItemEntity> operate = new ArrayList<>();
        // Each trlist record becomes a row with its record type as the value and its date set as
        // the right-hand value.
        for (BusinessOrderDetailDealEntity operatekey : entity.getTrlist()) {
            KeyValueItemEntity keyItem = new KeyValueItemEntity(operatekey.getName() + "：", operatekey.getRecordtype());
            keyItem.setRightValue(operatekey.getDate());
            operate.add(new BusinessOrderItemEntity(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, keyItem));
        }
        result.add(new BusinessOrderModuleEntity("操作", operate));

        return result;

    }


    /**
     * Only payPassword is sent to the model; ordercd is kept solely to reload the detail after a
     * successful consume.
     */
    public void orderConsume(final String ordercd,String payPassword){
        businessOrderModel.orderConsume(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object response) {
                MyToast.showToask("验证成功");
                // Reloading rebuilds every section from a new getMerOrderDetail call instead of
                // patching the rows already shown.
                getMerOrderDetail(ordercd);
            }

            @Override
            public void onFail(Object msg) {
                // Failure is logged and shown in a toast. The detail is not reloaded.
                Log.i(TAG, "fall:" + (String) msg);
                MyToast.showToask(String.valueOf(msg));

            }
        },payPassword);
    }

}
