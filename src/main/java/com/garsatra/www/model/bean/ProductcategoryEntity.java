/*
 * Holds one product category row as mutable fields with getters, setters and a toString that
 * prints all thirteen fields. Unlike several sibling beans it does not implement Serializable, so
 * Java serialization of an instance, or of anything holding one, throws NotSerializableException.
 * Every field except servicemode is a String defaulting to null; servicemode is a long defaulting
 * to 0.
 */
package com.garsatra.www.model.bean;

public class ProductcategoryEntity {
    private String suppliercode;
    private String companyShortname;
    private String categorycode;
    private String categoryname;
    private String advertisementimg;
    private String promotionprompt;
    /**
     * level and consumptionlevel are kept as text, so comparing them as strings orders "10" before
     * "9"; numeric comparisons need parsing first.
     */
    private String level;
    private String couponlabel;
    private String consumptionlevel;
    private long servicemode;
    private String remind;
    /**
     * Held as text, not boolean, so it carries whatever value the source supplies. The accessors
     * keep the is prefix, so name-based bean mapping exposes the property as isOutsideSupplier
     * rather than outsideSupplier.
     */
    private String isOutsideSupplier;
    private String jumpurl;

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public String getIsOutsideSupplier() {
        return isOutsideSupplier;
    }

    public void setIsOutsideSupplier(String isOutsideSupplier) {
        this.isOutsideSupplier = isOutsideSupplier;
    }

    public String getSuppliercode() {
        return suppliercode;
    }

    public void setSuppliercode(String suppliercode) {
        this.suppliercode = suppliercode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }


    public String getCategorycode() {
        return categorycode;
    }

    public void setCategorycode(String categorycode) {
        this.categorycode = categorycode;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getAdvertisementimg() {
        return advertisementimg;
    }

    public void setAdvertisementimg(String advertisementimg) {
        this.advertisementimg = advertisementimg;
    }

    public String getPromotionprompt() {
        return promotionprompt;
    }

    public void setPromotionprompt(String promotionprompt) {
        this.promotionprompt = promotionprompt;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCouponlabel() {
        return couponlabel;
    }

    public void setCouponlabel(String couponlabel) {
        this.couponlabel = couponlabel;
    }

    public String getConsumptionlevel() {
        return consumptionlevel;
    }

    public void setConsumptionlevel(String consumptionlevel) {
        this.consumptionlevel = consumptionlevel;
    }

    /**
     * A long, so values beyond the int range are kept; the setter stores them unchecked.
     */
    public long getServicemode() {
        return servicemode;
    }

    public void setServicemode(long servicemode) {
        this.servicemode = servicemode;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    /**
     * String fields print inside single quotes and a null one prints as null, e.g. jumpurl='null';
     * servicemode prints bare, as 0 when never set. Fields appear in declaration order.
     */
    @Override
    public String toString() {
        return "ProductcategoryEntity{" +
                "suppliercode='" + suppliercode + '\'' +
                ", companyShortname='" + companyShortname + '\'' +
                ", categorycode='" + categorycode + '\'' +
                ", categoryname='" + categoryname + '\'' +
                ", advertisementimg='" + advertisementimg + '\'' +
                ", promotionprompt='" + promotionprompt + '\'' +
                ", level='" + level + '\'' +
                ", couponlabel='" + couponlabel + '\'' +
                ", consumptionlevel='" + consumptionlevel + '\'' +
                ", servicemode=" + servicemode +
                ", remind='" + remind + '\'' +
                ", isOutsideSupplier='" + isOutsideSupplier + '\'' +
                ", jumpurl='" + jumpurl + '\'' +
                '}';
    }
}
