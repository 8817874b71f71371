package com.garsatra.www.model.bean;

/**
 * Holds one banner image reference as a read-only String.
 */
public class HomeBannerBean {
    private String img;

    public String getImg() {
        return img;
    }
}
