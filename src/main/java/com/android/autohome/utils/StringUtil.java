package com.android.autohome.utils;

import java.security.SecureRandom;

public class StringUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    private StringUtil() {
    }

    //length 位随机数字串
    public static String generateRandomNumber(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }
}
