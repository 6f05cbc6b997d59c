package com.priveno.vorporate.models;

import java.util.ArrayList;

/**
 * One titled section of an event's flow with its items.
 */
public class EventDay {

    String title;
    /**
     * Null when the response has no items key.
     */
    ArrayList<EventItem> items;

    public String getTitle() {
        return title;
    }

    public ArrayList<EventItem> getItems() {
        return items;
    }
}
