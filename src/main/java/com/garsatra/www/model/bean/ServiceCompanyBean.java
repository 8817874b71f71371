/*
 * Holds one service company's display data as eight String fields, each null until its setter
 * runs, with plain getters and setters. It implements Serializable without a serialVersionUID, so
 * the JVM derives one from the class shape. Any field change then breaks reading previously
 * serialized copies.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;

public class ServiceCompanyBean implements Serializable {

    private String logo;
    private String servcategoryname;
    private String address;
    private String advertisement;
    private String smallimg;
    private String servcategorydetail;
    /**
     * companyName is camel case while companycode and servcategoryname are all lower case, so
     * name-based mapping must match each spelling exactly or the field stays null.
     */
    private String companyName;
    private String companycode;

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


    public String getSmallimg() {
        return smallimg;
    }

    public void setSmallimg(String smallimg) {
        this.smallimg = smallimg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServcategorydetail() {
        return servcategorydetail;
    }

    public void setServcategorydetail(String servcategorydetail) {
        this.servcategorydetail = servcategorydetail;
    }

    public String getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(String advertisement) {
        this.advertisement = advertisement;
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
}
