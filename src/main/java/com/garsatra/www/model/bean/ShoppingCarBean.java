/*
 * Groups pid, num and money as strings set by the constructor. The fields are package-private and
 * non-final, so same-package code can change them, and no getters exist.
 */
package com.garsatra.www.model.bean;

public class ShoppingCarBean {
    String pid;
    String num;
    String money;

    public ShoppingCarBean(String pid, String num, String money) {
        this.pid = pid;
        this.num = num;
        this.money = money;
    }

    @Override
    public String toString() {
        return "ShoppingCarBean{" +
                "pid='" + pid + '\'' +
                ", num='" + num + '\'' +
                ", money='" + money + '\'' +
                '}';
    }
}
