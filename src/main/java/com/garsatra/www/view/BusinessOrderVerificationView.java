/*
 * One callback that delivers an order's module list with an int status, while
 * BusinessOrderDetailView takes its status as a String.
 */
package com.garsatra.www.view;

import com.garsatra.www.model.bean.adapter.BusinessOrderModuleEntity;

import java.util.List;

public interface BusinessOrderVerificationView {

    //扫码成功
    void bindingOrderMessage(List<BusinessOrderModuleEntity> moduleEntitiesList, int status);
}
