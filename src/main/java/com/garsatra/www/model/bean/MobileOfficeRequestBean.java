/*
 * Carries one building's code and name along with a list of AlistBean rows, each a flat set of
 * String fields. Every accessor stores or returns the given reference as is, so the list passed to
 * setAlist is the same one getAlist returns. All fields stay null until set. Neither class is
 * Serializable or overrides toString.
 */
package com.garsatra.www.model.bean;

import java.util.List;

public class MobileOfficeRequestBean {

    private String buildcode;
    private String buildname;
    /**
     * Null until setAlist runs, so callers iterating it must handle null and empty separately.
     */
    private List<AlistBean> alist;

    public String getBuildcode() {
        return buildcode;
    }

    public void setBuildcode(String buildcode) {
        this.buildcode = buildcode;
    }

    public String getBuildname() {
        return buildname;
    }

    public void setBuildname(String buildname) {
        this.buildname = buildname;
    }

    public List<AlistBean> getAlist() {
        return alist;
    }

    public void setAlist(List<AlistBean> alist) {
        this.alist = alist;
    }

    /**
     * Each row keeps two company code/name pairs, the s-prefixed and the t-prefixed ones, as
     * separate fields. Nothing links a code to its name, so calling one setter leaves the matching
     * field untouched.
     */
    public static class AlistBean {
        private String id;
        private String scompanycode;
        private String scompanyname;
        /**
         * Spelled buildingName with a capital N, while the code field is buildingcode. Any
         * name-based mapping sees these two spellings exactly as they stand.
         */
        private String buildingName;
        private String buildingcode;
        private String tcompanycode;
        private String tcompanyname;
        private String targetstatus;
        private String targettime;
        private String createtime;
        /**
         * One String, to which this class applies no splitting or format.
         */
        private String accids;
        /**
         * A head count held as text, so arithmetic needs parsing, and the caller must handle a
         * null or non-numeric value.
         */
        private String peoplenum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getBuildingcode() {
            return buildingcode;
        }

        public void setBuildingcode(String buildingcode) {
            this.buildingcode = buildingcode;
        }

        public String getTcompanycode() {
            return tcompanycode;
        }

        public void setTcompanycode(String tcompanycode) {
            this.tcompanycode = tcompanycode;
        }

        public String getTcompanyname() {
            return tcompanyname;
        }

        public void setTcompanyname(String tcompanyname) {
            this.tcompanyname = tcompanyname;
        }

        public String getTargetstatus() {
            return targetstatus;
        }

        public void setTargetstatus(String targetstatus) {
            this.targetstatus = targetstatus;
        }

        public String getTargettime() {
            return targettime;
        }

        public void setTargettime(String targettime) {
            this.targettime = targettime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getAccids() {
            return accids;
        }

        public void setAccids(String accids) {
            this.accids = accids;
        }

        public String getPeoplenum() {
            return peoplenum;
        }

        public void setPeoplenum(String peoplenum) {
            this.peoplenum = peoplenum;
        }
    }
}
