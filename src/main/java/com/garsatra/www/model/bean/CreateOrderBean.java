/*
 * Flat record of one order's eight fields, all stored as String with plain getters and setters.
 * There is no toString, equals or Serializable, so printing it shows only the class name and hash
 * code, and two orders with equal fields still compare as different objects.
 */
package com.garsatra.www.model.bean;

public class CreateOrderBean {
    private String ordercd;
    private String accountid;
    private String companycode;
    /**
     * The amounts are text, so totals or comparisons need parsing. new BigDecimal on the string
     * keeps the exact decimal digits, while Double.parseDouble rounds to binary, and both throw on
     * null.
     */
    private String ordermoney;
    private String paymentmoney;
    private String paymethod;
    private String status;
    private String createtime;

    public String getOrdercd() {
        return ordercd;
    }

    public void setOrdercd(String ordercd) {
        this.ordercd = ordercd;
    }

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getCompanycode() {
        return companycode;
    }

    public void setCompanycode(String companycode) {
        this.companycode = companycode;
    }

    public String getOrdermoney() {
        return ordermoney;
    }

    public void setOrdermoney(String ordermoney) {
        this.ordermoney = ordermoney;
    }

    public String getPaymentmoney() {
        return paymentmoney;
    }

    public void setPaymentmoney(String paymentmoney) {
        this.paymentmoney = paymentmoney;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
