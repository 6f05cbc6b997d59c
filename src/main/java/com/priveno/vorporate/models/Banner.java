package com.priveno.vorporate.models;

/**
 * One image of the main screen's header pager.
 */
public class Banner {

    /**
     * Filled by Gson from the imageUrl key; there is no setter.
     */
    String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
