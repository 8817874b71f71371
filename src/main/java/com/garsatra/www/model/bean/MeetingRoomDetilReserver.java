/*
 * Holds one order-style record for a building as thirteen String fields, each with a getter and a
 * setter, and no other behavior. Unlike the approval and questionnaire beans, it implements
 * neither Serializable nor toString. Writing it with ObjectOutputStream fails with
 * NotSerializableException, and it prints with Object's default text.
 */
package com.garsatra.www.model.bean;

public class MeetingRoomDetilReserver {

    private String id;
    private String ordercd;
    private String accountid;
    private String companycode;
    /**
     * Amounts are kept as text, so adding or comparing them means parsing first. As text, "9.5"
     * sorts after "10".
     */
    private String ordermoney;
    private String paymentmoney;
    private String paymethod;
    /**
     * Status is free text, and this class enforces no set of allowed values.
     */
    private String status;
    /**
     * Times stay as strings too; nothing here parses them or checks their format.
     */
    private String successtime;
    private String createtime;
    private String producttype;
    private String buildcode;
    private String buildname;

    /**
     * Every getter returns null until its setter runs, since no constructor or initializer fills
     * the fields.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getSuccesstime() {
        return successtime;
    }

    public void setSuccesstime(String successtime) {
        this.successtime = successtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getProducttype() {
        return producttype;
    }

    public void setProducttype(String producttype) {
        this.producttype = producttype;
    }

    public String getBuildcode() {
        return buildcode;
    }

    public void setBuildcode(String buildcode) {
        this.buildcode = buildcode;
    }

    public String getBuildname() {
        return buildname;
    }

    public void setBuildname(String buildname) {
        this.buildname = buildname;
    }
}
