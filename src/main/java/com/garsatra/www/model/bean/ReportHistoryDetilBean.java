/*
 * Holds one repair report in full. It covers the contact, company, fault place, description, type
 * and images, the status, the closing note and picture, a satisfaction rating and comment, and
 * menulist, the process steps as MenulistBean rows. Every value is a read-only String except the
 * list, and unfilled fields read as null.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/** A repair report with its process steps (api/maint/detail). */
public class ReportHistoryDetilBean {
    private String repairNo;
    private String contacts;
    private String mobileno;
    private String companyName;
    private String createtime;
    private String faultaddr;
    private String faultdesc;
    private String faulttype;
    /**
     * faultImgs and finishpicture are single Strings, not lists, so any split into separate image
     * references happens outside this class.
     */
    private String faultImgs;
    private String status;
    private String finishcomment;
    private String finishpicture;
    /**
     * satisfaction is text, not a number, so it must be parsed before any scoring.
     */
    private String satisfaction;
    private String comment;
    /**
     * The steps keep the order in which they were filled in; nothing here sorts them by
     * createtime.
     */
    private List<MenulistBean> menulist;

    public String getRepairNo() {
        return repairNo;
    }

    public String getContacts() {
        return contacts;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFaultaddr() {
        return faultaddr;
    }

    public String getFaultdesc() {
        return faultdesc;
    }

    public String getFaulttype() {
        return faulttype;
    }

    public String getFaultImgs() {
        return faultImgs;
    }

    public String getStatus() {
        return status;
    }

    public String getFinishcomment() {
        return finishcomment;
    }

    public String getFinishpicture() {
        return finishpicture;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public String getComment() {
        return comment;
    }

    public List<MenulistBean> getMenulist() {
        return menulist;
    }

    /**
     * Each step records who acted, with head image, name and phone, plus when and the status at
     * that step. A step's status is separate from the report's own status.
     */
    public static class MenulistBean {
        private String headimg;
        private String username;
        private String mobileno;
        private String createtime;
        private String status;

        public String getHeadimg() {
            return headimg;
        }

        public String getUsername() {
            return username;
        }

        public String getMobileno() {
            return mobileno;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStatus() {
            return status;
        }
    }
}
