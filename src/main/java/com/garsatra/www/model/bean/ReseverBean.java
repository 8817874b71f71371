/*
 * Holds one path_word string, null until set; accessor names keep the underscore.
 */
package com.garsatra.www.model.bean;

public class ReseverBean {
    private String path_word;

    public String getPath_word() {
        return path_word;
    }

    public void setPath_word(String path_word) {
        this.path_word = path_word;
    }
}
