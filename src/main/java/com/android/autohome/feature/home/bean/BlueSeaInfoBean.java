/*
 * Plain mutable holder of six String values with no logic. Every field starts null and changes
 * only through its setter. It has no annotations and does not implement Serializable, unlike the
 * response beans beside it, so Java serialization cannot carry it.
 */
package com.android.autohome.feature.home.bean;

public class BlueSeaInfoBean {
    private String snCode;
    private String secretKey;
    private String idCode;

    private String lianbaId;
    /**
     * status is a String here, whereas the paged response beans in this package keep their
     * top-level status as an int.
     */
    private String status;
    private String message;

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getLianbaId() {
        return lianbaId;
    }

    public void setLianbaId(String lianbaId) {
        this.lianbaId = lianbaId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
