/*
 * Pairs one WorkchangeInfoBean record with a list of AccountsBean entries, each account holding an
 * id, a name, a mobile number and a picture reference. The outer class only stores and returns
 * these two references. Nothing copies, checks or derives data, so every value read back is
 * exactly what was set, or null. All fields in the three classes are Strings, including times and
 * status, and none of the classes is Serializable or overrides toString.
 */
package com.garsatra.www.model.bean;

import java.util.List;

public class MobileOfficeRequestDetailBean {

    /**
     * Null until setWorkchangeInfo runs, so a reader must check it before reading any of the
     * record's fields.
     */
    private WorkchangeInfoBean workchangeInfo;
    /**
     * Returned by reference, so adding to the list from getAccounts changes this bean's accounts.
     */
    private List<AccountsBean> accounts;

    public WorkchangeInfoBean getWorkchangeInfo() {
        return workchangeInfo;
    }

    public void setWorkchangeInfo(WorkchangeInfoBean workchangeInfo) {
        this.workchangeInfo = workchangeInfo;
    }

    public List<AccountsBean> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountsBean> accounts) {
        this.accounts = accounts;
    }

    /**
     * One person entry. uid, uname and umobileno are independent fields, so nothing keeps a number
     * matched to the right uid when entries are edited.
     */
    public static class AccountsBean {
        private String uid;
        private String uname;
        private String umobileno;
        private String headimg;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getUmobileno() {
            return umobileno;
        }

        public void setUmobileno(String umobileno) {
            this.umobileno = umobileno;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }

    /**
     * The record's fields all start null and are set one at a time. Nothing checks that starttime
     * comes before endtime or that the target fields are filled together.
     */
    public static class WorkchangeInfoBean {
        private String scompanycode;
        private String scompanyname;
        private String address;
        /**
         * Kept as text, so comparing two times as Strings gives time order only when both use the
         * same fixed-width format.
         */
        private String starttime;
        private String endtime;
        /**
         * A single String, even though accounts holds a list; this class does not relate the two.
         */
        private String accids;
        private String residentdemand;
        private String createtime;
        private String targetaccid;
        private String targetyuncompanycode;
        private String targettime;
        /**
         * Free-text status, with no set of values enforced here.
         */
        private String targetstatus;
        private String targetopinion;
        /**
         * managername and mobileno are separate Strings, and neither setter updates the other.
         */
        private String managername;
        private String mobileno;

        public String getScompanycode() {
            return scompanycode;
        }

        public void setScompanycode(String scompanycode) {
            this.scompanycode = scompanycode;
        }

        public String getScompanyname() {
            return scompanyname;
        }

        public void setScompanyname(String scompanyname) {
            this.scompanyname = scompanyname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getAccids() {
            return accids;
        }

        public void setAccids(String accids) {
            this.accids = accids;
        }

        public String getResidentdemand() {
            return residentdemand;
        }

        public void setResidentdemand(String residentdemand) {
            this.residentdemand = residentdemand;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTargetaccid() {
            return targetaccid;
        }

        public void setTargetaccid(String targetaccid) {
            this.targetaccid = targetaccid;
        }

        public String getTargetyuncompanycode() {
            return targetyuncompanycode;
        }

        public void setTargetyuncompanycode(String targetyuncompanycode) {
            this.targetyuncompanycode = targetyuncompanycode;
        }

        public String getTargettime() {
            return targettime;
        }

        public void setTargettime(String targettime) {
            this.targettime = targettime;
        }

        public String getTargetstatus() {
            return targetstatus;
        }

        public void setTargetstatus(String targetstatus) {
            this.targetstatus = targetstatus;
        }

        public String getTargetopinion() {
            return targetopinion;
        }

        public void setTargetopinion(String targetopinion) {
            this.targetopinion = targetopinion;
        }

        public String getManagername() {
            return managername;
        }

        public void setManagername(String managername) {
            this.managername = managername;
        }

        public String getMobileno() {
            return mobileno;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }
    }
}
