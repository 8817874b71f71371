/*
 * Item for a sectioned list with two constructors. One builds a department header row that carries
 * only its title; the other builds a person row with id, name, position, picture URL and a
 * selection flag that setSelect can toggle.
 */
package com.garsatra.www.view.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/** A person (or department header) of the attendance participant picker. */
public class ParticipateInAttendanceBean extends SectionEntity<String> {
    private String id;
    private String name;
    private String positionName;
    private String url;
    private boolean select;

    public ParticipateInAttendanceBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ParticipateInAttendanceBean(String id, String name, String positionName, String url, boolean select) {
        // SectionEntity's single-value constructor marks the row as a non-header and keeps the id
        // as its value.
        super(id);
        this.id = id;
        this.name = name;
        this.positionName = positionName;
        this.url = url;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getUrl() {
        return url;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
