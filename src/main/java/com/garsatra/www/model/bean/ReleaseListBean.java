/*
 * Carries one page of release rows and a page count. Each row has an order code, a company, a
 * time, a read flag and a status.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/** One page of goods release passes (api/allow/mylist). */
public class ReleaseListBean {
    private List<ListBean> list;
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private String ordercd;
        private String companyname;
        private String createtime;
        /**
         * The read flag is named myread here, unlike isread in the other list rows, so shared code
         * must map the names before treating these rows alike.
         */
        private String myread;
        private String status;

        public String getOrdercd() {
            return ordercd;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getMyread() {
            return myread;
        }

        public String getStatus() {
            return status;
        }
    }
}
