package com.priveno.vorporate.models;

/**
 * An entry of a reservation's questions list; the app reads none of its keys.
 */
public class Question {
}
