// Stand-in for the mylhyl zxing scanner library (com.mylhyl.zxing.scanner): no camera here, so a plain view that decodes (zxing core) the frames or bitmaps handed to it while resumed and reports the text through the listener; after a hit it waits for restartPreviewAfterDelay.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.mylhyl.zxing.scanner.decode.QRDecode;

public class ScannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScannerCompletionListener listener;
    private ScannerOptions options = new ScannerOptions.Builder().build();
    private boolean resumed;
    private boolean decoding = true;
    private boolean lightOn;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void restartPreviewAfterDelay(long delayMs) {
        handler.postDelayed(() -> decoding = true, delayMs);
    }

    public void toggleLight(boolean on) {
        lightOn = on;
    }

    public boolean isLightOn() {
        return lightOn;
    }

    /** Decodes a camera preview frame (NV21 / YUV luminance first). */
    public boolean decodeFrame(byte[] yuv, int width, int height) {
        return report(QRDecode.decode(new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false),
                options.getScanMode()), null);
    }

    /** Decodes a picture as if the camera saw it. */
    public boolean decodeBitmap(Bitmap bitmap) {
        return report(QRDecode.decode(bitmap, options.getScanMode()), bitmap);
    }

    private boolean report(Result result, Bitmap barcode) {
        if (!resumed || !decoding || result == null) {
            return false;
        }
        decoding = false;
        if (listener != null) {
            listener.onScannerCompletion(result, ResultParser.parseResult(result), barcode);
        }
        return true;
    }
}
