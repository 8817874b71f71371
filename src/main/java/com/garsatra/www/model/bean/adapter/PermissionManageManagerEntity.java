/*
 * Gson fills this account row together with its permission list. choosed is the only field with a
 * setter, so selection state is written from outside.
 */
package com.garsatra.www.model.bean.adapter;

import java.util.List;

/**
 * An account with the permissions it holds (m.public.queryManagerauthorityList).
 */
public class PermissionManageManagerEntity {
    private String accountid;
    private String name;
    private String headimg;
    private List<PermissionItemEntity> clist;
    /**
     * Not read from the JSON key set shown here; it is false until setChoosed changes it.
     */
    private boolean choosed;

    public String getAccountid() {
        return accountid;
    }

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public List<PermissionItemEntity> getClist() {
        return clist;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
