package com.garsatra.www.model.bean;

/**
 * Holds a single ticket String, which is null until it is filled.
 */
public class NewTicketBean {
    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
