/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize walks both
 * trees adding file lengths and formats the sum with a unit. clearAllCache deletes their contents
 * recursively. A missing folder, such as an unavailable external cache, counts as zero and is
 * skipped.
 */
package com.android.autohome.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小与清理（内部缓存 + 外部缓存）
 */
public class DataCleanUtil {

    private DataCleanUtil() {
    }

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        // listFiles returns null on an I/O error or for a non-directory; that is treated as empty.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Subfolders are emptied before delete, because only an empty directory can be
                    // deleted; the two top cache folders themselves are kept.
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        BigDecimal value = new BigDecimal(size);
        int unit = 0;
        BigDecimal k = new BigDecimal(1024);
        // Divides by 1024, rounding to two places at each step, until the value is under 1024 or
        // the unit reaches GB. Example: 1536 bytes gives 1.5KB, and 0 gives 0B.
        while (value.compareTo(k) >= 0 && unit < units.length - 1) {
            value = value.divide(k, 2, RoundingMode.HALF_UP);
            unit++;
        }
        return value.stripTrailingZeros().toPlainString() + units[unit];
    }
}
