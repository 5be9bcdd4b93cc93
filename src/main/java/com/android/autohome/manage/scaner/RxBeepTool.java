package com.android.autohome.manage.scaner;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Feedback after a successful scan: a short beep (only when the ringer is on normal) and,
 * if asked, a short vibration.
 */
public class RxBeepTool {
    private static final int BEEP_MS = 150;
    private static final int VIBRATE_MS = 200;

    public static void playBeep(Activity activity, boolean vibrate) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            try {
                final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
                activity.getWindow().getDecorView().postDelayed(tone::release, BEEP_MS * 2);
            } catch (RuntimeException e) {
                // No audio output available: the scan still counts.
            }
        }
        if (vibrate) {
            RxVibrateTool.vibrateOnce(activity, VIBRATE_MS);
        }
    }
}
