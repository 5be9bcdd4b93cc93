/*
 * Lifecycle callbacks in four pairs (start, pause, resume, stop), each with a no-argument success
 * method and a failure method that receives an ALNOLORException.
 */
package com.alnolor.client;

import com.alnolor.client.exceptions.ALNOLORException;

/**
 * 物联网客户端生命周期回调
 */
public interface ALNOLORClientStateListener {
    void onStarted();

    void onStartFailure(ALNOLORException e);

    void onPaused();

    void onPauseFailure(ALNOLORException e);

    void onResumed();

    void onResumeFailure(ALNOLORException e);

    void onStopped();

    void onStopFailure(ALNOLORException e);
}
