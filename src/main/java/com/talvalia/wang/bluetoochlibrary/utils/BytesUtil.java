package com.talvalia.wang.bluetoochlibrary.utils;

/**
 * Byte helpers for BLE payloads.
 */
public class BytesUtil {

    /** Upper-case hex, two digits per byte, no separators ({0x55, 0x01} gives "5501"). */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) return null;
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
