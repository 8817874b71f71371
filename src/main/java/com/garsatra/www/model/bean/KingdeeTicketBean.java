package com.garsatra.www.model.bean;

/**
 * Holds a single ticket String, which has no setter.
 */
public class KingdeeTicketBean {
    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
