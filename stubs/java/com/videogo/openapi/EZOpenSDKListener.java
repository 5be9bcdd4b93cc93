// Stand-in for the EZVIZ Open SDK listener holder: the record-download callback the screens implement.
package com.videogo.openapi;

public class EZOpenSDKListener {

    public enum EZStreamDownloadError {
        ERROR_EZSTREAM_DOWNLOAD_START, ERROR_EZSTREAM_DOWNLOAD_STOP
    }

    public interface EZStreamDownloadCallback {
        void onSuccess(String filepath);

        void onError(EZStreamDownloadError code);
    }
}
