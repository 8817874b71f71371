/*
 * Stores a text id, a name and an int code, plus an optional list of PermissionAccountEntity
 * records.
 */
package com.garsatra.www.model.bean.adapter;

import java.util.List;

public class PermissionManageFunctionEntity {
    private String permissionid;
    private String permissionname;
    private int gorupCode;
    /**
     * Not set by the constructor, so it stays null until setClist is called; check for null before
     * iterating.
     */
    private List<PermissionAccountEntity> clist;

    /**
     * The id is text here while PermissionTypeEntity keeps its id as a long, so moving a value
     * between the two needs parsing in one direction and formatting in the other.
     */
    public PermissionManageFunctionEntity(String permissionid, String permissionname, int gorupCode) {
        this.permissionid = permissionid;
        this.permissionname = permissionname;
        this.gorupCode = gorupCode;
    }

    public String getPermissionid() {
        return permissionid;
    }

    public void setPermissionid(String permissionid) {
        this.permissionid = permissionid;
    }

    public String getPermissionname() {
        return permissionname;
    }

    public void setPermissionname(String permissionname) {
        this.permissionname = permissionname;
    }

    public int getGorupCode() {
        return gorupCode;
    }

    public void setGorupCode(int gorupCode) {
        this.gorupCode = gorupCode;
    }

    public List<PermissionAccountEntity> getClist() {
        return clist;
    }

    public void setClist(List<PermissionAccountEntity> clist) {
        this.clist = clist;
    }


}
