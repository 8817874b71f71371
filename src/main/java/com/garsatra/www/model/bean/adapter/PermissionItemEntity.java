package com.garsatra.www.model.bean.adapter;

/**
 * A permission an account holds (clist of m.public.queryManagerauthorityList). The same JSON as
 * PermissionTypeEntity, but the list screens keep the id as text.
 */
public class PermissionItemEntity {
    private String permissionid;
    private String permissionname;

    public String getPermissionid() {
        return permissionid;
    }

    public String getPermissionname() {
        return permissionname;
    }
}
