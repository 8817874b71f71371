/*
 * Carries one page of meeting bookings and a page count. Each ListBean row has an order code, a
 * total price, a status, the room name and address, booking times, two image fields and a
 * countTime value.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/** A page of my meeting bookings (api/meeting/mylist). */
public class MeetingRoomOrderListBean {
    /**
     * pages defaults to 0 when absent, while list stays null.
     */
    private int pages;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String ordercd;
        private String totalprice;
        private String status;
        private String conferencename;
        private String address;
        private String bookingtime;
        /**
         * bookingtime, bookingstarttime and bookingendtime are separate texts; nothing here checks
         * that the start comes before the end.
         */
        private String bookingstarttime;
        private String bookingendtime;
        private String bigimg;
        /**
         * small and bigimg are held as two independent Strings.
         */
        private String small;
        /**
         * countTime is stored as given; no duration is computed here from the start and end
         * fields.
         */
        private String countTime;

        public String getOrdercd() {
            return ordercd;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getStatus() {
            return status;
        }

        public String getConferencename() {
            return conferencename;
        }

        public String getAddress() {
            return address;
        }

        public String getBookingtime() {
            return bookingtime;
        }

        public String getBookingstarttime() {
            return bookingstarttime;
        }

        public String getBookingendtime() {
            return bookingendtime;
        }

        public String getBigimg() {
            return bigimg;
        }

        public String getSmall() {
            return small;
        }

        public String getCountTime() {
            return countTime;
        }
    }
}
