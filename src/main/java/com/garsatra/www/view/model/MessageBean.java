package com.garsatra.www.view.model;

/**
 * One row of the message list: icon, title, text, time and read state ("0" unread, "1" read).
 */
public class MessageBean {
    public int ResId;
    public String title;
    public String detail;
    private final String time;
    private final String dotType;

    public MessageBean(int ResId, String title, String detail, String time, String dotType) {
        this.ResId = ResId;
        this.title = title;
        this.detail = detail;
        this.time = time;
        this.dotType = dotType;
    }

    public String getTime() {
        return time;
    }

    public String getDotType() {
        return dotType;
    }
}
