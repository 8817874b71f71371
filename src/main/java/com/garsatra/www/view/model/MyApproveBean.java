/*
 * Mutable tile for a multi-type list. getItemType decides which layout the multi-item adapter
 * uses, while the name, picture and person id are set one by one through setters.
 */
package com.garsatra.www.view.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A person tile of the approver / CC rows (item type 0 = the "add" tile). */
public class MyApproveBean implements MultiItemEntity {
    private String imageIcon;
    /**
     * Defaults to 0, the add tile according to the class comment, until setItemType changes it.
     */
    private int itemType;
    private String name;
    private String peopleId;

    public String getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }
}
