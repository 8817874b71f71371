/*
 * Describes one room in detail: a daily opening range in starttime and endtime, and a list of
 * ReservedBean spans already booked.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/** A meeting room with its opening hours and booked times (api/meeting/detail). */
public class MeetingRoomDetilBean {
    private String id;
    private String name;
    private String address;
    private String price;
    private String bigimg;
    private String starttime;
    private String endtime;
    /**
     * Testing a slot for a clash means checking it against every span. For example, a slot from 10
     * to 11 overlaps a booked span from 10:30 to 12 because each starts before the other ends.
     */
    private List<ReservedBean> reserved;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getBigimg() {
        return bigimg;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public List<ReservedBean> getReserved() {
        return reserved;
    }

    public static class ReservedBean {
        private String bookingstarttime;
        private String bookingendtime;

        public String getBookingstarttime() {
            return bookingstarttime;
        }

        public String getBookingendtime() {
            return bookingendtime;
        }
    }
}
