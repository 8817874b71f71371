/*
 * Stores one record made of identity and contact text, int codes, a price and a date as strings, a
 * boolean, and two nested lists of BusinessOrderDetailProductEntity and
 * BusinessOrderDetailDealEntity records. Every accessor stores or returns its field unchanged;
 * nothing is parsed, validated or derived, so a caller that needs a number from totalprice or a
 * date from orderdate must convert it itself. toString renders the fields, nested lists included,
 * as one string.
 */
package com.garsatra.www.model.bean.response;

import com.garsatra.www.model.bean.BusinessOrderDetailDealEntity;
import com.garsatra.www.model.bean.BusinessOrderDetailProductEntity;

import java.util.List;

public class BusinessOrderDetailEntity {

    /**
     * The int ids and codes read as 0 when never set, so a stored 0 cannot be told apart from a
     * missing value.
     */
    private int accountid;
    private String accountname;
    /**
     * Numeric code with no meaning mapped in this class; any int is accepted.
     */
    private int status;
    private String merchantname;
    private String ordercd;
    private int distribution;
    private String address;
    private String merchantmobile;
    private String categoryname;
    private int payMethod;
    private String orderdistribution;
    /**
     * Price stays text, so no rounding happens here: "12.50" comes back as "12.50" with its
     * trailing zero, whereas parsing it to a double and printing gives 12.5.
     */
    private String totalprice;
    /**
     * Kept as the text it was given; no date format is enforced.
     */
    private String orderdate;
    private int categoryid;
    /**
     * Both lists are null until set and are stored by reference, so changes to the caller's list
     * show through the getters.
     */
    private List<BusinessOrderDetailProductEntity> pdlist;
    private List<BusinessOrderDetailDealEntity> trlist;
    private String authcode;

    /**
     * A boolean, so its getter is named isEmploy rather than getEmploy, following the JavaBeans
     * convention for boolean properties.
     */
    private boolean employ;
    private int producttype;
    private int consumeway;

    public int getAccountid() {
        return accountid;
    }

    public void setAccountid(int accountid) {
        this.accountid = accountid;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public void setMerchantname(String merchantname) {
        this.merchantname = merchantname;
    }

    public String getOrdercd() {
        return ordercd;
    }

    public void setOrdercd(String ordercd) {
        this.ordercd = ordercd;
    }

    public int getConsumeway() {
        return consumeway;
    }

    public void setConsumeway(int consumeway) {
        this.consumeway = consumeway;
    }

    public int getDistribution() {
        return distribution;
    }

    public void setDistribution(int distribution) {
        this.distribution = distribution;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMerchantmobile() {
        return merchantmobile;
    }

    public void setMerchantmobile(String merchantmobile) {
        this.merchantmobile = merchantmobile;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getOrderdistribution() {
        return orderdistribution;
    }

    public void setOrderdistribution(String orderdistribution) {
        this.orderdistribution = orderdistribution;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public List<BusinessOrderDetailProductEntity> getPdlist() {
        return pdlist;
    }

    public void setPdlist(List<BusinessOrderDetailProductEntity> pdlist) {
        this.pdlist = pdlist;
    }

    public List<BusinessOrderDetailDealEntity> getTrlist() {
        return trlist;
    }

    public void setTrlist(List<BusinessOrderDetailDealEntity> trlist) {
        this.trlist = trlist;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public boolean isEmploy() {
        return employ;
    }

    public void setEmploy(boolean employ) {
        this.employ = employ;
    }

    public int getProducttype() {
        return producttype;
    }

    public void setProducttype(int producttype) {
        this.producttype = producttype;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes and numbers bare; a null String prints as
        // 'null', and the two lists print through their own toString.
        return "BusinessOrderDetailEntity{" +
                "accountid=" + accountid +
                ", accountname='" + accountname + '\'' +
                ", status=" + status +
                ", merchantname='" + merchantname + '\'' +
                ", ordercd='" + ordercd + '\'' +
                ", distribution=" + distribution +
                ", address='" + address + '\'' +
                ", merchantmobile='" + merchantmobile + '\'' +
                ", categoryname='" + categoryname + '\'' +
                ", payMethod=" + payMethod +
                ", orderdistribution='" + orderdistribution + '\'' +
                ", totalprice='" + totalprice + '\'' +
                ", orderdate='" + orderdate + '\'' +
                ", categoryid=" + categoryid +
                ", authcode='" + authcode + '\'' +
                ", employ=" + employ +
                ", pdlist=" + pdlist +
                ", trlist=" + trlist +
                '}';
    }
}
