/*
 * Wraps one value of any type with an int item type that a multi-type list adapter reads through
 * getItemType to choose how to show it.
 */
package com.garsatra.www.model.bean.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BusinessOrderItemEntity<T> implements MultiItemEntity {
    //item type
    private int type;

    private T itemVaule;

    public BusinessOrderItemEntity(int type, T itemVaule) {
        this.type = type;
        this.itemVaule = itemVaule;
    }

    public T getItemVaule() {
        return itemVaule;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
