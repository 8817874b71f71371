/*
 * Order line with typed numbers, unlike the string fields of BusinessOrderDetilBean.PdlistBean.
 * Every field except productimage has a setter.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;

/** One product line of an order (pdlist), also carried from the shop to the order screen. */
public class BusinessOrderDetailProductEntity implements Serializable {
    /**
     * The product id is a long here, while BusinessShopEntity.ListBean keeps its id as text.
     */
    private long pid;
    private String name;
    private double money;
    private int num;
    /**
     * totalMoney is stored, not computed. Setting money to 2.5 and num to 3 leaves it unchanged
     * until the caller sets it to 7.5.
     */
    private double totalMoney;
    private String productimage;

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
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

    public String getProductimage() {
        return productimage;
    }
}
