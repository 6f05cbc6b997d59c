/*
 * Holds one notification's text, its only field, read through getText.
 */
package com.priveno.vorporate.models;

public class Notification {

    String text;

    public String getText() {
        return text;
    }
}
