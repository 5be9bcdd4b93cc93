// Stand-in for the EZVIZ Open SDK player exception.
package com.videogo.exception;

public class PlaySDKException extends BaseException {
    public PlaySDKException(String message, int errorCode) {
        super(message, errorCode);
    }
}
