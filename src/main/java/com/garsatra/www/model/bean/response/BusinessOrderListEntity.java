/*
 * Gson fills this read-only order row, and it has only getters. Because it is Serializable, a
 * whole row can be put into an Intent extra or a Bundle.
 */
package com.garsatra.www.model.bean.response;

import java.io.Serializable;

/** One order row of api/order/acc and api/order/company. */
public class BusinessOrderListEntity implements Serializable {
    private String ordercd;
    private String orderdate;
    private String categoryname;
    /**
     * status and categoryid are primitive ints, so a missing or null key leaves them at 0 rather
     * than null.
     */
    private int status;
    private int categoryid;
    private String merchantname;
    private String productname;
    /**
     * Prices and quantity stay as text, so the reply's decimal digits are kept exactly; parse them
     * with BigDecimal before doing arithmetic.
     */
    private String singleprice;
    private String num;
    private String totalprice;
    private String productimage;
    private String accountname;

    public String getOrdercd() {
        return ordercd;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public int getStatus() {
        return status;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public String getProductname() {
        return productname;
    }

    public String getSingleprice() {
        return singleprice;
    }

    public String getNum() {
        return num;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public String getProductimage() {
        return productimage;
    }

    public String getAccountname() {
        return accountname;
    }
}
