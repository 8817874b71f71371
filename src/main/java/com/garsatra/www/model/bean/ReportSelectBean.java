/*
 * Holds a single faulttype string, null until set, through a plain getter and setter.
 */
package com.garsatra.www.model.bean;

public class ReportSelectBean {
    private String faulttype;
    public String getFaulttype() {
        return faulttype;
    }

    public void setFaulttype(String faulttype) {
        this.faulttype = faulttype;
    }
}
