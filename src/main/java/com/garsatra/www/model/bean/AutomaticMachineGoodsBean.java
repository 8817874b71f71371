package com.garsatra.www.model.bean;

/** The product in a vending machine's aisle (api/order/autoproduct). */
public class AutomaticMachineGoodsBean {
    private String code;
    private String name;
    private double price;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
