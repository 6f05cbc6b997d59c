/*
 * Holds one contact record, as returned by RestApi.getContact, in plain fields with a getter and a
 * setter for each. No field is computed or checked: dates stay as strings, and the questions list
 * is handed over by reference. There is no constructor, so ints start at 0 and references at null
 * until they are set.
 */
package com.priveno.vorporate.models;

import java.util.ArrayList;

public class Contact {
    /**
     * The three ids stay at 0 when never set, which cannot be told apart from a real id of 0.
     */
    int reservationID;
    int eventID;
    int layoutID;
    /**
     * creationDate and entryDate are kept as raw text, and any parsing is up to the caller.
     */
    String creationDate;
    String verificationPNR;
    String status;
    String entryDate;
    String attendeeName;
    /**
     * Both phone number fields are stored as given, and nothing here converts one into the other.
     */
    String attendeeMsisdnRaw;
    String attendeeMsisdnClean;
    String attendeeMail;
    ArrayList<Question> questions;

    public int getReservationID() {
        return reservationID;
    }

    public void setReservationID(int reservationID) {
        this.reservationID = reservationID;
    }

    public int getEventID() {
        return eventID;
    }

    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    public int getLayoutID() {
        return layoutID;
    }

    public void setLayoutID(int layoutID) {
        this.layoutID = layoutID;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getVerificationPNR() {
        return verificationPNR;
    }

    public void setVerificationPNR(String verificationPNR) {
        this.verificationPNR = verificationPNR;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getAttendeeName() {
        return attendeeName;
    }

    public void setAttendeeName(String attendeeName) {
        this.attendeeName = attendeeName;
    }

    public String getAttendeeMsisdnRaw() {
        return attendeeMsisdnRaw;
    }

    public void setAttendeeMsisdnRaw(String attendeeMsisdnRaw) {
        this.attendeeMsisdnRaw = attendeeMsisdnRaw;
    }

    public String getAttendeeMsisdnClean() {
        return attendeeMsisdnClean;
    }

    public void setAttendeeMsisdnClean(String attendeeMsisdnClean) {
        this.attendeeMsisdnClean = attendeeMsisdnClean;
    }

    public String getAttendeeMail() {
        return attendeeMail;
    }

    public void setAttendeeMail(String attendeeMail) {
        this.attendeeMail = attendeeMail;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this object.
     * It is null until set.
     */
    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }
}
