/*
 * Describes one meeting room for a list: id, name, normal and maximum capacity, price, a large
 * image and label names.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/** A meeting room of the building (api/meeting/list). */
public class MeetingRoomBean {
    private String id;
    private String name;
    /**
     * Capacities and price are Strings, so comparisons or sums need parsing. labelsname stays null
     * when it is absent.
     */
    private String normalcapacity;
    private String maxcapacity;
    private String price;
    private String bigimg;
    private List<String> labelsname;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNormalcapacity() {
        return normalcapacity;
    }

    public String getMaxcapacity() {
        return maxcapacity;
    }

    public String getPrice() {
        return price;
    }

    public String getBigimg() {
        return bigimg;
    }

    public List<String> getLabelsname() {
        return labelsname;
    }
}
