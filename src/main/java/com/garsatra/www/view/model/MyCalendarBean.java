package com.garsatra.www.view.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A calendar cell: day number, attendance type (cell colour) and item type (0 blank, 1 day). */
public class MyCalendarBean implements MultiItemEntity {
    private String number;
    private int type;
    private int itemType;

    public MyCalendarBean(String number, int type, int itemType) {
        this.number = number;
        this.type = type;
        this.itemType = itemType;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
