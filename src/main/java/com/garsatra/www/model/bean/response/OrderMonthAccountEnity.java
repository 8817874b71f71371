/*
 * Holds one month of a company's bill: an int status, the year-month label and the total kept as
 * text so its decimals stay as sent.
 */
package com.garsatra.www.model.bean.response;

/** A company's monthly bill (m.order.monthmoney). */
public class OrderMonthAccountEnity {
    private int status;
    private String yearmonth;
    private String totalprice;

    public int getStatus() {
        return status;
    }

    public String getYearmonth() {
        return yearmonth;
    }

    public String getTotalprice() {
        return totalprice;
    }
}
