/*
 * Gives today's date and the Monday-to-Sunday bounds of this week and last week as yyyy-MM-dd.
 * Every range method counts from this week's Monday through weekDay.
 */
package com.obrevik.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 今天、本周、上周的日期（yyyy-MM-dd），一周从周一到周日
 */
public class YearWeeksUtil {

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 本周周一加上 days 天
     */
    private static String weekDay(int days) {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar 的周日是 1，周一是 2
        int fromMonday = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        calendar.add(Calendar.DAY_OF_MONTH, days - fromMonday);
        return format(calendar);
    }

    public static String getToday() {
        return format(Calendar.getInstance());
    }

    public static String getWeekStart() {
        return weekDay(0);
    }

    public static String getWeekEnd() {
        return weekDay(6);
    }

    public static String getLastWeekStart() {
        return weekDay(-7);
    }

    public static String getLastWeekEnd() {
        return weekDay(-1);
    }
}
