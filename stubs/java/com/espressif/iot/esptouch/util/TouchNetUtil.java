// Stand-in for EspTouch's TouchNetUtil.
package com.espressif.iot.esptouch.util;

public final class TouchNetUtil {

    private TouchNetUtil() {
    }

    /** "aa:bb:cc:dd:ee:ff" to its 6 bytes. */
    public static byte[] parseBssid2bytes(String bssid) {
        String[] parts = bssid.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
