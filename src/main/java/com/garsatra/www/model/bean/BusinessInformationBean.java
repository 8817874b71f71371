/*
 * Merchant profile with getters only; every field, status and servicemode included, is a string.
 */
package com.garsatra.www.model.bean;

/** The merchant's profile (api/company/merinfo). */
public class BusinessInformationBean {
    /**
     * The images come as one string, which is not split here.
     */
    private String imageurls;
    private String status;
    /**
     * BusinessShopEntity.InfoBean reads servicemode as an int; this bean keeps it as text.
     */
    private String servicemode;
    private String introduce;
    private String remind;
    private String linkman;
    private String phone;
    private String address;

    public String getImageurls() {
        return imageurls;
    }

    public String getStatus() {
        return status;
    }

    public String getServicemode() {
        return servicemode;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getRemind() {
        return remind;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
