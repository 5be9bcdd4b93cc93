// Stand-in for the EZVIZ Open SDK player (com.videogo.openapi.EZPlayer): no device or stream; it keeps its state in
// memory and reports start/stop through the Handler messages the screens handle (102/103 live, 205/206 playback
// start, 201 playback reached the end of the file, 113/114 talk).
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.PlaySDKException;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.widget.CustomRect;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class EZPlayer {
    static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    static final int MSG_REALPLAY_PLAY_FAIL = 103;
    static final int MSG_REALPLAY_VOICETALK_SUCCESS = 113;
    static final int MSG_REMOTEPLAYBACK_PLAY_FINISH = 201;
    static final int MSG_REMOTEPLAYBACK_PLAY_SUCCUSS = 205;
    private static final int VIDEO_WIDTH = 1920;
    private static final int VIDEO_HEIGHT = 1080;
    static final int MSG_REMOTEPLAYBACK_PLAY_FAIL = 206;

    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private String verifyCode;
    private boolean realPlaying;
    private boolean playingBack;
    private boolean paused;
    private boolean soundOpen;
    private boolean talking;
    private EZConstants.EZPlaybackRate rate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1;
    private long playbackPosition;
    private long playbackAnchor;
    private long playbackEnd;
    private String recordPath;
    private EZOpenSDKListener.EZStreamDownloadCallback downloadCallback;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public boolean setHandler(Handler handler) {
        this.handler = handler;
        return true;
    }

    public boolean setSurfaceHold(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        return true;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    private void send(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, VIDEO_WIDTH, VIDEO_HEIGHT, obj).sendToTarget();
        }
    }

    /** (Re)schedules the end-of-file message for the playing record file. */
    private void scheduleEnd() {
        if (handler == null) {
            return;
        }
        handler.removeMessages(MSG_REMOTEPLAYBACK_PLAY_FINISH);
        // Simulates the end of the file: the delay is the record time left divided by the rate, so
        // 60000 ms left at rate 2 gives a 30000 ms delay; the SDK sends 201 when the stream ends.
        if (playingBack && !paused && playbackEnd > 0) {
            long delay = Math.max(0, (long) ((playbackEnd - currentPlaybackMillis()) / rate.speed));
            handler.sendEmptyMessageDelayed(MSG_REMOTEPLAYBACK_PLAY_FINISH, delay);
        }
    }

    /**
     * Reports success at once without checking login, device or verify code, and draws nothing on
     * the surface; the SDK sends 102 or 103 only after trying the device.
     */
    public boolean startRealPlay() {
        playingBack = false;
        realPlaying = true;
        send(MSG_REALPLAY_PLAY_SUCCESS, null);
        return true;
    }

    public boolean stopRealPlay() {
        realPlaying = false;
        talking = false;
        return true;
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        if (file == null || file.getStartTime() == null) {
            send(MSG_REMOTEPLAYBACK_PLAY_FAIL, new ErrorInfo(-1, "no record file"));
            return false;
        }
        realPlaying = false;
        playingBack = true;
        paused = false;
        playbackPosition = file.getStartTime().getTimeInMillis();
        playbackEnd = file.getStopTime() == null ? 0 : file.getStopTime().getTimeInMillis();
        playbackAnchor = SystemClock.uptimeMillis();
        send(MSG_REMOTEPLAYBACK_PLAY_SUCCUSS, null);
        scheduleEnd();
        return true;
    }

    public boolean stopPlayback() {
        playbackPosition = currentPlaybackMillis();
        playingBack = false;
        paused = false;
        scheduleEnd();
        return true;
    }

    public boolean pausePlayback() {
        playbackPosition = currentPlaybackMillis();
        paused = true;
        scheduleEnd();
        return true;
    }

    public boolean resumePlayback() {
        playbackAnchor = SystemClock.uptimeMillis();
        paused = false;
        scheduleEnd();
        return true;
    }

    public boolean seekPlayback(Calendar time) {
        if (time == null) {
            return false;
        }
        playbackPosition = time.getTimeInMillis();
        playbackAnchor = SystemClock.uptimeMillis();
        scheduleEnd();
        return true;
    }

    public int setPlaybackRate(EZConstants.EZPlaybackRate rate) {
        playbackPosition = currentPlaybackMillis();
        playbackAnchor = SystemClock.uptimeMillis();
        this.rate = rate;
        scheduleEnd();
        return 0;
    }

    private long currentPlaybackMillis() {
        if (!playingBack || paused) {
            return playbackPosition;
        }
        return playbackPosition + (long) ((SystemClock.uptimeMillis() - playbackAnchor) * rate.speed);
    }

    public Calendar getOSDTime() {
        Calendar calendar = Calendar.getInstance();
        if (playingBack) {
            calendar.setTimeInMillis(currentPlaybackMillis());
        } else if (!realPlaying) {
            return null;
        }
        return calendar;
    }

    public boolean openSound() {
        soundOpen = true;
        return true;
    }

    public boolean closeSound() {
        soundOpen = false;
        return true;
    }

    public boolean startVoiceTalk() {
        talking = true;
        send(MSG_REALPLAY_VOICETALK_SUCCESS, null);
        return true;
    }

    public boolean stopVoiceTalk() {
        talking = false;
        return true;
    }

    /**
     * Ignores pressed and only reports whether talk is on.
     */
    public boolean setVoiceTalkStatus(boolean pressed) {
        return talking;
    }

    public Bitmap capturePicture() {
        if (!realPlaying && !playingBack) {
            return null;
        }
        // A blank 640x360 bitmap, not a frame of the video.
        return Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
    }

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) {
        this.downloadCallback = callback;
    }

    public boolean startLocalRecordWithFile(String path) {
        if ((!realPlaying && !playingBack) || path == null) {
            return false;
        }
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
        } catch (IOException e) {
            return false;
        }
        recordPath = path;
        return true;
    }

    public boolean stopLocalRecord() {
        if (recordPath == null) {
            return false;
        }
        String path = recordPath;
        recordPath = null;
        if (downloadCallback != null) {
            downloadCallback.onSuccess(path);
        }
        return true;
    }

    /**
     * Empty; the SDK zooms the shown region here.
     */
    public void setDisplayRegion(boolean enable, CustomRect original, CustomRect current) throws PlaySDKException {
    }

    public void release() {
        realPlaying = false;
        playingBack = false;
        scheduleEnd();
        talking = false;
        recordPath = null;
        handler = null;
        surfaceHolder = null;
    }
}
