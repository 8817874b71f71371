/*
 * Group row data for an expandable list; only the open flag can change after construction.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.bean.ChildEntity;

import java.util.ArrayList;

/** A group of the expandable list: its header, whether it is open, its children. */
public class ExpandableGroupEntity {
    private String header;
    private boolean expand;
    private ArrayList<ChildEntity> children;

    public ExpandableGroupEntity(String header, boolean expand, ArrayList<ChildEntity> children) {
        this.header = header;
        this.expand = expand;
        this.children = children;
    }

    public String getHeader() {
        return header;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Returns the very list given to the constructor, not a copy, so any change to it shows up in
     * the group.
     */
    public ArrayList<ChildEntity> getChildren() {
        return children;
    }
}
