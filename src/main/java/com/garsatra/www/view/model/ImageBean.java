package com.garsatra.www.view.model;

import java.io.Serializable;

/** One picture of a post; the name "添加" marks the add tile. */
public class ImageBean implements Serializable {
    private String imageurl;
    private String name;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
