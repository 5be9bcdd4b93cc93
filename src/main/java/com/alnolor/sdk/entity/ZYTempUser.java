/*
 * Describes one temporary share by its share id and a free-text remark; neither is validated and
 * both start null.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 临时分享用户
 */
public class ZYTempUser implements Serializable {
    private String tempShareId;
    private String remark;

    public String getTempShareId() {
        return tempShareId;
    }

    public void setTempShareId(String tempShareId) {
        this.tempShareId = tempShareId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
