package com.android.autohome.widget.lock.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;

public class BitmapUtil {

    /** Adds a copy of the bitmap to the phone's picture album; returns its uri, or null. */
    public String SaveToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "IMG_" + System.currentTimeMillis(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The picture in the file, or null if it is missing or cannot be decoded. */
    public static Bitmap openImage(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
