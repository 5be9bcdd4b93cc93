/*
 * Saves a captured bitmap as a full-quality JPEG and reports every failure as an InnerException.
 */
package com.android.autohome.widget.yingshi;

import android.graphics.Bitmap;

import com.videogo.exception.InnerException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EZUtils {

    /** Writes the capture as a JPEG file at path, creating its folders. */
    public static void saveCapturePictrue(String path, Bitmap bitmap) throws InnerException {
        // Null input, an uncreatable folder and a failed write each throw, so the caller sees the
        // error rather than a missing file.
        if (path == null || bitmap == null) {
            throw new InnerException("no picture or path", 400002);
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new InnerException("cannot create " + dir, 400003);
        }
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new InnerException("cannot write " + path, 400003);
        }
    }
}
