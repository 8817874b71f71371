package com.garsatra.www.model.bean;

/**
 * Holds three Strings for one row: uname, udays and accountid. udays is text, so parse it before
 * counting.
 */
public class MonthStatisticalFragmentBean {
    private String uname;
    private String udays;
    private String accountid;

    public String getUname() {
        return uname;
    }

    public String getUdays() {
        return udays;
    }

    public String getAccountid() {
        return accountid;
    }
}
