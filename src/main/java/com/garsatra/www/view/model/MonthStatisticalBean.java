package com.garsatra.www.view.model;

/** A row of the month statistics: name, number of days, account id. */
public class MonthStatisticalBean {
    private String name;
    private String number;
    private String accountid;

    public MonthStatisticalBean(String name, String number, String accountid) {
        this.name = name;
        this.number = number;
        this.accountid = accountid;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getAccountid() {
        return accountid;
    }
}
