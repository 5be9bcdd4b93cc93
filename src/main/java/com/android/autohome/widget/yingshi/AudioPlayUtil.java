/*
 * One shared MediaActionSound loads both sounds once when the instance is created, and
 * playAudioFile picks one by the type constant.
 */
package com.android.autohome.widget.yingshi;

import android.app.Application;
import android.media.MediaActionSound;

/**
 * Plays the camera screens' feedback sounds (the system's shutter and record sounds).
 */
public class AudioPlayUtil {

    public static final int CAPTURE_SOUND = 0;
    public static final int RECORD_SOUND = 1;

    /**
     * Created on first getInstance; synchronized there so concurrent callers still get one
     * instance.
     */
    private static AudioPlayUtil sInstance;
    private final MediaActionSound mSound = new MediaActionSound();

    private AudioPlayUtil() {
        // Loading up front avoids a delay before the first play.
        mSound.load(MediaActionSound.SHUTTER_CLICK);
        mSound.load(MediaActionSound.START_VIDEO_RECORDING);
    }

    public static synchronized AudioPlayUtil getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new AudioPlayUtil();
        }
        return sInstance;
    }

    /**
     * Any type other than the two constants plays nothing.
     */
    public void playAudioFile(int type) {
        if (type == CAPTURE_SOUND) {
            mSound.play(MediaActionSound.SHUTTER_CLICK);
        } else if (type == RECORD_SOUND) {
            mSound.play(MediaActionSound.START_VIDEO_RECORDING);
        }
    }
}
