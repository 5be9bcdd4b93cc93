// Stand-in for the EZVIZ Open SDK Base64 helper (com.videogo.util.Base64), on android.util.Base64.
package com.videogo.util;

public class Base64 {
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
