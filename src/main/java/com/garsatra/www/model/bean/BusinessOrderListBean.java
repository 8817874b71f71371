/*
 * One page of order rows. The paging comes from BasePageBean, whose content type here is a list of
 * ContextsBean.
 */
package com.garsatra.www.model.bean;

import com.garsatra.www.model.bean.page.BasePageBean;

import java.util.List;

/** A page of a merchant's customer orders (api/order/merlist). */
public class BusinessOrderListBean extends BasePageBean<List<BusinessOrderListBean.ContextsBean>> {

    /**
     * Summary row of an order, all text: order code, product image and name, totals, account name,
     * date and status.
     */
    public static class ContextsBean {
        private String ordercd;
        private String productimage;
        private String productname;
        private String totalprice;
        /**
         * num and totalprice are strings, so any sum or count needs them parsed first.
         */
        private String num;
        private String accountname;
        private String orderdate;
        private String status;

        public String getOrdercd() {
            return ordercd;
        }

        public String getProductimage() {
            return productimage;
        }

        public String getProductname() {
            return productname;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getNum() {
            return num;
        }

        public String getAccountname() {
            return accountname;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public String getStatus() {
            return status;
        }
    }
}
