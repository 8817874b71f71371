/*
 * Holds the detail record of one office-supply product as mutable fields, each with a getter and
 * setter, plus a toString that prints every field for logs. The class implements Serializable
 * without declaring serialVersionUID, so the JVM derives the version from the class shape. Adding,
 * removing or retyping a field therefore changes that version, and stored serialized copies then
 * fail to read back. Setters store whatever they receive without checks, including null.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;

public class OfficeSupplyDetailBean implements Serializable {
    /**
     * Prices are binary doubles, so a decimal amount is held approximately; 0.1 + 0.2 gives
     * 0.30000000000000004, so exact decimal totals need rounding when shown.
     */
    private double saleprice;
    private double marketprice;
    private String productcode;
    private String distributiontype;
    private String companyShortname;
    private String companyName;
    private String productdesc;
    private String url;
    /**
     * The three int fields default to 0 when never set, so an id of 0 cannot be told apart from a
     * missing one; the String fields default to null instead.
     */
    private int producttypeid;
    private int id;
    private int categoryid;
    private String typename;
    private String suppliercode;
    private String categoryname;
    private String buynotes;
    private String productname;

    /**
     * Builds the text by concatenation, with string fields inside single quotes and numbers bare;
     * a null string prints as the word null, e.g. productcode='null'. All sixteen fields appear,
     * in declaration order.
     */
    @Override
    public String toString() {
        return "DateBean{" +
                "saleprice=" + saleprice +
                ", marketprice=" + marketprice +
                ", productcode='" + productcode + '\'' +
                ", distributiontype='" + distributiontype + '\'' +
                ", companyShortname='" + companyShortname + '\'' +
                ", companyName='" + companyName + '\'' +
                ", productdesc='" + productdesc + '\'' +
                ", url='" + url + '\'' +
                ", producttypeid=" + producttypeid +
                ", id=" + id +
                ", categoryid=" + categoryid +
                ", typename='" + typename + '\'' +
                ", suppliercode='" + suppliercode + '\'' +
                ", categoryname='" + categoryname + '\'' +
                ", buynotes='" + buynotes + '\'' +
                ", productname='" + productname + '\'' +
                '}';
    }

    public double getSaleprice() {
        return saleprice;
    }

    /**
     * No range check is made, so negative or NaN prices are stored as given.
     */
    public void setSaleprice(double saleprice) {
        this.saleprice = saleprice;
    }

    public double getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(double marketprice) {
        this.marketprice = marketprice;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getDistributiontype() {
        return distributiontype;
    }

    public void setDistributiontype(String distributiontype) {
        this.distributiontype = distributiontype;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProducttypeid() {
        return producttypeid;
    }

    public void setProducttypeid(int producttypeid) {
        this.producttypeid = producttypeid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getSuppliercode() {
        return suppliercode;
    }

    public void setSuppliercode(String suppliercode) {
        this.suppliercode = suppliercode;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getBuynotes() {
        return buynotes;
    }

    public void setBuynotes(String buynotes) {
        this.buynotes = buynotes;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }
}
