/*
 * Session entry whose constructor sets every field and which has no setters. isSection returning
 * false tells the flow list to draw it as an item row instead of an EventSection header.
 */
package com.priveno.vorporate.models;

/**
 * One session of an event's flow; also the item row of the flow list.
 */
public class EventItem implements EventModel {

    String title;
    String speakerName;
    String speakerTitle;
    /**
     * Start and end times are kept as text, exactly as received, with no parsing.
     */
    String startTime;
    String endTime;

    public EventItem(String title, String speakerName, String speakerTitle, String startTime, String endTime) {
        this.title = title;
        this.speakerName = speakerName;
        this.speakerTitle = speakerTitle;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    public String getTitle() {
        return title;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public String getSpeakerTitle() {
        return speakerTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
