package com.priveno.vorporate.models;

/**
 * Field names match the response keys; the same fields travel as JSON between screens and in the
 * liked and faved lists.
 */
public class NewsItem {

    /**
     * Liked and faved items are matched on this id alone, never on their other fields.
     */
    int id;
    String shortText;
    String richText;
    String imageUrl;

    public int getId() {
        return id;
    }

    public String getShortText() {
        return shortText;
    }

    public String getRichText() {
        return richText;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
