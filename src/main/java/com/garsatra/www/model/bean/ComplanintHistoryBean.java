/*
 * Carries one page of complaint rows in list, with pages as a page count. Each ListBean row has
 * the same complainCode field that ComplaintHistoryDetilBean holds.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/** One page of my complaints (api/complain/list). */
public class ComplanintHistoryBean {
    private List<ListBean> list;
    /**
     * An int left unfilled reads as 0, while list stays null, so readers of list must handle null
     * as well as empty.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private String complainCode;
        private String title;
        private String createtime;
        /**
         * isread and status are kept as raw text; nothing here parses them into a flag or a
         * number.
         */
        private String isread;
        private String status;

        public String getComplainCode() {
            return complainCode;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getIsread() {
            return isread;
        }

        public String getStatus() {
            return status;
        }
    }
}
