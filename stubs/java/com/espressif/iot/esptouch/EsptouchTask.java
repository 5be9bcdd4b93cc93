// Stand-in for EspTouch's EsptouchTask: sends nothing, so no device answers; the result says failed (or cancelled).
package com.espressif.iot.esptouch;

import android.content.Context;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {
    private volatile boolean interrupted;

    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        // No device ever answers, so the listener is never called.
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        return Collections.<IEsptouchResult>singletonList(new Result(interrupted));
    }

    @Override
    public void interrupt() {
        interrupted = true;
    }

    private static final class Result implements IEsptouchResult {
        private final boolean cancelled;

        Result(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public String getBssid() {
            return null;
        }

        @Override
        public InetAddress getInetAddress() {
            return null;
        }
    }
}
