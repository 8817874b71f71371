/*
 * Carries one response made of a status, a message and a list of DataBean rows, each row a flat
 * record of text fields. Nothing is computed here. Every getter returns the field it pairs with
 * and every setter overwrites it, so the only logic lies in the two toString methods. Both the
 * outer class and DataBean implement Serializable, so an instance and its rows can go through Java
 * object serialization together.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;
import java.util.List;

public class AllWorkPlacesBean implements Serializable{


    /**
     * Fixes the stream version of the outer class, so older serialized copies still load while the
     * field set stays compatible. DataBean declares none, so its version is computed from its own
     * shape and changes whenever its fields change.
     */
    private static final long serialVersionUID = 8326467932678976236L;

    /**
     * Kept as text like every other field, so any status check compares strings; it is null until
     * setStatus runs.
     */
    private String status;
    private String msg;
    /**
     * The field is named date while its accessors are getData and setData. Tools that read fields
     * see the name date, tools that read getters see data, and toString prints date.
     */
    private List<DataBean> date;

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
     * Returns the stored list itself, not a copy, so changes the caller makes through it show up
     * in this bean; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return date;
    }

    public void setData(List<DataBean> date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside quotes. For example, with status "1", msg
        // unset and no list, this returns AllWorkPlacesBean{status='1', msg='null', date=null}. A
        // set list is printed by its own toString, which for the standard List classes calls
        // DataBean.toString on each row.
        return "AllWorkPlacesBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", date=" + date +
                '}';
    }

    /**
     * One row of the list. It is static, so it can be built without an outer instance, and
     * Serializable, so serializing the outer bean with a non-empty list does not throw
     * NotSerializableException on its elements.
     */
    public static class DataBean implements Serializable{
        private String roomcode;
        private String roomname;
        private String iswindow;
        private String aircontrolNum;
        private String wpnum;
        private String louceng;
        private String itemcode;
        private String wpcode;
        private String wpname;
        /**
         * The price is stored as a string, so any arithmetic needs parsing first.
         * Double.parseDouble throws on null or non-numeric text.
         */
        private String wpprice;
        private String status;
        private String reservecd;
        private String signingcd;
        private String company;
        private String expire_time;
        /**
         * The accessors keep this exact spelling, so getIsChicked and setIsChicked are the names
         * any caller has to use.
         */
        private String isChicked;
        private String rid;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getIsChicked() {
            return isChicked;
        }

        public void setIsChicked(String isChicked) {
            this.isChicked = isChicked;
        }

        public String getRoomcode() {
            return roomcode;
        }

        public void setRoomcode(String roomcode) {
            this.roomcode = roomcode;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getIswindow() {
            return iswindow;
        }

        public void setIswindow(String iswindow) {
            this.iswindow = iswindow;
        }

        public String getAircontrolNum() {
            return aircontrolNum;
        }

        public void setAircontrolNum(String aircontrolNum) {
            this.aircontrolNum = aircontrolNum;
        }

        public String getWpnum() {
            return wpnum;
        }

        public void setWpnum(String wpnum) {
            this.wpnum = wpnum;
        }

        public String getLouceng() {
            return louceng;
        }

        public void setLouceng(String louceng) {
            this.louceng = louceng;
        }

        public String getItemcode() {
            return itemcode;
        }

        public void setItemcode(String itemcode) {
            this.itemcode = itemcode;
        }

        public String getWpcode() {
            return wpcode;
        }

        public void setWpcode(String wpcode) {
            this.wpcode = wpcode;
        }

        public String getWpname() {
            return wpname;
        }

        public void setWpname(String wpname) {
            this.wpname = wpname;
        }

        public String getWpprice() {
            return wpprice;
        }

        public void setWpprice(String wpprice) {
            this.wpprice = wpprice;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReservecd() {
            return reservecd;
        }

        public void setReservecd(String reservecd) {
            this.reservecd = reservecd;
        }

        public String getSigningcd() {
            return signingcd;
        }

        public void setSigningcd(String signingcd) {
            this.signingcd = signingcd;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        @Override
        public String toString() {
            // Prints fields in declaration order, quoted, with null shown as 'null'. isChicked and
            // rid are not part of the output, so two rows that differ only in those fields print
            // the same.
            return "DataBean{" +
                    "roomcode='" + roomcode + '\'' +
                    ", roomname='" + roomname + '\'' +
                    ", iswindow='" + iswindow + '\'' +
                    ", aircontrolNum='" + aircontrolNum + '\'' +
                    ", wpnum='" + wpnum + '\'' +
                    ", louceng='" + louceng + '\'' +
                    ", itemcode='" + itemcode + '\'' +
                    ", wpcode='" + wpcode + '\'' +
                    ", wpname='" + wpname + '\'' +
                    ", wpprice='" + wpprice + '\'' +
                    ", status='" + status + '\'' +
                    ", reservecd='" + reservecd + '\'' +
                    ", signingcd='" + signingcd + '\'' +
                    ", company='" + company + '\'' +
                    ", expire_time='" + expire_time + '\'' +
                    '}';
        }
    }
}
