package com.garsatra.www.model.bean;

/**
 * Holds a single status String, kept as raw text.
 */
public class PhoneIsNotRegisterBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
