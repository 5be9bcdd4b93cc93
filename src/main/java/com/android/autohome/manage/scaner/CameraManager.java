/*
 * Drives the back camera for code scanning. init stores one shared instance, and openDriver opens
 * and configures the camera once, then starts the preview; requestPreviewFrame hands one NV21
 * frame at a time to a Handler, and buildLuminanceSource turns that frame into the upright,
 * cropped image the decoder reads. closeDriver releases everything, so the next openDriver
 * configures from scratch. The camera, its chosen resolution and the previewing flag are shared by
 * these calls, and the static frame size is read again on every build.
 */
package com.android.autohome.manage.scaner;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for the scan screen, shows its preview in portrait and hands single
 * preview frames to the decoder. FRAME_WIDTH/FRAME_HEIGHT are the scan box in preview pixels
 * (portrait), set by the screen once it knows its layout.
 */
public class CameraManager {
    /**
     * Zero or less means no crop on that side: the full portrait width or height is used.
     */
    public static int FRAME_WIDTH = 0;
    public static int FRAME_HEIGHT = 0;

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;

    private CameraManager(Context context) {
        // The application context is stored instead of the passed one, so the long-lived singleton
        // is not tied to a single screen.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call creates the instance; get returns null until init has run.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open takes the first back-facing camera and returns null when the device has
            // none, hence the check.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = pickPreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // The size is read back because the camera may not take the requested one;
            // cameraResolution then matches the frames it really delivers.
            Camera.Size used = camera.getParameters().getPreviewSize();
            cameraResolution = new Point(used.width, used.height);
            // Only the on-screen preview is turned for portrait; frame bytes stay landscape, which
            // is why buildLuminanceSource rotates them itself.
            camera.setDisplayOrientation(90);
        }
        // Runs on every call, so a new surface is attached even when the camera is already open.
        camera.setPreviewDisplay(holder);
        if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // Cleared first so that a pending frame callback cannot fire into a released camera.
            camera.setOneShotPreviewCallback(null);
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * Preview size as the camera reports it (landscape: x is the long side).
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    /**
     * Sends the next preview frame to handler as message what (obj = NV21 bytes, arg1/arg2 =
     * width/height).
     */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // One-shot callback: each decode cycle must ask again, so only one frame is requested
            // at a time.
            camera.setOneShotPreviewCallback((data, cam) -> {
                if (cameraResolution != null) {
                    handler.obtainMessage(what, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                }
            });
        }
    }

    /**
     * Turns a landscape frame upright and cuts out the centred scan box.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates 90 degrees clockwise over the luminance plane only: source (x, y) lands
                // at row x, column height-1-y. Example: width 4, height 2 sends pixel (0,0) to
                // index 1 and pixel (0,1) to index 0.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int portraitWidth = height;
        int portraitHeight = width;
        // Example: a 1920x1080 frame becomes 1080 wide and 1920 tall; a FRAME_WIDTH of 600 gives
        // left = (1080-600)/2 = 240.
        int frameWidth = FRAME_WIDTH > 0 ? Math.min(FRAME_WIDTH, portraitWidth) : portraitWidth;
        int frameHeight = FRAME_HEIGHT > 0 ? Math.min(FRAME_HEIGHT, portraitHeight) : portraitHeight;
        int left = (portraitWidth - frameWidth) / 2;
        int top = (portraitHeight - frameHeight) / 2;
        return new PlanarYUVLuminanceSource(rotated, portraitWidth, portraitHeight, left, top,
                frameWidth, frameHeight, false);
    }

    private Camera.Size pickPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Only pixel count is compared, not aspect: the size whose area is nearest the screen's
        // area wins, and on a tie the earlier size is kept.
        Point screen = new Point(context.getResources().getDisplayMetrics().heightPixels,
                context.getResources().getDisplayMetrics().widthPixels);
        Camera.Size best = sizes.get(0);
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            long diff = Math.abs((long) size.width * size.height - (long) screen.x * screen.y);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
