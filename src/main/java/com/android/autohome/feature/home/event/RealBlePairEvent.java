/*
 * Value holder for three strings: comm, remoteNum and status, set together by the constructor.
 */
package com.android.autohome.feature.home.event;

public class RealBlePairEvent {
    private String comm;
    private String remoteNum;
    private String status;

    /**
     * Argument order is comm, remoteNum, status. All three are String, so callers must keep that
     * order; the compiler will not catch a swap.
     */
    public RealBlePairEvent(String comm, String remoteNum, String status) {
        this.comm = comm;
        this.remoteNum = remoteNum;
        this.status = status;
    }

    public String getComm() {
        return comm;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getRemoteNum() {
        return remoteNum;
    }

    public void setRemoteNum(String remoteNum) {
        this.remoteNum = remoteNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
