package com.garsatra.www.model.bean;

/**
 * Registration reply: status "1" on success, and the new account's login data.
 */
public class UserRegistrationBean {
    private String status;
    private String msg;
    private DateBean date;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DateBean getDate() {
        return date;
    }

    /** Same layout as EnterpriseEmployeeLoginBean, which reads it back from "user_login_date_bean". */
    public static class DateBean extends EnterpriseEmployeeLoginBean {
    }
}
