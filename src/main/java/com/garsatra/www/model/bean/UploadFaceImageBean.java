package com.garsatra.www.model.bean;

/**
 * A face photo just registered (api/faceimage/upload).
 */
public class UploadFaceImageBean {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
