package com.garsatra.www.model.bean;

/**
 * A visitor invitation (api/visi/add): the QR image URL and the link to share.
 */
public class VistorsQrCodeBean {
    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
