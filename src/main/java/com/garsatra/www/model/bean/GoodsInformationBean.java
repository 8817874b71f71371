/*
 * Groups one set of products with their category and type codes. product holds the sellable items,
 * and typename holds TypenameBean entries with categorycode and typecode.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/** One group of api/business/wjlist: its products and its category/type. */
public class GoodsInformationBean {
    private List<ProductBean> product;
    /**
     * typename is a list, so a reader taking its first entry must first handle null or empty.
     */
    private List<TypenameBean> typename;

    public List<ProductBean> getProduct() {
        return product;
    }

    public List<TypenameBean> getTypename() {
        return typename;
    }

    public static class ProductBean {
        private String productcode;
        private String url;
        private String productname;
        /**
         * saleprice is text, not a number, so any arithmetic on it needs parsing first.
         */
        private String saleprice;

        public String getProductcode() {
            return productcode;
        }

        public String getUrl() {
            return url;
        }

        public String getProductname() {
            return productname;
        }

        public String getSaleprice() {
            return saleprice;
        }
    }

    public static class TypenameBean {
        private String categorycode;
        private String typecode;

        public String getCategorycode() {
            return categorycode;
        }

        public String getTypecode() {
            return typecode;
        }
    }
}
