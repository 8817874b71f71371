/*
 * Names a group of BusinessOrderItemEntity rows and reports its own item type to a multi-type list
 * adapter.
 */
package com.garsatra.www.model.bean.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BusinessOrderModuleEntity implements MultiItemEntity {

    /**
     * Starts at 0, so getItemType returns 0 unless setItemFromType is called; there is no other
     * getter for it.
     */
    private int itemFromType = 0;
    private String moduleName;

    /**
     * Raw type, so getItemVaule on these items returns Object and callers must cast it.
     */
    private List<BusinessOrderItemEntity> items;

    public BusinessOrderModuleEntity(String moduleName, List<BusinessOrderItemEntity> items) {
        this.moduleName = moduleName;
        this.items = items;
    }

    public void setItemFromType(int itemFromType) {
        this.itemFromType = itemFromType;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public List<BusinessOrderItemEntity> getItems() {
        return items;
    }

    public void setItems(List<BusinessOrderItemEntity> items) {
        this.items = items;
    }

    @Override
    public int getItemType() {
        return itemFromType;
    }
}
