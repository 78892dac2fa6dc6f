/*
 * Formats today moved by the given number of days as yyyy-MM-dd, using the device's default time
 * zone. For example, -1 gives yesterday, and Calendar.add handles month and year rollover.
 */
package com.obrevik.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 相对今天的日期（yyyy-MM-dd）：0 今天，-1 昨天
 */
public class TimeCycleUtil {

    public static String getDayCycle(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
