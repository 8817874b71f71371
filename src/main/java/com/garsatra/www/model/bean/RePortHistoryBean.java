/*
 * Carries one page of repair-report rows and a page count. Each row holds a repairNo, a time, a
 * fault type, a read flag and a status.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/** One page of my repair reports (api/maint/mylist). */
public class RePortHistoryBean {
    private List<ListBean> list;
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * ReportPendBean.DateBean.ListBean extends this row, so a field change here also changes that
     * list's rows.
     */
    public static class ListBean {
        private String repairNo;
        private String createtime;
        private String faulttype;
        private String isread;
        private String status;

        public String getRepairNo() {
            return repairNo;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getFaulttype() {
            return faulttype;
        }

        public String getIsread() {
            return isread;
        }

        public String getStatus() {
            return status;
        }
    }
}
