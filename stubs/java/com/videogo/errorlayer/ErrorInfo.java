// Stand-in for the EZVIZ Open SDK error record (com.videogo.errorlayer.ErrorInfo): code and description only.
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String description;

    public ErrorInfo() {
    }

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}
