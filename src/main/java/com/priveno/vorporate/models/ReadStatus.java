/*
 * Carries the single success flag that RestApi returns for read, like and unlike requests.
 */
package com.priveno.vorporate.models;

public class ReadStatus {

    boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
