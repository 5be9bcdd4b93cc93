package com.android.autohome.receiver.bean;

/**
 * The "extra" of a push message: its type ("share_camera", "share_lianba", "operation_lianba") and the device it is about.
 */
public class PushBean {
    private String type;
    private String lianbaKeyHash;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLianbaKeyHash() {
        return lianbaKeyHash;
    }

    public void setLianbaKeyHash(String lianbaKeyHash) {
        this.lianbaKeyHash = lianbaKeyHash;
    }
}
