/*
 * Wraps one byte array; the getter returns the same array reference, so a caller's edits change
 * this event's bytes.
 */
package com.android.autohome.feature.home.ywl.event;

public class YwlSend07Event {
    private byte[] concatenate;

    public YwlSend07Event(byte[] concatenate) {
        this.concatenate = concatenate;
    }

    public byte[] getConcatenate() {
        return concatenate;
    }

    public void setConcatenate(byte[] concatenate) {
        this.concatenate = concatenate;
    }
}
