/*
 * Builds yyyy-MM-dd date strings for report periods. Each method copies the given or current time
 * into a Calendar, moves it to the first or last day of the period, and formats it with the
 * default locale. Day, week, month, quarter and year bounds are separate calls. dateDiff counts
 * the days in a span.
 */
package com.android.autohome.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 统计时间段：日、周（周一至周日）、月、季度、年，日期格式 yyyy-MM-dd
 */
public class CustomTimeUtils {
    private static final String DAY = "yyyy-MM-dd";

    private static String format(Calendar calendar) {
        // A new formatter is made on each call, so no SimpleDateFormat, a class that is not
        // thread-safe, is shared between threads.
        return new SimpleDateFormat(DAY, Locale.getDefault()).format(calendar.getTime());
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static String getCurrentDate() {
        return format(Calendar.getInstance());
    }

    //date 偏移 distanceDay 天
    public static String getOldDate(int distanceDay, Date date) {
        Calendar calendar = calendar(date);
        calendar.add(Calendar.DATE, distanceDay);
        return format(calendar);
    }

    //yyyy-MM-dd HH:mm:ss 转毫秒时间戳
    public static String dateToStamp(String time) throws ParseException {
        // Parses in the default time zone; any other pattern, including a missing time part,
        // throws ParseException.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        return String.valueOf(date.getTime());
    }

    /**
     * 时间段包含的天数（首尾都算）：同一天为 1，前后翻页时整段平移这么多天
     */
    public static long dateDiff(String startTime, String endTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Calendar start = calendar(sdf.parse(startTime));
            Calendar end = calendar(sdf.parse(endTime));
            long days = 0;
            // Steps one day at a time. Example: the 1st to the 3rd loops twice and returns 3. If
            // end is before start, the loop never runs and the result is 1.
            while (start.before(end)) {
                start.add(Calendar.DATE, 1);
                days++;
            }
            return days + 1;
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable string counts as a one-day span.
            return 1;
        }
    }

    public static String getWeekFirst(Date date) {
        Calendar calendar = calendar(date);
        // Maps DAY_OF_WEEK (Sunday 1 to Saturday 7) to days since Monday: Monday 2 gives 0,
        // Saturday 7 gives 5, Sunday 1 gives 6.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DATE, -offset);
        return format(calendar);
    }

    public static String getWeekEnd(Date date) {
        Calendar calendar = calendar(date);
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // The Monday offset plus six lands on that week's Sunday; for a Sunday, offset 6 means no
        // shift.
        calendar.add(Calendar.DATE, 6 - offset);
        return format(calendar);
    }

    public static String getThisWeekStart() {
        return getWeekFirst(new Date());
    }

    public static String getThisWeekEnd() {
        return getWeekEnd(new Date());
    }

    //本月偏移 offset 个月
    public static String getThisMonthStart(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set first, so the month shift starts from a first and the result is always the
        // first of the shifted month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        return format(calendar);
    }

    public static String getThisMonthEnd(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        // The maximum is read after the shift, giving 28, 29, 30 or 31 for that month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar);
    }

    //time 所在季度
    public static String getThisQuarterStart(long time) {
        Calendar calendar = calendar(new Date(time));
        // Day set to 1 before the month changes, so a 31st does not roll over when moved into a
        // shorter month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Integer division picks the first month of the quarter: months 0 to 2 give 0, 3 to 5 give
        // 3, and month 7 (August) gives 6 (July).
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
        return format(calendar);
    }

    public static String getThisQuarterEnd(long time) {
        Calendar calendar = calendar(new Date(time));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3 + 2);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar);
    }

    //本年偏移 offset 年
    public static String getThisYearStart(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, offset);
        // The year is shifted first, then the date is set to day 1 of that year.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return format(calendar);
    }

    public static String getThisYearEnd(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, offset);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        return format(calendar);
    }
}
