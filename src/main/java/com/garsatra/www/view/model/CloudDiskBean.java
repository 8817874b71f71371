package com.garsatra.www.view.model;

/** A file row of the cloud disk tab. */
public class CloudDiskBean {
    private final String name, owner, time, size;

    public CloudDiskBean(String name, String owner, String time, String size) {
        this.name = name;
        this.owner = owner;
        this.time = time;
        this.size = size;
    }
}
