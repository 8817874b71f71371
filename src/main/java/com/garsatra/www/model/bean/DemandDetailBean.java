/*
 * Holds one demand record as plain fields filled by setters and read back by getters, with no
 * logic tying them together. Every field stays null, or 0 for id and status, until its setter
 * runs. No setter checks or converts its argument. It implements Serializable, so an instance can
 * be written out whole by Java serialization.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;

/**
 * 实体类
 */
public class DemandDetailBean implements Serializable {

    /**
     * Primitive int, so an unset id reads 0 and cannot be told apart from a real id of 0.
     */
    private int id;// 主键
    private String companycode;// 企业编号
    private String companyName;// 企业资质名称
    private String address;//企业地址
    /**
     * Kept apart from address; each has its own getter and setter, and neither is copied into the
     * other.
     */
    private String aaddress;//注册企业地址
    private String mobileno;// 手机号
    /**
     * Stored apart from mobileno; setting one leaves the other unchanged.
     */
    private String amobileno;// 手机号
    private String opinion;// 需求描述
    /**
     * Held as text, not a date type, so any parsing or formatting falls to the caller.
     */
    private String demandtime;// 需求时间
    private String managername;// 用工管家
    private String amanagername;// 用工管家
    /**
     * Held as a String, unlike the int id.
     */
    private String requirement;// 需求编号
    /**
     * Plain int with no allowed range enforced here; unset it reads 0.
     */
    private int status;
    private String acompanycode;
    private String acompanyName;
    /**
     * The count is stored as text, so a caller needing a number must parse it and handle a null or
     * non-numeric value itself.
     */
    private String pernum;// 招聘人数
    private String categoryname;// 招聘类目

    public String getRequirement() {
        return requirement;
    }

    /**
     * Replaces the stored value as given, null included, with no trimming or validation.
     */
    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }
    public String getAmanagername() {
        return amanagername;
    }

    public void setAmanagername(String amanagername) {
        this.amanagername = amanagername;
    }
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public String getAaddress() {
        return aaddress;
    }

    public void setAaddress(String aaddress) {
        this.aaddress = aaddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public String getCompanycode() {
        return companycode;
    }

    public void setCompanycode(String companycode) {
        this.companycode = companycode;
    }
    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }
    public String getAmobileno() {
        return amobileno;
    }

    public void setAmobileno(String amobileno) {
        this.amobileno = amobileno;
    }
    public String getDemandtime() {
        return demandtime;
    }

    public void setDemandtime(String demandtime) {
        this.demandtime = demandtime;
    }
    public String getManagername() {
        return managername;
    }

    public void setManagername(String managername) {
        this.managername = managername;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public String getAcompanycode() {
        return acompanycode;
    }

    public void setAcompanycode(String acompanycode) {
        this.acompanycode = acompanycode;
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getPernum() {
        return pernum;
    }

    public void setPernum(String pernum) {
        this.pernum = pernum;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getAcompanyName() {
        return acompanyName;
    }

    public void setAcompanyName(String acompanyName) {
        this.acompanyName = acompanyName;
    }

}
