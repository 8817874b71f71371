/*
 * Shop page reply: one InfoBean header plus the product list. The product rows also have a mutable
 * num and totalMoney alongside the fields read from the reply.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/** Reply of api/business/swdetail: the shop's info and its products. */
public class BusinessShopEntity {
    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class InfoBean {
        private String companyShortname;
        private String address;
        private String couponlabelPrompt;
        /**
         * servicemode and level are ints here, while BusinessInformationBean keeps servicemode as
         * a string.
         */
        private int servicemode;
        private String remind;
        private int level;
        private String imageurls;

        public String getCompanyShortname() {
            return companyShortname;
        }

        public String getAddress() {
            return address;
        }

        public String getCouponlabelPrompt() {
            return couponlabelPrompt;
        }

        public int getServicemode() {
            return servicemode;
        }

        public String getRemind() {
            return remind;
        }

        public int getLevel() {
            return level;
        }

        public String getImageurls() {
            return imageurls;
        }
    }

    public static class ListBean {
        /**
         * The product id is text, but BusinessOrderDetailProductEntity wants a long pid, so
         * copying a row across needs a parse.
         */
        private String id;
        private String productname;
        private String productdesc;
        /**
         * saleprice is a double and marketprice a string, so only the sale price can be used in
         * sums as it is.
         */
        private double saleprice;
        private String marketprice;
        private String url;
        /**
         * num and totalMoney are the only settable fields, and nothing here ties them together.
         * With saleprice 3.5 and num 2, totalMoney keeps its old value until it is set to 7.0.
         */
        private int num;
        private double totalMoney;

        public String getId() {
            return id;
        }

        public String getProductname() {
            return productname;
        }

        public String getProductdesc() {
            return productdesc;
        }

        public double getSaleprice() {
            return saleprice;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getUrl() {
            return url;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
