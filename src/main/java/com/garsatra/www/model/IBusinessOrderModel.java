/*
 * Contract of every order action: each method starts one call and returns nothing, and the result
 * goes to the LoadDataCallBack passed first.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.bean.BusinessOrderDetailProductEntity;
import com.garsatra.www.model.net.LoadDataCallBack;

import java.util.List;

/** Order calls of the Retrofit client (BusinessOrderModel). */
public interface IBusinessOrderModel {
    void autoproduct(LoadDataCallBack loadDataCallBack, String sweep);

    /**
     * The products travel as a list of BusinessOrderDetailProductEntity, each row carrying its own
     * pid, num, money and totalMoney.
     */
    void orderCreate(LoadDataCallBack loadDataCallBack, String sellName, int sellType, int orderType, int chargeType,
                     String machineNo, String aisleNo, List<BusinessOrderDetailProductEntity> productEntities);

    void orderCancel(LoadDataCallBack loadDataCallBack, long accountid, String mobileno, String companycode, String ordercd);

    void orderDeliver(LoadDataCallBack loadDataCallBack, String orderCode, int type, int id, String expresName, String expressNumber);

    void orderSure(LoadDataCallBack loadDataCallBack, String orderCode);

    /**
     * The payment data goes as the single string payJason rather than as separate fields.
     */
    void orderPay(LoadDataCallBack loadDataCallBack, String orderCode, String payJason);

    void orderSuccess(LoadDataCallBack loadDataCallBack, int type, String orderCode);

    void orderConsume(LoadDataCallBack loadDataCallBack, String identCode);

    void orderStartWeChat(LoadDataCallBack loadDataCallBack, String orderCode);

    void getOrderList(LoadDataCallBack loadDataCallBack, int type, int status, int currentPage, int pageNum);

    void getOrderDetail(LoadDataCallBack loadDataCallBack, String orderCode);

    void getMonthMoney(LoadDataCallBack loadDataCallBack);

    void getMerOrderDetail(LoadDataCallBack loadDataCallBack, String orderCode);
}
