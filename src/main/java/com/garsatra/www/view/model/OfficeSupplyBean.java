/*
 * Product cell value set once by the constructor, with no setters.
 */
package com.garsatra.www.view.model;

/** A stationery product cell. */
public class OfficeSupplyBean {
    private String icon;
    private String name;
    /**
     * The price is kept as a number rather than text, so callers can sum or format it themselves.
     */
    private double price;
    private String detail;

    public OfficeSupplyBean(String icon, String name, double price, String detail) {
        this.icon = icon;
        this.name = name;
        this.price = price;
        this.detail = detail;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getDetail() {
        return detail;
    }
}
