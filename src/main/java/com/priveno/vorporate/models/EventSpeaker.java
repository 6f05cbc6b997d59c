/*
 * Holds a speaker's image, name and title as read from an event's speakers list; it has getters
 * only.
 */
package com.priveno.vorporate.models;

public class EventSpeaker {

    String image;
    String name;
    String title;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
