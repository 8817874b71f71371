/*
 * Holds a single linglingId string, null until set, and is Serializable for Java serialization.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;

public class GetLingLingIdBean implements Serializable {

    private String linglingId;

    public String getLinglingId() {
        return linglingId;
    }

    public void setLinglingId(String linglingId) {
        this.linglingId = linglingId;
    }
}
