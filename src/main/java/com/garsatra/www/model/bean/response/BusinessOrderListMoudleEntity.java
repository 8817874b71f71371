/*
 * Pairs one OrderMonthAccountEnity with a list of BusinessOrderListEntity records so both can be
 * passed around as one section.
 */
package com.garsatra.www.model.bean.response;

import java.util.List;

public class BusinessOrderListMoudleEntity {

    /**
     * No access modifier, so other classes in this package can read and replace both fields
     * directly, bypassing the setters.
     */
    OrderMonthAccountEnity orderMonthAccountEnity;

    List<BusinessOrderListEntity> businessOrderListEntityList;

    /**
     * Stores both references as given; either may be null and neither is copied.
     */
    public BusinessOrderListMoudleEntity(OrderMonthAccountEnity orderMonthAccountEnity, List<BusinessOrderListEntity> businessOrderListEntityList) {
        this.orderMonthAccountEnity = orderMonthAccountEnity;
        this.businessOrderListEntityList = businessOrderListEntityList;
    }

    public OrderMonthAccountEnity getOrderMonthAccountEnity() {
        return orderMonthAccountEnity;
    }

    public void setOrderMonthAccountEnity(OrderMonthAccountEnity orderMonthAccountEnity) {
        this.orderMonthAccountEnity = orderMonthAccountEnity;
    }

    public List<BusinessOrderListEntity> getBusinessOrderListEntityList() {
        return businessOrderListEntityList;
    }

    public void setBusinessOrderListEntityList(List<BusinessOrderListEntity> businessOrderListEntityList) {
        this.businessOrderListEntityList = businessOrderListEntityList;
    }
}
