/*
 * Wraps the related companies in a list held in the field named date. Each DateBean row carries a
 * company name, building name, parent id and company code.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/**
 * Raw reply of m.company.relevance: the companies related to mine under "date".
 */
public class EnterpriseHomePageBean {
    private List<DateBean> date;

    public List<DateBean> getDate() {
        return date;
    }

    public static class DateBean {
        private String companyName;
        private String buildingName;
        /**
         * parentid and companyCode are plain Strings; nothing here links one row to another.
         */
        private String parentid;
        private String companyCode;

        public String getCompanyName() {
            return companyName;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getParentid() {
            return parentid;
        }

        public String getCompanyCode() {
            return companyCode;
        }
    }
}
