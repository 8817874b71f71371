/*
 * Detail record of a company, with getters only. It holds status, name, address, organization,
 * user, start and end, remark, and creation and update times, all as strings, plus a list of
 * accounts.
 */
package com.garsatra.www.model.bean;

import java.util.List;

public class CompanyAfdetailBean {
    /**
     * Accounts as name and mobile pairs; the list is null when the reply has none, since no
     * default is set.
     */
    private List<AcclistBean> acclist;
    private String status;
    private String companyname;
    private String address;
    private String organization;
    private String username;
    /**
     * starttime and endtime are kept as text, so comparing them needs parsing first.
     */
    private String starttime;
    private String endtime;
    private String remark;
    private String createtime;
    private String updatetime;

    public List<AcclistBean> getAcclist() {
        return acclist;
    }

    public String getStatus() {
        return status;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getAddress() {
        return address;
    }

    public String getOrganization() {
        return organization;
    }

    public String getUsername() {
        return username;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public static class AcclistBean {
        private String uname;
        private String umobileno;

        public String getUname() {
            return uname;
        }

        public String getUmobileno() {
            return umobileno;
        }
    }
}
