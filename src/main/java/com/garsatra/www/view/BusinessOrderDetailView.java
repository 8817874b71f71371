/*
 * Adds callbacks for an order detail screen to the shared view: panels for each state, the module
 * list bound with a String status, and cancel and WeChat pay results, where failures carry a
 * message.
 */
package com.garsatra.www.view;

import com.garsatra.www.model.bean.adapter.BusinessOrderModuleEntity;

import java.util.List;

public interface BusinessOrderDetailView extends CommonlView{

    void showNoConsume();

    void showCompanyNoConfirm();

    void showAccNoPay(boolean moduleType);

    void bindingOrderMessage(List<BusinessOrderModuleEntity>list,String status);

    void setStatus(String status);

    void orderCancelSuccess();

    void orderCancelFail(String message);

    void weChatPaySuccess();

    void weChatPayFail(String message);
}
