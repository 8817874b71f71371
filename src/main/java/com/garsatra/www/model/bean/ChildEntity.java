package com.garsatra.www.model.bean;

/** A child row of the expandable list: account ids, state and time. */
public class ChildEntity {
    private String id;
    private String statu;
    private String time;

    public ChildEntity(String id, String statu, String time) {
        this.id = id;
        this.statu = statu;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getStatu() {
        return statu;
    }

    public String getTime() {
        return time;
    }
}
