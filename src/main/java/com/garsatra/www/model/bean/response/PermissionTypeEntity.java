/*
 * Holds one entry with long ids for itself and its group, a name for each, and a boolean choosed
 * flag that a caller can change through setChoosed.
 */
package com.garsatra.www.model.bean.response;

public class PermissionTypeEntity {

    private long permissionid;
    private String permissionname;
    private long permngroup;
    private String permngroupname;
    /**
     * Defaults to false, so a new instance reports false from isChoosed until setChoosed(true) is
     * called.
     */
    private boolean choosed;

    public long getPermissionid() {
        return permissionid;
    }

    public void setPermissionid(long permissionid) {
        this.permissionid = permissionid;
    }

    public String getPermissionname() {
        return permissionname;
    }

    public void setPermissionname(String permissionname) {
        this.permissionname = permissionname;
    }

    public long getPermngroup() {
        return permngroup;
    }

    public void setPermngroup(long permngroup) {
        this.permngroup = permngroup;
    }

    public String getPermngroupname() {
        return permngroupname;
    }

    public void setPermngroupname(String permngroupname) {
        this.permngroupname = permngroupname;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
