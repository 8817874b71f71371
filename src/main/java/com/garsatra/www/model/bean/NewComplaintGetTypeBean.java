/*
 * Holds one type's int id and its name. A missing id reads as 0.
 */
package com.garsatra.www.model.bean;

/** A complaint type (api/complain/complaintypelist). */
public class NewComplaintGetTypeBean {
    private int id;
    private String typename;

    public int getId() {
        return id;
    }

    public String getTypename() {
        return typename;
    }
}
