/*
 * Holds the signed-in account and its company as two nested beans, each extending the matching
 * nested type of TouristLoginBean.DateBean and adding one field. Unlike most beans here, the outer
 * one has setters, so either part can be replaced in code.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;

/**
 * The logged-in account and its company ("user_login_date_bean"); the same layout as
 * TouristLoginBean.DateBean, whose account and company beans it extends.
 */
public class EnterpriseEmployeeLoginBean implements Serializable {
    private AccountBean account;
    private CompanyBean company;

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    /**
     * Adds rolename to the inherited account fields, so an instance can be passed wherever the
     * tourist account type is expected.
     */
    public static class AccountBean extends TouristLoginBean.DateBean.AccountBean implements Serializable {
        private String rolename;

        public String getRolename() {
            return rolename;
        }
    }

    /**
     * Adds only cloudCode on top of the inherited company fields.
     */
    public static class CompanyBean extends TouristLoginBean.DateBean.CompanyBean implements Serializable {
        private String cloudCode;

        public String getCloudCode() {
            return cloudCode;
        }
    }
}
