package com.garsatra.www.model.bean;

/**
 * A stored face photo (api/faceimage/queryall).
 */
public class UploadFaceBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
