package com.garsatra.www.model.bean;

/**
 * Holds a single url String, which is null until it is filled.
 */
public class InVateBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
