package com.garsatra.www.model.bean;

/**
 * The text of my door QR code (api/door/code).
 */
public class OpenDoorCodeBean {
    private String code;

    public String getCode() {
        return code;
    }
}
