/*
 * Holds a typed list of items under a module name and a PermissionManageType, and exposes that
 * type's value as the item type a multi-type list adapter uses to pick a layout.
 */
package com.garsatra.www.model.bean.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garsatra.www.model.bean.PermissionManageType;

import java.util.List;

public class PermissionManageModuleEntity<T> implements MultiItemEntity {

    private PermissionManageType moudleType;
    private String moudleName;

    private List<T> items;

    public PermissionManageModuleEntity(PermissionManageType moudleType, String moudleName, List<T> items) {
        this.moudleType = moudleType;
        this.moudleName = moudleName;
        this.items = items;
    }

    public PermissionManageType getMoudleType() {
        return moudleType;
    }

    public void setMoudleType(PermissionManageType moudleType) {
        this.moudleType = moudleType;
    }

    public String getMoudleName() {
        return moudleName;
    }

    public void setMoudleName(String moudleName) {
        this.moudleName = moudleName;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Throws NullPointerException when moudleType is null, because it calls getValue on it; a
     * non-null type must be set through the constructor or setter before the adapter asks.
     */
    @Override
    public int getItemType() {
        return moudleType.getValue();
    }

    /**
     * Renders every item through the list's own toString, so the output grows with the list.
     */
    @Override
    public String toString() {
        return "PermissionManageModuleEntity{" +
                "moudleType=" + moudleType +
                ", moudleName='" + moudleName + '\'' +
                ", items=" + items +
                '}';
    }
}
