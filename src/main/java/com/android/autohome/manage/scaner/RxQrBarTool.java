/*
 * Decodes a barcode or QR code from a still Bitmap using zxing. decodeFromPhoto halves the image
 * with zoomBitmap and recycles the caller's bitmap. It limits the reader to the 1D product and
 * industrial formats plus QR and Data Matrix, then returns the Result. It returns null when the
 * input is null or when decoding fails.
 */
package com.android.autohome.manage.scaner;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.Vector;

public class RxQrBarTool {
    public static Result decodeFromPhoto(Bitmap bitmap) {
        if (null != bitmap) {
            // Example: a 1000x800 photo becomes 500x400; integer division drops any odd remainder.
            Bitmap smallBitmap = zoomBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            // The caller's bitmap is recycled here, so it must not be drawn or reused after this
            // call; only the scaled copy is decoded.
            bitmap.recycle();
            bitmap = smallBitmap;
            MultiFormatReader reader = new MultiFormatReader();
            Hashtable<DecodeHintType, Object> hints = new Hashtable(2);
            Vector decodeFormats = new Vector();
            // decodeFormats was just created empty, so this block always runs and fills it with
            // the fixed list of formats.
            if (decodeFormats.isEmpty()) {
                decodeFormats = new Vector();
                Vector PRODUCT_FORMATS = new Vector(5);
                PRODUCT_FORMATS.add(BarcodeFormat.UPC_A);
                PRODUCT_FORMATS.add(BarcodeFormat.UPC_E);
                PRODUCT_FORMATS.add(BarcodeFormat.EAN_13);
                PRODUCT_FORMATS.add(BarcodeFormat.EAN_8);
                Vector ONE_D_FORMATS = new Vector(PRODUCT_FORMATS.size() + 4);
                ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
                ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
                ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
                ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
                ONE_D_FORMATS.add(BarcodeFormat.ITF);
                Vector QR_CODE_FORMATS = new Vector(1);
                QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);
                Vector DATA_MATRIX_FORMATS = new Vector(1);
                DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);
                decodeFormats.addAll(ONE_D_FORMATS);
                decodeFormats.addAll(QR_CODE_FORMATS);
                decodeFormats.addAll(DATA_MATRIX_FORMATS);
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
            reader.setHints(hints);
            try {
                // Decode failures, including the case where no code is found, are caught below and
                // printed, so the method returns null instead of throwing.
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 传入需要缩小或者放大的宽高，对图片进行处理
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int destWidth, int destHeight) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // Separate width and height scales allow non-uniform resizing; a width of 1000 scaled to
        // 500 gives 0.5.
        float widthScale = (float) destWidth / srcWidth;
        float heightScale = (float) destHeight / srcHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        // Passing true enables filtering for smoother scaled pixels; a new bitmap of about
        // destWidth by destHeight is returned, and the source bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
    }
}
