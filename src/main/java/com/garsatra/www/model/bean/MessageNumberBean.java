package com.garsatra.www.model.bean;

/**
 * Number of unread messages.
 */
public class MessageNumberBean {
    private int num;

    public int getNum() {
        return num;
    }
}
