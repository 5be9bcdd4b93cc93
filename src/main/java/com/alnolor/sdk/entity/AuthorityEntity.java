/*
 * Holds a device share permission, its type and share time, and renders it as the JSON text form
 * documented on the getter.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 设备分享权限, type为权限类型, shareTime为分享时间(秒)
 */
public class AuthorityEntity implements Serializable {
    private int type;
    private long shareTime;

    public AuthorityEntity() {
    }

    /**
     * shareTime stays 0 with this constructor.
     */
    public AuthorityEntity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getShareTime() {
        return shareTime;
    }

    public void setShareTime(long shareTime) {
        this.shareTime = shareTime;
    }

    /** 服务端保存的权限描述, 如 {"type":"0","shareTime":"1600000000"} */
    public String getJsonStrAuthorityDescription() {
        // Builds the JSON by string concatenation and quotes both numbers as strings, so type 2
        // and shareTime 60 give {"type":"2","shareTime":"60"}.
        return "{\"type\":\"" + type + "\",\"shareTime\":\"" + shareTime + "\"}";
    }
}
