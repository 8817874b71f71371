/*
 * Flat record of company detail fields, with plain getters and setters and no logic of its own.
 * servicenum and servcategoryid are int and servicescore is double, so when never set they read as
 * 0 and 0.0 rather than null, and an unset value cannot be told from a real zero. No toString is
 * declared, so printing it shows only the class name and hash code.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the JVM computes one from the class shape, and any
 * field change stops older serialized copies from loading.
 */
public class CompanyDetailMessageBean implements Serializable {

    private String managername;
    private String logo;
    private String servcategoryname;
    private String servcategorydetail;
    /**
     * Kept as a String, so leading zeros and symbols such as + survive, which an int would drop.
     */
    private String mobileno;

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    private int servicenum;
    private String introduce;
    private String bigimg;
    private String companyName;      //服务商名称
    private int servcategoryid;    //服务商类型ID
    /**
     * A double holds the score in binary floating point, so values like 4.7 are approximate and
     * can show extra digits after arithmetic.
     */
    private double servicescore;

    public double getServicescore() {
        return servicescore;
    }

    public void setServicescore(double servicescore) {
        this.servicescore = servicescore;
    }

    public String getManagername() {
        return managername;
    }

    public void setManagername(String managername) {
        this.managername = managername;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getServcategoryname() {
        return servcategoryname;
    }

    public void setServcategoryname(String servcategoryname) {
        this.servcategoryname = servcategoryname;
    }

    public String getServcategorydetail() {
        return servcategorydetail;
    }

    public void setServcategorydetail(String servcategorydetail) {
        this.servcategorydetail = servcategorydetail;
    }

    public int getServicenum() {
        return servicenum;
    }

    public void setServicenum(int servicenum) {
        this.servicenum = servicenum;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getBigimg() {
        return bigimg;
    }

    public void setBigimg(String bigimg) {
        this.bigimg = bigimg;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getServcategoryid() {
        return servcategoryid;
    }

    public void setServcategoryid(int servcategoryid) {
        this.servcategoryid = servcategoryid;
    }
}
