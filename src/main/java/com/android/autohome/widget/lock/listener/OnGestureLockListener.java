package com.android.autohome.widget.lock.listener;

/**
 * Events of a GestureLockView. The gesture is the digits of the points touched, in order; the
 * points are numbered 0..8, row by row from the top left.
 */
public interface OnGestureLockListener {
    /** The first point of a new gesture was touched. */
    void onStarted();

    /** A point was added; progress is the gesture so far. */
    void onProgress(String progress);

    /** The finger was lifted after touching at least one point. */
    void onComplete(String gesture);
}
