package com.priveno.vorporate.models;

/**
 * Header row of the flow list, titled after its EventDay.
 */
public class EventSection implements EventModel {

    String title;

    public EventSection(String title) {
        this.title = title;
    }

    @Override
    public boolean isSection() {
        // True marks the header row of a flow section.
        return true;
    }

    public String getTitle() {
        return title;
    }
}
