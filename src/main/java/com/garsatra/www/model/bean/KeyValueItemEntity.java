/*
 * Pairs a label with a value fixed at construction. The optional rightValue can only be added
 * later through its setter.
 */
package com.garsatra.www.model.bean;

/** A label/value row of the order screens, with an optional right-hand value. */
public class KeyValueItemEntity {
    private String itemName;
    private String itemValue;
    /**
     * Stays null unless setRightValue is called, so readers must allow for null.
     */
    private String rightValue;

    public KeyValueItemEntity(String itemName, String itemValue) {
        this.itemName = itemName;
        this.itemValue = itemValue;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getRightValue() {
        return rightValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }
}
