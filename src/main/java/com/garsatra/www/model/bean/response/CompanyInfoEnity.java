/*
 * Holds the company profile as five text fields: name, address, served type, introduction and
 * logo. Only deserialisation can set them, since there is no constructor or setter.
 */
package com.garsatra.www.model.bean.response;

/**
 * A company profile (api/company/locinfo).
 */
public class CompanyInfoEnity {
    private String companyname;
    private String address;
    private String servedtype;
    private String introduce;
    private String logo;

    public String getCompanyname() {
        return companyname;
    }

    public String getAddress() {
        return address;
    }

    public String getServedtype() {
        return servedtype;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLogo() {
        return logo;
    }
}
