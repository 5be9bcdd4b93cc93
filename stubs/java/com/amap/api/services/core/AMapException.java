// Stand-in for the AMap (Gaode) search SDK: search error with its code.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_INVALID_PARAMETER = 1101;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
