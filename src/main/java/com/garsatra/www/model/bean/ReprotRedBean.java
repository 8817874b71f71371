package com.garsatra.www.model.bean;

/**
 * Red-point count of one module: key is the module code, value the count.
 */
public class ReprotRedBean {
    private String key;
    private int value;

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }
}
