package com.garsatra.www.model.bean.request;

/** One line of the parray sent to api/order/create. */
public class OrderProduct {
    private String pid;
    private int num;
    private String money;

    public OrderProduct(String pid, int num, String money) {
        this.pid = pid;
        this.num = num;
        this.money = money;
    }
}
