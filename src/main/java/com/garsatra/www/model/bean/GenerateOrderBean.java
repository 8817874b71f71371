package com.garsatra.www.model.bean;

import java.io.Serializable;

/**
 * Wraps one order result as a status string, a message string and a nested DateBean of order
 * fields. Both the outer class and DateBean implement Serializable, so a filled instance, nested
 * object included, can go through Java serialization. toString renders the outer fields and hands
 * the nested part to DateBean.toString, giving one readable line for logs.
 */
public class GenerateOrderBean implements Serializable {
    /**
     * Fixed stream version for serialization; changing it makes earlier serialized instances fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7833363437855747646L;

    /**
     * May stay null; toString then prints date=null instead of failing.
     */
    private DateBean date;
    /**
     * Held as text, not a number or enum, so checks against it must be string comparisons.
     */
    private String status;
    private String msg;

    @Override
    public String toString() {
        // Null fields print as null, e.g. a bean with only msg set to ok gives
        // GenerateOrderBean{date=null, status='null', msg='ok'}.
        return "GenerateOrderBean{" +
                "date=" + date +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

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
     * Nested order fields; it must stay Serializable for the outer bean to serialize when date is
     * set. It declares no serialVersionUID, so its stream version is computed from the class
     * shape.
     */
    public static class DateBean implements Serializable {
        private String ordercd;
        private String accountid;
        private String companycode;
        /**
         * Amounts are stored as strings; any arithmetic needs parsing by the caller.
         */
        private String ordermoney;
        private String paymentmoney;
        private String paymethod;
        private String status;
        private String createtime;

        @Override
        public String toString() {
            return "DateBean{" +
                    "ordercd='" + ordercd + '\'' +
                    ", accountid='" + accountid + '\'' +
                    ", companycode='" + companycode + '\'' +
                    ", ordermoney='" + ordermoney + '\'' +
                    ", paymentmoney='" + paymentmoney + '\'' +
                    ", paymethod='" + paymethod + '\'' +
                    ", status='" + status + '\'' +
                    ", createtime='" + createtime + '\'' +
                    '}';
        }

        public String getOrdercd() {
            return ordercd;
        }

        public void setOrdercd(String ordercd) {
            this.ordercd = ordercd;
        }

        public String getAccountid() {
            return accountid;
        }

        public void setAccountid(String accountid) {
            this.accountid = accountid;
        }

        public String getCompanycode() {
            return companycode;
        }

        public void setCompanycode(String companycode) {
            this.companycode = companycode;
        }

        public String getOrdermoney() {
            return ordermoney;
        }

        public void setOrdermoney(String ordermoney) {
            this.ordermoney = ordermoney;
        }

        public String getPaymentmoney() {
            return paymentmoney;
        }

        public void setPaymentmoney(String paymentmoney) {
            this.paymentmoney = paymentmoney;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
