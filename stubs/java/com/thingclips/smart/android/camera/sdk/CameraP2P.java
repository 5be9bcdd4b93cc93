// Stand-in for the Tuya (Thing) IPC camera SDK P2P session: no camera, so no frames; connection, preview, talk,
// playback and local-record state is kept in memory and every call answers through its callback on the main looper.
package com.thingclips.smart.android.camera.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.thingclips.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.thingclips.smart.camera.middleware.p2p.IThingSmartCameraP2P;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class CameraP2P implements IThingSmartCameraP2P {
    private static final int ERR_NOT_CONNECTED = -3;
    private static final int ERR_IO = -20002;
    private static int nextSession = 1;

    private final String devId;
    private String features;
    private AbsP2pCameraListener listener;
    private int sessionId = -1;
    private int requestId;
    private boolean connected;
    private int clarity = 4;
    private int mute = 1;
    private String recordFile;

    CameraP2P(String devId) {
        this.devId = devId;
    }

    private void ok(OperationDelegateCallBack callBack, String data) {
        int request = ++requestId;
        int session = sessionId;
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(session, request, data));
        }
    }

    private void fail(OperationDelegateCallBack callBack, int errCode) {
        int request = ++requestId;
        int session = sessionId;
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onFailure(session, request, errCode));
        }
    }

    /** Runs the call when connected, else fails it as a closed session does. */
    private boolean needConnection(OperationDelegateCallBack callBack) {
        if (!connected) {
            fail(callBack, ERR_NOT_CONNECTED);
        }
        return connected;
    }

    /**
     * devId is ignored and the session always opens, and no status ever reaches the registered
     * listener; the SDK links to the named camera, can fail, and reports session changes to it.
     */
    @Override
    public void connect(String devId, OperationDelegateCallBack callBack) {
        synchronized (CameraP2P.class) {
            sessionId = nextSession++;
        }
        connected = true;
        ok(callBack, "");
    }

    @Override
    public void disconnect(OperationDelegateCallBack callBack) {
        connected = false;
        ok(callBack, "");
    }

    @Override
    public boolean isConnecting() {
        return connected;
    }

    @Override
    public void destroyP2P() {
        connected = false;
        listener = null;
    }

    /**
     * Empty here: the SDK attaches its video renderer to the given view.
     */
    @Override
    public void generateCameraView(Object view) {
    }

    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeOnP2PCameraListener() {
        listener = null;
    }

    @Override
    public void setDeviceFeatures(String features) {
        this.features = features;
    }

    @Override
    public void startPreview(OperationDelegateCallBack callBack) {
        startPreview(clarity, callBack);
    }

    @Override
    public void startPreview(int clarity, OperationDelegateCallBack callBack) {
        if (needConnection(callBack)) {
            this.clarity = clarity;
            ok(callBack, "");
        }
    }

    @Override
    public void stopPreview(OperationDelegateCallBack callBack) {
        ok(callBack, "");
    }

    @Override
    public void getVideoClarity(OperationDelegateCallBack callBack) {
        if (needConnection(callBack)) {
            ok(callBack, String.valueOf(clarity));
        }
    }

    @Override
    public void setVideoClarity(int clarity, OperationDelegateCallBack callBack) {
        if (needConnection(callBack)) {
            this.clarity = clarity;
            ok(callBack, String.valueOf(clarity));
        }
    }

    @Override
    public void setMute(int mute, OperationDelegateCallBack callBack) {
        this.mute = mute;
        ok(callBack, String.valueOf(mute));
    }

    @Override
    public void startAudioTalk(OperationDelegateCallBack callBack) {
        if (needConnection(callBack)) {
            ok(callBack, "");
        }
    }

    @Override
    public void stopAudioTalk(OperationDelegateCallBack callBack) {
        ok(callBack, "");
    }

    @Override
    public int sendAudioTalkData(byte[] data, int length) {
        return connected ? length : ERR_NOT_CONNECTED;
    }

    /** Saves a blank frame (there is no video) as the snapshot file the caller named. */
    @Override
    public void snapshot(String dir, String fileName, Context context, OperationDelegateCallBack callBack) {
        if (!needConnection(callBack)) {
            return;
        }
        File file = new File(dir, fileName);
        Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        try {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            ok(callBack, file.getPath());
        } catch (IOException | RuntimeException e) {
            fail(callBack, ERR_IO);
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Creates an empty file, and stopRecordLocalMp4 just hands back its path, so the result holds
     * no video, unlike the SDK, which writes the stream to an MP4.
     */
    @Override
    public void startRecordLocalMp4(String dir, String fileName, Context context, OperationDelegateCallBack callBack) {
        if (!needConnection(callBack)) {
            return;
        }
        File file = new File(dir, fileName);
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
            recordFile = file.getPath();
            ok(callBack, recordFile);
        } catch (IOException | RuntimeException e) {
            fail(callBack, ERR_IO);
        }
    }

    @Override
    public void stopRecordLocalMp4(OperationDelegateCallBack callBack) {
        if (recordFile == null) {
            fail(callBack, ERR_IO);
            return;
        }
        String path = recordFile;
        recordFile = null;
        ok(callBack, path);
    }

    /** The device has no recordings here. */
    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack) {
        if (needConnection(callBack)) {
            ok(callBack, "{\"count\":0,\"items\":[]}");
        }
    }

    /**
     * The time range is ignored and finishCallBack is never called, so playback never ends on its
     * own; the SDK reports the end of the slice through it.
     */
    @Override
    public void startPlayBack(int startTime, int stopTime, int playTime, OperationDelegateCallBack callBack,
                              OperationDelegateCallBack finishCallBack) {
        if (needConnection(callBack)) {
            ok(callBack, "");
        }
    }

    @Override
    public void pausePlayBack(OperationDelegateCallBack callBack) {
        ok(callBack, "");
    }

    @Override
    public void resumePlayBack(OperationDelegateCallBack callBack) {
        ok(callBack, "");
    }

    @Override
    public void stopPlayBack(OperationDelegateCallBack callBack) {
        ok(callBack, "");
    }
}
