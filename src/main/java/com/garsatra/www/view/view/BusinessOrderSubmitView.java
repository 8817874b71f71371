package com.garsatra.www.view.view;

import com.garsatra.www.view.BaseView;

/** The order confirmation screen: order creation and payment results. */
public interface BusinessOrderSubmitView extends BaseView {
    void createOrderSuccess(String orderId);

    void createOrderFail(String msg);

    void orderPaySuccess();

    void orderPayFail(String msg);
}
