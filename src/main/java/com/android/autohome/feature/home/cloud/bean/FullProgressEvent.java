/*
 * Event object carrying one `int` progress value, fixed at construction and changeable through
 * `setProgress`.
 */
package com.android.autohome.feature.home.cloud.bean;

public class FullProgressEvent {

    private int progress;

    public FullProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
