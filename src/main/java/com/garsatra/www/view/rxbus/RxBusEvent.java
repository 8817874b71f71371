package com.garsatra.www.view.rxbus;

/**
 * Event sent through RxBus: an id from EventKey and a text.
 */
public class RxBusEvent {
    private final int id;
    private final String name;

    public RxBusEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
