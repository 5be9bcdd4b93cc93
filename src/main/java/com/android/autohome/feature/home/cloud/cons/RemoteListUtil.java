package com.android.autohome.feature.home.cloud.cons;

import java.util.Locale;

/**
 * Time texts of the recording players.
 */
public class RemoteListUtil {

    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on; negative counts as 0. */
    public static String convToUIDuration(long seconds) {
        long s = Math.max(0, seconds);
        long h = s / 3600;
        long m = s % 3600 / 60;
        long sec = s % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, sec)
                : String.format(Locale.US, "%02d:%02d", m, sec);
    }
}
