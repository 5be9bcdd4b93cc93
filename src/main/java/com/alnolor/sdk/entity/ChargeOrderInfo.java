/*
 * Holds the two string status codes returned when a package is ordered; both stay null until set.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 购买套餐的下单结果
 */
public class ChargeOrderInfo implements Serializable {
    private String returnCode;
    private String resultCode;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
