// Stand-in for the EZVIZ Open SDK media scanner helper (com.videogo.util.MediaScanner), on MediaScannerConnection.
package com.videogo.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScanner {
    private final Context context;

    public MediaScanner(Context context) {
        this.context = context;
    }

    public void scanFile(String path, String type) {
        String mime = "jpg".equalsIgnoreCase(type) ? "image/jpeg" : "video/" + type;
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, new String[]{mime}, null);
    }
}
