/*
 * Plain data holder filled by Gson. Each getter returns the field itself, so any list is shared
 * with the caller, and a key missing from the JSON leaves its field null.
 */
package com.priveno.vorporate.models;

import java.util.ArrayList;

/**
 * Field names match the response keys; the whole event travels as JSON to its detail screen.
 */
public class Event {

    String image;
    String title;
    String date;
    String time;
    String place;
    String details;
    String applicationUrl;
    /**
     * The event's flow sections, each an EventDay holding its sessions.
     */
    ArrayList<EventDay> eventFlow;
    ArrayList<EventSpeaker> speakers;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getPlace() {
        return place;
    }

    public String getDetails() {
        return details;
    }

    public String getApplicationUrl() {
        return applicationUrl;
    }

    public ArrayList<EventDay> getEventFlow() {
        return eventFlow;
    }

    public ArrayList<EventSpeaker> getSpeakers() {
        return speakers;
    }
}
