/*
 * Converts epoch timestamps, Date objects, pattern strings and second counts into display text,
 * and computes day offsets and day differences. Formatting goes one of two ways: through
 * formatDate, which reuses per-thread SimpleDateFormat instances cached by pattern, or through a
 * new SimpleDateFormat built inside the method. Timestamp inputs differ in unit. Some methods take
 * seconds and multiply by 1000, while others take milliseconds as they are, so callers must pick
 * the method that matches their unit. The day-offset methods shift a Calendar by whole days, then
 * format, parse and format again with one pattern, so fields the pattern omits are dropped.
 */
package com.android.autohome.utils;

import com.socks.library.KLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class TimeUtil {
    public static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
    public static final String YEAR_MONTH_DAY2 = "yyyy年MM月dd日";
    public static final String YEAR_MONTH_DAY3 = "yyyy.MM.dd";
    public static final String YEAR_MONTH_BY_DOT = "yyyy.M";

    public static final String YEAR_MONTH_DAY_SECOND = "yyyy-MM-dd HH:mm:ss";
    public static final String YEAR_MONTH_DAY_SECOND2 = "yyyy/MM/dd HH:mm:ss";
    public static final String YEAR_MONTH_DAY_SECOND3 = "yyyy年MM月dd日 HH时mm分ss秒";
    public static final String YEAR_MONTH_DAY_SECOND4 = "yyyy-MM-dd HH:mm";
    public static final String YEAR_MONTH_DAY_SECOND5 = "HH:mm";
    public static final String YEAR_MONTH_DAY_SECOND6 = "HH:mm:ss";
    public static final String YEAR_MONTH_DAY_SECOND7 = "yyyyMMddHHmmss";

    private static SimpleDateFormat dateFormat;
    /**
     * Each thread gets its own pattern-to-format map, because SimpleDateFormat holds mutable state
     * while it works and one instance must not be shared across threads without locking.
     */
    private static ThreadLocal<Map<String, SimpleDateFormat>> sThreadLocal = new ThreadLocal<>();

    /**
     * 获取dateFormat
     */
    private static SimpleDateFormat getDateFormat(String pattern) {
        // The map is created lazily on a thread's first call and stays with that thread from then
        // on.
        Map<String, SimpleDateFormat> formatMap = sThreadLocal.get();
        if (formatMap == null) {
            formatMap = new HashMap<>();
            sThreadLocal.set(formatMap);
        }
        SimpleDateFormat format = formatMap.get(pattern);
        if (format == null) {
            // The locale is captured when a pattern is first used on a thread, so a later change
            // of default locale does not reach formats already cached for that thread.
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            formatMap.put(pattern, format);
        }
        return format;
    }

    /**
     * 根据pattern 格式化日期 Date类型
     */
    public static String formatDate(Date date, String pattern) {
        // A null date or pattern yields null instead of an exception.
        if (date == null || pattern == null) {
            return null;
        }
        return getDateFormat(pattern).format(date);
    }

    //秒级时间戳转 yyyy-MM-dd HH:mm
    public static String getStrTime(String time) {
        String timeString;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Input is in seconds. Non-numeric or null text throws NumberFormatException. For example,
        // "1600000000" becomes 1600000000000 ms and is formatted in the default time zone.
        long seconds = Long.valueOf(time);
        timeString = sdf.format(new Date(seconds * 1000L));
        return timeString;
    }

    //时间戳转日期
    public static String getStrTime(String time, String pattern) {
        String timeString = null;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        long seconds = Long.valueOf(time);
        // Any pattern is accepted here. An invalid one makes the SimpleDateFormat constructor
        // throw IllegalArgumentException.
        timeString = sdf.format(new Date(seconds * 1000L));//单位秒
        return timeString;
    }

    //秒级时间戳转 yyyy.MM.dd
    public static String getStrTime2(String time) {
        String timeString = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        long seconds = Long.valueOf(time);
        timeString = sdf.format(new Date(seconds * 1000L));
        return timeString;
    }

    //毫秒时间戳转 yyyy-MM-dd
    public static String getStrTime3(String time) {
        String timeString = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Input is already in milliseconds, so unlike the seconds variants it is not multiplied.
        long millis = Long.valueOf(time);
        timeString = sdf.format(new Date(millis));
        return timeString;
    }

    //秒级时间戳转 yyyy-MM-dd
    public static String getStrTime31000(String time) {
        String timeString = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Seconds counterpart of getStrTime3: the same output pattern, but the input is multiplied
        // by 1000.
        long seconds = Long.valueOf(time);
        timeString = sdf.format(new Date(seconds * 1000L));
        return timeString;
    }

    //毫秒时间戳转 HH:mm
    public static String getStrTime4(String time) {
        String timeString = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long millis = Long.valueOf(time);
        timeString = sdf.format(new Date(millis));
        return timeString;
    }

    //Date转 MM-dd HH:mm
    public static String getCurrentTime2(Date date) {
        // Unlike formatDate, there is no null check on the date here.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        String dateString = mSimpleDateFormat.format(date);
        return dateString;
    }

    public static String getTime(long time) {
        // The input is in seconds and multiplied as a long, so large values do not overflow int
        // arithmetic.
        Date date = new Date(time * 1000);
        return formatDate(date, YEAR_MONTH_DAY_SECOND4);
    }

    public static String getTime1(long time) {
        Date date = new Date(time * 1000);
        return formatDate(date, YEAR_MONTH_DAY_SECOND6);
    }

    // yyyy.MM.dd-yyyy.MM.dd
    public static String getStartAndEndTime(long startSeconds, long endSeconds) {
        // Both ends are seconds. For example, start and end on the 1st and 5th of March 2021 give
        // "2021.03.01-2021.03.05".
        Date startTime = new Date(startSeconds * 1000);
        Date endTime = new Date(endSeconds * 1000);
        return formatDate(startTime, YEAR_MONTH_DAY3) + "-" + formatDate(endTime, YEAR_MONTH_DAY3);
    }

    /**
     * 毫秒时间戳string类型转 MM月dd日
     */
    public static String timeMD(String date) {
        String timeString = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        long millis = Long.valueOf(date);
        timeString = sdf.format(new Date(millis));
        return timeString;
    }

    /**
     * 毫秒时间戳string类型转 mm分钟ss秒
     */
    public static String timeHM(String date) {
        String timeString = null;
        // UTC keeps the local offset out, so the millisecond value reads as a plain duration. The
        // leading space in the pattern appears in the output. Only minutes within the hour show:
        // 125000 gives " 02分钟05秒", and 3725000 (1h 2m 5s) also gives " 02分钟05秒".
        SimpleDateFormat sdf = new SimpleDateFormat(" mm分钟ss秒");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        long millis = Long.valueOf(date);
        timeString = sdf.format(new Date(millis));
        return timeString;
    }

    /**
     * 时间轴算法
     */
    public static String getTime(int times) {
        String timeString = null;
        // Any value under 10 lands here, including negative ones. For example, 5 gives "05″".
        if (times < 10) {
            timeString = "0" + times + "″";
            return timeString;
        }
        if (times < 60) {
            timeString = times + "″";
            return timeString;
        }
        //一个小时之内
        if (60 <= times && times < 3600) {
            int minuet = times / 60;
            int second = times - minuet * 60;
            if (minuet < 10) {
                if (second < 10) {
                    timeString = "0" + minuet + "′" + "0" + second + "″";
                } else {
                    timeString = "0" + minuet + "′" + second + "″";
                }
            } else {
                if (second < 10) {
                    timeString = minuet + "′" + "0" + second + "″";
                } else {
                    timeString = minuet + "′" + second + "″";
                }
            }
            return timeString;
        }

        if (times >= 3600) {
            // For example, 3725 gives hour 1, yuLeft 125, minuet 2 and second 5, so "01h02′05″".
            // Hours of 100 or more print every digit, without padding.
            int hour = times / 3600;
            int yuLeft = times - hour * 3600;
            int minuet = yuLeft / 60;
            int second = yuLeft - minuet * 60;
            if (hour < 10) {
                if (minuet < 10) {
                    if (second < 10) {
                        timeString = "0" + hour + "h" + "0" + minuet + "′" + "0" + second + "″";
                    } else {
                        timeString = "0" + hour + "h" + "0" + minuet + "′" + second + "″";
                    }

                } else {
                    if (second < 10) {
                        timeString = "0" + hour + "h" + minuet + "′" + "0" + second + "″";
                    } else {
                        timeString = "0" + hour + "h" + minuet + "′" + second + "″";
                    }
                }
            } else {
                if (minuet < 10) {
                    if (second < 10) {
                        timeString = hour + "h" + "0" + minuet + "′" + "0" + second + "″";
                    } else {
                        timeString = hour + "h" + "0" + minuet + "′" + second + "″";
                    }
                } else {
                    if (second < 10) {
                        timeString = hour + "h" + minuet + "′" + "0" + second + "″";
                    } else {
                        timeString = hour + "h" + minuet + "′" + second + "″";
                    }
                }
            }

        }
        return timeString;
    }

    /**
     * 时间字符串转换成 秒
     */
    public static long toSeconds(String time) {
        String[] split = time.split(":");
        // Expects exactly "h:m:s" numbers. For example, "01:02:05" gives 3600 + 120 + 5 = 3725.
        // Fewer than three parts throw ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        return Integer.valueOf(split[0]) * 3600 + Integer.valueOf(split[1]) * 60 + Integer.valueOf(split[2]);
    }

    // 参数秒
    // 返回string小时：分钟
    public static String secondsToTime(int time) {
        // Returns "HH:mm" and drops leftover seconds, so any input under 60 gives "00:00". For
        // example, 3725 gives minutes 62, then hours 1 and minuteOfHour 2, so "01:02".
        StringBuilder stringBuilder = new StringBuilder();
        int seconds = 0, minutes = 0;
        if (time >= 60) {
            minutes = time / 60;
            seconds = time % 60;
        }
        int hours = 0, minuteOfHour = minutes;
        if (minutes >= 60) {
            hours = minutes / 60;
            minuteOfHour = minutes % 60;
        }
        if (hours < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(hours);
        stringBuilder.append(":");
        if (minuteOfHour < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(minuteOfHour);
        return stringBuilder.toString();
    }

    // 参数秒
    // 返回string分钟：秒
    public static String secondsToTime2(int time) {
        // Minutes are not capped at 59: 125 gives "02:05", while 3725 gives "62:05".
        StringBuilder stringBuilder = new StringBuilder();
        int minutes = 0, seconds = time;
        if (time >= 60) {
            minutes = time / 60;
            seconds = time % 60;
        }
        if (minutes < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(minutes);
        stringBuilder.append(":");
        if (seconds < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(seconds);
        return stringBuilder.toString();
    }

    //用int类型接收天数（0，-1，-2...）
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat sdfd = new SimpleDateFormat("MM/dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // Calendar is lenient by default, so the shifted day rolls across month and year
        // boundaries. For example, offset -1 on the 1st gives the last day of the previous month.
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // Parsing the formatted text and formatting it again with the same pattern returns the
            // same "MM/dd" text.
            endDate = sdfd.parse(sdfd.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdfd.format(endDate);
    }

    //用int类型接收天数（0，-1，-2...）
    public static String getOldDate2(int distanceDay) {
        SimpleDateFormat sdfd = new SimpleDateFormat("MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = sdfd.parse(sdfd.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdfd.format(endDate);
    }

    //用int类型接收天数（0，-1，-2...）
    public static Date getOldDate3(int distanceDay) {
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // Parsing a "yyyy-MM-dd" string drops the time of day, so the Date returned is local
            // midnight of the shifted day. For example, -1 gives yesterday at 00:00.
            endDate = sdfd.parse(sdfd.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return endDate;
    }

    //用int类型接收天数（0，-1，-2...）
    public static String getOldDate4(int distanceDay) {
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy/MM/dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = sdfd.parse(sdfd.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdfd.format(endDate);
    }

    public static String getOldDateByDay(Date time, int distanceDay, String dateStyle) {
        // A null or empty style falls back to "yyyy-MM-dd".
        if (dateStyle == null || dateStyle.isEmpty()) {
            dateStyle = "yyyy-MM-dd";
        }

        String result = "";
        SimpleDateFormat sdfd = new SimpleDateFormat(dateStyle);
        Calendar date = Calendar.getInstance();
        date.setTime(time);
        // The offset is applied to the given Date, not the current time. Leniency rolls it across
        // month ends.
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = sdfd.parse(sdfd.format(date.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        result = sdfd.format(endDate);
        return result;
    }


    //入参为Date类型, 偏移distanceDay天后返回毫秒时间戳
    public static long getOldDate(Date time, int distanceDay, String dateStyle) {
        if (dateStyle == null || dateStyle.isEmpty()) {
            dateStyle = "yyyy-MM-dd";
        }

        SimpleDateFormat sdfd = new SimpleDateFormat(dateStyle);
        Calendar date = Calendar.getInstance();
        date.setTime(time);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = sdfd.parse(sdfd.format(date.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endDate.getTime();
    }


    /**
     * 将字符串转为时间戳
     */
    public static String date2TimeStamp(String user_time, String _patt) {
        // Parses the text with the given pattern and returns its epoch milliseconds as a decimal
        // string. A bad pattern or text that does not parse leaves the empty string as the result.
        String re_time = "";
        Date d;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(_patt);
            d = sdf.parse(user_time);
            re_time = String.valueOf(d.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_time;
    }

    /**
     * 毫秒时间戳转 yyyyMMddHHmmss
     */
    public static String getCalendar14(long times) {
        // Takes milliseconds, unlike getTime(long), which takes seconds. For example, 0 formatted
        // in UTC+8 gives "19700101080000".
        Date date = new Date(times);
        return formatDate(date, TimeUtil.YEAR_MONTH_DAY_SECOND7);
    }

    // 计算两个日期之间相差的天数
    public static long dateDiff(String startTime, String endTime,
                                String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        // All four unit constants fit in int arithmetic: a day is 86400000 ms, below the int
        // limit.
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        long day = 0;
        // 获得两个时间的毫秒时间差异
        try {
            // Both strings must parse with the same format, and a ParseException returns 0.
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            // Division truncates toward zero, so -12 hours also gives day 0. The hour, minute and
            // second parts are only logged.
            day = diff / nd;// 计算差多少天
            long hour = diff % nd / nh;// 计算差多少小时
            long min = diff % nd % nh / nm;// 计算差多少分钟
            long sec = diff % nd % nh % nm / ns;// 计算差多少秒
            // 输出结果
            KLog.e("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        // Maps the result: one or more whole days returns the count, under a full day either way
        // returns 1, and minus one day or less returns 0. For example, 36h gives 1, 0h gives 1 and
        // -30h gives 0.
        if (day >= 1) {
            return day;
        } else if (day == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    // 计算两个日期相差的天数
    public static long dateDiff2(long startTime, long endTime) {
        // 获得两个时间的毫秒时间差异
        long day = 0;
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数

        // Both arguments are millisecond timestamps. The result follows the same mapping as
        // dateDiff: 1 or more days gives the count, within a day gives 1, and otherwise 0.
        long diff = endTime - startTime;
        day = diff / nd;// 计算差多少天
        long hour = diff % nd / nh;// 计算差多少小时
        long min = diff % nd % nh / nm;// 计算差多少分钟
        long sec = diff % nd % nh % nm / ns;// 计算差多少秒
        // 输出结果
        KLog.e("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒。");
        if (day >= 1) {
            return day;
        } else if (day == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public static int getYear() {
        Calendar date = Calendar.getInstance();
        return date.get(Calendar.YEAR);
    }

    public static int getHour() {
        Calendar date = Calendar.getInstance();
        return date.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMonth() {
        Calendar date = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        return date.get(Calendar.MONTH) + 1;
    }

}
