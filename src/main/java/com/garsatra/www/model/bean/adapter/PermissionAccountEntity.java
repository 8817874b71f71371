/*
 * Pairs an account id with its display name, both set once in the constructor and only read after
 * that, since the class has no setters.
 */
package com.garsatra.www.model.bean.adapter;

/**
 * An account holding a function permission.
 */
public class PermissionAccountEntity {
    private String accountid;
    private String name;

    public PermissionAccountEntity(String accountid, String name) {
        this.accountid = accountid;
        this.name = name;
    }

    public String getAccountid() {
        return accountid;
    }

    public String getName() {
        return name;
    }
}
