/*
 * Wraps a response made of status text, message text and a DateBean payload of eleven String
 * fields, all reached through getters and setters. Only the nested DateBean implements
 * Serializable; the wrapper does not. Java serialization therefore works on a DateBean alone but
 * throws NotSerializableException for a ReportSelectAuthorityBean.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;

public class ReportSelectAuthorityBean {

    private DateBean date;
    private String status;
    private String msg;

    /**
     * Returns the stored DateBean itself, not a copy, so setters called on it change what this
     * wrapper holds. The result is null until setDate runs.
     */
    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static, so it holds no reference to an outer instance and can be built and serialized alone.
     * Its simple name matches SwitchBuildBean.DateBean, so code using both must qualify at least
     * one with its enclosing class.
     */
    public static class DateBean implements Serializable{

        /**
         * Each of the eleven fields is a String defaulting to null, so a value absent from the
         * source stays null rather than empty.
         */
        private String wuguan;
        private String work;
        private String order;
        private String ets;
        private String anbao;
        private String maintain;
        private String loc;
        private String yun;
        private String fun;
        private String commerce;
        private String erp;

        public String getWuguan() {
            return wuguan;
        }

        public void setWuguan(String wuguan) {
            this.wuguan = wuguan;
        }

        public String getWork() {
            return work;
        }

        public void setWork(String work) {
            this.work = work;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getEts() {
            return ets;
        }

        public void setEts(String ets) {
            this.ets = ets;
        }

        public String getAnbao() {
            return anbao;
        }

        public void setAnbao(String anbao) {
            this.anbao = anbao;
        }

        public String getMaintain() {
            return maintain;
        }

        public void setMaintain(String maintain) {
            this.maintain = maintain;
        }

        public String getLoc() {
            return loc;
        }

        public void setLoc(String loc) {
            this.loc = loc;
        }

        public String getYun() {
            return yun;
        }

        public void setYun(String yun) {
            this.yun = yun;
        }

        public String getFun() {
            return fun;
        }

        public void setFun(String fun) {
            this.fun = fun;
        }

        public String getCommerce() {
            return commerce;
        }

        public void setCommerce(String commerce) {
            this.commerce = commerce;
        }

        public String getErp() {
            return erp;
        }

        public void setErp(String erp) {
            this.erp = erp;
        }
    }
}
