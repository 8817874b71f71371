/*
 * Merchant view of an order: delivery contact, order code and total, its product lines and its
 * operation records. All values are strings with getters only.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/** A customer order as the merchant sees it (api/order/merdetail). */
public class BusinessOrderDetilBean {
    private String distribution;
    private String distributionPhone;
    private String distributionAddress;
    private String ordercd;
    /**
     * The total is text and is not derived from pdlist here.
     */
    private String totalprice;
    /**
     * Neither list has an initializer, so either stays null until the reply fills it; check before
     * iterating.
     */
    private List<PdlistBean> pdlist;
    private List<TrlistBean> trlist;

    public String getDistribution() {
        return distribution;
    }

    public String getDistributionPhone() {
        return distributionPhone;
    }

    public String getDistributionAddress() {
        return distributionAddress;
    }

    public String getOrdercd() {
        return ordercd;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public List<PdlistBean> getPdlist() {
        return pdlist;
    }

    public List<TrlistBean> getTrlist() {
        return trlist;
    }

    public static class PdlistBean {
        private String name;
        /**
         * The price and count of a line are strings, unlike the double and int in
         * BusinessOrderDetailProductEntity.
         */
        private String money;
        private String num;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * Has the same three fields as BusinessOrderDetailDealEntity.
     */
    public static class TrlistBean {
        private String name;
        private String recordtype;
        private String date;

        public String getName() {
            return name;
        }

        public String getRecordtype() {
            return recordtype;
        }

        public String getDate() {
            return date;
        }
    }
}
