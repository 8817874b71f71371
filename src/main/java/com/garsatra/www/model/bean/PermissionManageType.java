/*
 * Lists three permission-management kinds, each with a fixed integer code read through getValue.
 */
package com.garsatra.www.model.bean;

public enum PermissionManageType {
    MANAGER(1), FUNCTION(2), CONNECT(3);

    int value;
    PermissionManageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
