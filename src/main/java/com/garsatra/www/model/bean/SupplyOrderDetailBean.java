/*
 * Holds one order for the supplier: status, delivery phone and address, the order code, a product
 * list of PdlistBean lines, and a trlist of TrlistBean entries that each carry one date String.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/** A stationery order as the supplier sees it (api/order/wjdetail). */
public class SupplyOrderDetailBean {
    private String status;
    private String distributionPhone;
    private String distributionAddress;
    private String ordercd;
    private List<PdlistBean> pdlist;
    private List<TrlistBean> trlist;

    public String getStatus() {
        return status;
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

    public List<PdlistBean> getPdlist() {
        return pdlist;
    }

    public List<TrlistBean> getTrlist() {
        return trlist;
    }

    public static class PdlistBean {
        private String productimage;
        private String name;
        /**
         * money and num are Strings, so a line total needs parsing first. For example, money 2.50
         * with num 4 gives 10.00.
         */
        private String money;
        private String num;

        public String getProductimage() {
            return productimage;
        }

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

    public static class TrlistBean {
        /**
         * Each entry keeps only its date text.
         */
        private String date;

        public String getDate() {
            return date;
        }
    }
}
