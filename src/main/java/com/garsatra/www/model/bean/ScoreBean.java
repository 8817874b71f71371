package com.garsatra.www.model.bean;

/** One option of a score question. */
public class ScoreBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
