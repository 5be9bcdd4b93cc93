/*
 * Holds the server record of a scanned handle: a string status and message, the remaining count, a
 * secret key, the SN and ID codes, and the customer and product numbers and names. Unlike the
 * other reply beans, status is a String and there is no nested result: every field sits at top
 * level. The whole object is Serializable, and since no serialVersionUID is declared, changing the
 * field set breaks reading back copies serialized earlier.
 */
package com.android.autohome.feature.buy.bean;

import java.io.Serializable;

/**
 * Server record of a scanned handle (programmer); surplusCount -2 means not registered.
 */
public class Bean_SCAN_Handle implements Serializable {
    /**
     * status is a String here, so any check of it is a text comparison, not an int one.
     */
    private String status;
    private String message;
    /**
     * A primitive int, so a record that never sets it reads 0, which can't be told apart from a
     * real count of zero.
     */
    private int surplusCount;
    /**
     * secretKey is kept as a plain field, so it goes along whenever the object is serialized.
     */
    private String secretKey;
    private String snCode;
    private String idCode;
    private String customerNo;
    private String customerName;
    private String productCode;
    private String productName;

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

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
