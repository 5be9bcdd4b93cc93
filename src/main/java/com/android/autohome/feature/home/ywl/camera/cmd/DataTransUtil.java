/*
 * Converts between an int and four little-endian bytes at a given offset of an array. Each of the
 * two methods is the inverse of the other.
 */
package com.android.autohome.feature.home.ywl.camera.cmd;

/**
 * Byte order helpers for the camera's P2P IO-control packets (little-endian).
 */
public class DataTransUtil {

    /**
     * Returns -1 when the array is null or has fewer than from + 4 bytes. Four 0xff bytes also
     * decode to -1. Masking with 0xff stops sign extension. For example, {0x01, 0x02, 0x00, 0x00}
     * from 0 gives 0x0201 = 513.
     */
    public static int byteArrayToInt_Little(byte[] b, int from) {
        if (b == null || b.length < from + 4) {
            return -1;
        }
        return (b[from] & 0xff) | (b[from + 1] & 0xff) << 8 | (b[from + 2] & 0xff) << 16 | (b[from + 3] & 0xff) << 24;
    }

    /**
     * There is no bounds check, so out must hold from + 4 bytes or an
     * ArrayIndexOutOfBoundsException is thrown. For example, 513 at 0 writes 01 02 00 00.
     */
    public static void intToByteArray_Little(int value, byte[] out, int from) {
        out[from] = (byte) value;
        out[from + 1] = (byte) (value >>> 8);
        out[from + 2] = (byte) (value >>> 16);
        out[from + 3] = (byte) (value >>> 24);
    }
}
