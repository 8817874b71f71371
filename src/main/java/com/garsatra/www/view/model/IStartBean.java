/*
 * Item for a sectioned list. The same constructor builds both header rows and normal rows:
 * isHeader decides the role, header is the title text, and the other fields describe a normal
 * entry.
 */
package com.garsatra.www.view.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/** A row (or section header) of the approval lists. */
public class IStartBean extends SectionEntity<String> {
    private String content;
    private String time;
    private String type;
    private String id;
    private int isshow;

    public IStartBean(boolean isHeader, String header, String content, String time, String type, String id, int isshow) {
        // SectionEntity keeps isHeader and header, which the sectioned adapter reads to choose the
        // header layout over the item layout.
        super(isHeader, header);
        this.content = content;
        this.time = time;
        this.type = type;
        this.id = id;
        this.isshow = isshow;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public int getIsshow() {
        return isshow;
    }
}
