/*
 * Has the same three text fields as BusinessOrderDetilBean.TrlistBean, with getters only.
 */
package com.garsatra.www.model.bean;

/** One operation record of an order (trlist). */
public class BusinessOrderDetailDealEntity {
    private String name;
    private String recordtype;
    private String date;

    public String getName() {
        return name;
    }

    public String getRecordtype() {
        return recordtype;
    }

    public String getDate() {
        return date;
    }
}
