package com.ixrivel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the screens show them. Server times are Unix seconds; getDateToString4 and longToDate
 * take milliseconds.
 */
public class TimeUtils {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Seconds as "yyyy-MM-dd HH:mm:ss" (a customer's timeline). */
    public static String getDateToString(long seconds) {
        return format(seconds * 1000, "yyyy-MM-dd HH:mm:ss");
    }

    /** Seconds as "yyyy-MM-dd". */
    public static String getDateToString2(long seconds) {
        return format(seconds * 1000, "yyyy-MM-dd");
    }

    /** Seconds as "yyyy-MM-dd HH:mm" (list rows). */
    public static String getDateToString3(long seconds) {
        return format(seconds * 1000, "yyyy-MM-dd HH:mm");
    }

    /** Milliseconds as "yyyy-MM-dd HH:mm" (a picked appointment). */
    public static String getDateToString4(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** Seconds as "yyyy年MM月dd日" followed by the given weekday name. */
    public static String getDateToString5(long seconds, String week) {
        return format(seconds * 1000, "yyyy年MM月dd日") + " " + week;
    }

    /** Seconds given as text, as "yyyy-MM-dd HH:mm"; empty text gives "". */
    public static String getStringTime(String seconds) {
        return EmptyUtils.isEmpty(seconds) ? "" : getDateToString3(Long.parseLong(seconds));
    }

    /** Seconds given as text, as "yyyy-MM-dd"; empty text gives "". */
    public static String getStringTime1(String seconds) {
        return EmptyUtils.isEmpty(seconds) ? "" : getDateToString2(Long.parseLong(seconds));
    }

    /**
     * The date kept only as far as the pattern goes (milliseconds formatted and parsed back), e.g.
     * "EEEE" keeps the weekday.
     */
    public static Date longToDate(long millis, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.parse(format.format(new Date(millis)));
    }

    /** The weekday name of a date, e.g. "星期五". */
    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The weekday name of a time in seconds. */
    public static String getFirstDayOfWeek(Long seconds) {
        return getWeek(new Date(seconds * 1000));
    }

    /** Today's weekday name. */
    public static String getmWay() {
        return getWeek(new Date());
    }

    /** Now, in seconds. */
    public static Long getCurrentDateLong() {
        return System.currentTimeMillis() / 1000;
    }

    /** Today as "yyyy-MM-dd", followed by the weekday name when withWeek is true. */
    public static String StringXingQiData(boolean withWeek) {
        String today = format(System.currentTimeMillis(), "yyyy-MM-dd");
        return withWeek ? today + "  " + getmWay() : today;
    }

    /** Whether a time in seconds falls on today's date. */
    public static boolean isSameDay(Long seconds) {
        return getDateToString2(seconds).equals(getDateToString2(getCurrentDateLong()));
    }

    /** The number of days of the current month. */
    public static int getCurrentMonthLastDay() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Now as "yyyyMMddHHmmss", a name for a downloaded file. */
    public static String getnowDate1() {
        return format(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }
}
