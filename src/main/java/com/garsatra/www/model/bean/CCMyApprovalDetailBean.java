/*
 * Groups the detail of one approval item into four parts: one ApproveapplyInfoEntityBean with the
 * item's own fields, a list of ApprovepeopleInfoEntitiesBean entries, a list of
 * CarboncopyInfoEntitiesBean entries and a list of plain strings. Each nested class is static and
 * Serializable and has its own toString. The outer class has no toString, so printing it gives the
 * default Object text. All access goes through getters and setters that store and return
 * references unchanged. Every field stays null, or 0 for the one int status, until it is set.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape. Adding, removing or
 * retyping a field makes previously serialized copies fail to load.
 */
public class CCMyApprovalDetailBean implements Serializable{


    /**
     * A single object rather than a list. It is null until setApproveapplyInfoEntity runs, so
     * callers reading its fields must check for that first.
     */
    private ApproveapplyInfoEntityBean approveapplyInfoEntity;
    /**
     * Entries keep the order of the list they came in. The sort field on each entry is text, and
     * nothing in this class uses it to reorder anything.
     */
    private List<ApprovepeopleInfoEntitiesBean> approvepeopleInfoEntities;
    private List<CarboncopyInfoEntitiesBean> carboncopyInfoEntities;
    /**
     * Plain strings rather than beans, so each entry carries nothing beyond its own text.
     */
    private List<String> approvenclosures;

    public ApproveapplyInfoEntityBean getApproveapplyInfoEntity() {
        return approveapplyInfoEntity;
    }

    public void setApproveapplyInfoEntity(ApproveapplyInfoEntityBean approveapplyInfoEntity) {
        this.approveapplyInfoEntity = approveapplyInfoEntity;
    }

    /**
     * Returns the stored list reference, so edits made through it change this bean's state. The
     * other list getters here behave the same way.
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
     * Every field is a String, the times included, so comparing or ordering entries by time needs
     * parsing by the caller.
     */
    public static class ApproveapplyInfoEntityBean implements Serializable {
        private String id;
        private String approvalnumber;
        private String approvetype;
        private String subject;
        private String approveconent;
        private String username;
        private String createtime;
        private String approvestate;
        private String currenname;
        private String content;
        private String planstarttime;
        private String planendtime;
        private String headimg;
        private String userid;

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

        /**
         * approveconent and content are two separate fields, and setting one leaves the other
         * unchanged.
         */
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

        @Override
        public String toString() {
            // Each field prints quoted, in declaration order. With only id "7" and subject "A"
            // set, the output begins ApproveapplyInfoEntityBean{id='7', approvalnumber='null',
            // approvetype='null', subject='A' and shows 'null' for every remaining field.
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
    }

    /**
     * One approver entry, with all seven fields as text. Because sort is a string, sorting on it
     * directly puts "10" before "2" unless it is parsed to a number first.
     */
    public static class ApprovepeopleInfoEntitiesBean implements Serializable {
        private String accountid;
        private String username;
        private String approvestate;
        /**
         * Spelled aproveopinion with one p, and its getter and setter keep that spelling.
         */
        private String aproveopinion;
        private String sort;
        private String headimg;
        private String approvedate;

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

        @Override
        public String toString() {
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
    }

    /**
     * The only nested bean with a numeric field. status is an int, so it reads 0 rather than null
     * when never set, and an unset value cannot be told from a real 0.
     */
    public static class CarboncopyInfoEntitiesBean implements Serializable {
        private String username;
        private int status;
        private String headimg;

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

        @Override
        public String toString() {
            // status prints without quotes because it is an int. For username "b", status 1 and no
            // headimg, this returns CarboncopyInfoEntitiesBean{username='b', status=1,
            // headimg='null'}.
            return "CarboncopyInfoEntitiesBean{" +
                    "username='" + username + '\'' +
                    ", status=" + status +
                    ", headimg='" + headimg + '\'' +
                    '}';
        }
    }
}
