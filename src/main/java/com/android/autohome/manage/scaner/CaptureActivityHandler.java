/*
 * Runs the decode loop between the camera and the scan screen. CameraManager must be initialised
 * and previewing before construction, because the constructor starts a worker thread and at once
 * asks for the first frame. Each frame is decoded on that thread, and the outcome is posted back
 * to a main-thread handler. A miss requests the next frame, while a hit stops the loop and passes
 * the result to the activity. The running flag lets a first success or quitSynchronously drop any
 * result that arrives later.
 */
package com.android.autohome.manage.scaner;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.android.autohome.feature.home.camera.ez.EZCaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Runs the scan loop of EZCaptureActivity: a preview frame is decoded on a worker thread; a miss
 * asks for the next frame, a hit goes to the activity's handleDecode and stops the loop.
 */
public class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final EZCaptureActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running;

    public CaptureActivityHandler(EZCaptureActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only these five formats are tried on each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13));
        reader.setHints(hints);
        decodeThread = new HandlerThread("scan-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    // Runs on the worker thread, so the heavy decode stays off the main thread.
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        running = true;
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // RuntimeException is caught as well, so a bad frame or crop size counts only as a
            // miss and the loop keeps going.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    CameraManager.get().buildLuminanceSource(data, width, height))));
        } catch (ReaderException | RuntimeException e) {
            // No code in this frame.
        } finally {
            // The reader is cleared after every frame, hit or miss, because decodeWithState keeps
            // state between calls.
            reader.reset();
        }
        // Results go to the activity's handler when it has one; otherwise they go to this handler,
        // whose handleMessage drives the loop.
        Handler target = activity.getHandler() != null ? activity.getHandler() : this;
        if (result != null) {
            target.obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            target.sendEmptyMessage(DECODE_FAILED);
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Drops messages that arrive after a success or after quitSynchronously.
        if (!running) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            running = false;
            activity.handleDecode((Result) message.obj);
        } else if (message.what == DECODE_FAILED) {
            // A miss asks for exactly one more frame, so decoding stays one frame at a time.
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quitSynchronously() {
        running = false;
        decodeThread.quit();
        try {
            // Waits at most half a second for the worker to finish its current frame.
            decodeThread.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Removes results already queued so none of them reach the activity after quitting.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
