/*
 * Holds a location as latitude and longitude Strings, plus an exist flag, a cloud name, a company
 * code and a cloud code.
 */
package com.garsatra.www.model.bean;

public class MapTestBean {
    /**
     * The coordinates are text and must be parsed before any numeric use.
     */
    private String latitude;
    private String longitude;
    private String exist;
    private String cloudName;
    private String companyCode;
    private String cloudCode;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getExist() {
        return exist;
    }

    public String getCloudName() {
        return cloudName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCloudCode() {
        return cloudCode;
    }
}
