/*
 * Wraps a single long id, which reads as 0 until setId is called.
 */
package com.garsatra.www.model.bean.response;

public class UploadPictureResultEnity {

    long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
