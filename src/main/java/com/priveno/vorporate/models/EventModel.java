/*
 * Lets event list entries report whether each one is a section.
 */
package com.priveno.vorporate.models;

public interface EventModel {
    public boolean isSection();
}
