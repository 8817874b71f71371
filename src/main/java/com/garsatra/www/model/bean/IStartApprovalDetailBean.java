/*
 * Groups a single request record with three lists (approver rows, attachment strings and
 * copy-recipient rows) into one object graph that callers fill through setters and read back
 * through getters. No method validates, copies or derives anything. Each getter returns exactly
 * the reference last passed to its setter, or null if that setter was never called. So a list read
 * from here and then changed by a caller changes what every later reader sees. Only the three
 * nested types override toString; the outer class keeps Object's version.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one approval request with its approvers, attachments and copied recipients. It and its
 * nested bean types implement Serializable.
 */
public class IStartApprovalDetailBean implements Serializable {
    /**
     * Starts null, and getApproveapplyInfoEntity returns null until the setter runs, so readers
     * must check before dereferencing it.
     */
    private ApproveapplyInfoEntityBean approveapplyInfoEntity;
    private List<ApprovepeopleInfoEntitiesBean> approvepeopleInfoEntities;
    /**
     * Attachments are plain strings, one entry per attachment, and no format is imposed on them
     * here.
     */
    private List<String> approvenclosures;
    /**
     * Like the other two lists, this one is stored by reference and stays null until set, so null
     * and an empty list are different states for callers.
     */
    private List<CarboncopyInfoEntitiesBean> carboncopyInfoEntities;

    public ApproveapplyInfoEntityBean getApproveapplyInfoEntity() {
        return approveapplyInfoEntity;
    }

    public void setApproveapplyInfoEntity(ApproveapplyInfoEntityBean approveapplyInfoEntity) {
        this.approveapplyInfoEntity = approveapplyInfoEntity;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * result edits this bean.
     */
    public List<ApprovepeopleInfoEntitiesBean> getApprovepeopleInfoEntities() {
        return approvepeopleInfoEntities;
    }

    public void setApprovepeopleInfoEntities(List<ApprovepeopleInfoEntitiesBean> approvepeopleInfoEntities) {
        this.approvepeopleInfoEntities = approvepeopleInfoEntities;
    }

    public List<String> getApprovenclosures() {
        return approvenclosures;
    }

    public void setApprovenclosures(List<String> approvenclosures) {
        this.approvenclosures = approvenclosures;
    }

    public List<CarboncopyInfoEntitiesBean> getCarboncopyInfoEntities() {
        return carboncopyInfoEntities;
    }

    public void setCarboncopyInfoEntities(List<CarboncopyInfoEntitiesBean> carboncopyInfoEntities) {
        this.carboncopyInfoEntities = carboncopyInfoEntities;
    }

    /**
     * Every value here is a String, including the time and state fields, so any date or state
     * comparison needs the caller to parse it first.
     */
    public static class ApproveapplyInfoEntityBean implements Serializable {
        private String id;
        private String approvalnumber;
        private String approvetype;
        private String subject;
        private String approveconent;
        private String username;
        /**
         * Kept as text, so ordering requests by this field compares characters, not times. That
         * matches time order only when every value shares one fixed-width format.
         */
        private String createtime;
        private String approvestate;
        private String currenname;
        private String content;
        private String planstarttime;
        private String planendtime;
        private String headimg;
        private String userid;


        @Override
        public String toString() {
            // Prints every field in declaration order, each wrapped in single quotes. A field that
            // was never set appears as 'null', e.g. id='null', because string concatenation turns
            // a null reference into the text null.
            return "ApproveapplyInfoEntityBean{" +
                    "id='" + id + '\'' +
                    ", approvalnumber='" + approvalnumber + '\'' +
                    ", approvetype='" + approvetype + '\'' +
                    ", subject='" + subject + '\'' +
                    ", approveconent='" + approveconent + '\'' +
                    ", username='" + username + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", approvestate='" + approvestate + '\'' +
                    ", currenname='" + currenname + '\'' +
                    ", content='" + content + '\'' +
                    ", planstarttime='" + planstarttime + '\'' +
                    ", planendtime='" + planendtime + '\'' +
                    ", headimg='" + headimg + '\'' +
                    ", userid='" + userid + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApprovalnumber() {
            return approvalnumber;
        }

        public void setApprovalnumber(String approvalnumber) {
            this.approvalnumber = approvalnumber;
        }

        public String getApprovetype() {
            return approvetype;
        }

        public void setApprovetype(String approvetype) {
            this.approvetype = approvetype;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getApproveconent() {
            return approveconent;
        }

        public void setApproveconent(String approveconent) {
            this.approveconent = approveconent;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getApprovestate() {
            return approvestate;
        }

        public void setApprovestate(String approvestate) {
            this.approvestate = approvestate;
        }

        public String getCurrenname() {
            return currenname;
        }

        public void setCurrenname(String currenname) {
            this.currenname = currenname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPlanstarttime() {
            return planstarttime;
        }

        public void setPlanstarttime(String planstarttime) {
            this.planstarttime = planstarttime;
        }

        public String getPlanendtime() {
            return planendtime;
        }

        public void setPlanendtime(String planendtime) {
            this.planendtime = planendtime;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }

    /**
     * One approver row. The order of rows in approvepeopleInfoEntities is whatever the setter
     * received, since nothing here sorts by the sort field.
     */
    public static class ApprovepeopleInfoEntitiesBean implements Serializable {
        private String accountid;
        private String username;
        private String approvestate;
        private String aproveopinion;
        /**
         * Stored as a String, so sorting rows by it compares text, and "10" sorts before "2"
         * unless the caller parses it to a number first.
         */
        private String sort;
        private String headimg;
        private String approvedate;

        @Override
        public String toString() {
            // Follows the same quoting rule as the request's toString: unset fields print as
            // 'null'.
            return "ApprovepeopleInfoEntitiesBean{" +
                    "accountid='" + accountid + '\'' +
                    ", username='" + username + '\'' +
                    ", approvestate='" + approvestate + '\'' +
                    ", aproveopinion='" + aproveopinion + '\'' +
                    ", sort='" + sort + '\'' +
                    ", headimg='" + headimg + '\'' +
                    ", approvedate='" + approvedate + '\'' +
                    '}';
        }

        public String getAccountid() {
            return accountid;
        }

        public void setAccountid(String accountid) {
            this.accountid = accountid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getApprovestate() {
            return approvestate;
        }

        public void setApprovestate(String approvestate) {
            this.approvestate = approvestate;
        }

        public String getAproveopinion() {
            return aproveopinion;
        }

        public void setAproveopinion(String aproveopinion) {
            this.aproveopinion = aproveopinion;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getApprovedate() {
            return approvedate;
        }

        public void setApprovedate(String approvedate) {
            this.approvedate = approvedate;
        }
    }

    /**
     * One copy-recipient row; unlike the other rows it carries a numeric status.
     */
    public static class CarboncopyInfoEntitiesBean implements Serializable {
        private String username;
        /**
         * An int, so it defaults to 0 when never set and can't mark "absent" the way the String
         * fields can with null.
         */
        private int status;
        private String headimg;

        @Override
        public String toString() {
            // status prints without quotes because it is an int, e.g. status=0 for a row whose
            // setter never ran.
            return "CarboncopyInfoEntitiesBean{" +
                    "username='" + username + '\'' +
                    ", status=" + status +
                    ", headimg='" + headimg + '\'' +
                    '}';
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }
}
