/*
 * Holds one product: code, image url, name, sale price as text, and description. It has the same
 * fields as GoodsInformationBean.ProductBean plus productdesc, yet does not extend it.
 */
package com.garsatra.www.model.bean;

/** One product of a stationery category (api/business/typelist). */
public class OftenStationeryMoreBean {
    private String productcode;
    private String url;
    private String productname;
    private String saleprice;
    private String productdesc;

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

    public String getProductdesc() {
        return productdesc;
    }
}
