package com.talvalia.wang.bluetoochlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for received BLE data.
 */
public class DateUtil {

    /** Current local time as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDatatime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
