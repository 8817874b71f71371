/*
 * Holds one account row as read-only Strings: id, name, occupation name and head image. The class
 * implements Serializable, and every field is a String, so all of them serialize as they are.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;

/**
 * An account as listed by api/account/queryAccByCode and api/account/queryAccByDep.
 */
public class QueryNoDepartmentStaffBean implements Serializable {
    private String accid;
    private String username;
    private String occupationname;
    private String headimg;

    public String getAccid() {
        return accid;
    }

    public String getUsername() {
        return username;
    }

    public String getOccupationname() {
        return occupationname;
    }

    public String getHeadimg() {
        return headimg;
    }
}
