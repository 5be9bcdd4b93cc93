package com.android.autohome.utils.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding，密文为 Base64 文本
 */
public class AESEncryptUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AESEncryptUtils() {
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    public static String encryptAES(String data, String key, String iv) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decryptAES(String data, String key, String iv) throws Exception {
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
