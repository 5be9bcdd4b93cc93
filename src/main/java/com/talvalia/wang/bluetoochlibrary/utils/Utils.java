/*
 * Hex formatting delegated to BytesUtil, plus a fixed table that maps full 128-bit UUID strings to
 * readable names for a few GATT services and characteristics.
 */
package com.talvalia.wang.bluetoochlibrary.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Hex formatting of scan records and names of the GATT services the library knows.
 */
public class Utils {
    /** service/characteristic UUID -> readable name */
    public static final Names attributes = new Names();

    /**
     * Same output as BytesUtil.bytesToHexString: upper-case hex with no separators, and null for a
     * null array.
     */
    public static String bytesToHex(byte[] bytes) {
        return BytesUtil.bytesToHexString(bytes);
    }

    /**
     * Lookups use exact string keys, so a UUID must be in the same lowercase 36-character form. An
     * upper-case string is not found and get returns null.
     */
    public static class Names {
        /**
         * Filled once in the constructor and never changed afterwards.
         */
        private final Map<String, String> names = new HashMap<>();

        Names() {
            names.put("0000ff00-0000-1000-8000-00805f9b34fb", "Handle Service");
            names.put("0000ff01-0000-1000-8000-00805f9b34fb", "Handle Read");
            names.put("0000ff02-0000-1000-8000-00805f9b34fb", "Handle Write");
            names.put("0000180f-0000-1000-8000-00805f9b34fb", "Battery Service");
        }

        public boolean containsKey(String uuid) {
            return names.containsKey(uuid);
        }

        public String get(String uuid) {
            return names.get(uuid);
        }
    }
}
