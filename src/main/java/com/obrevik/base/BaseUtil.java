/*
 * Stateless static helpers for screens: file paths, app version, popup clipping, keyboard, dialer,
 * date formatting and parsing, and decimal arithmetic on numeric strings. Each date helper builds
 * a fresh SimpleDateFormat with Locale.CHINA on every call. The amount helpers go through
 * BigDecimal, so results are exact and returned as plain strings without exponents.
 */
package com.obrevik.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 工具方法：路径、版本、输入法、电话、日期和金额计算
 */
public class BaseUtil {

    public static String getSDPath() {
        // Root of the primary shared storage, not an app-private folder.
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static void makeDir(File dir) {
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders; its boolean result is not checked.
            dir.mkdirs();
        }
    }

    /**
     * 传给服务器的版本号（versionName）
     */
    public static String getAppVersionForSever(Context context) {
        try {
            // Returns "" instead of throwing when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 弹窗是否铺到状态栏上
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow, boolean needFullScreen) {
        // Turning clipping off lets the popup window extend past the screen's content area, which
        // is how it covers the status bar.
        popupWindow.setClippingEnabled(!needFullScreen);
    }

    public static void hideInput(Context context, View view) {
        // The window token comes from view, so the view must be attached to a window for the
        // keyboard to hide.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 选图后是否压缩
     */
    public static boolean isCompress() {
        return true;
    }

    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 秒数时间戳按 pattern 格式化；不是数字时原样返回
     */
    public static String TransTime(String time, String pattern) {
        try {
            // The input is in seconds while Date takes milliseconds, hence the multiplication by
            // 1000. Input such as "abc" or null fails Long.parseLong and comes back unchanged.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(time) * 1000));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * 两个 yyyy-MM-dd 日期相差的天数（end 早于 start 时为负）
     */
    public static int daysBetween(String start, String end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long diff = format.parse(end).getTime() - format.parse(start).getTime();
        // Rounding instead of truncating absorbs days that run an hour short or long: a 23-hour
        // day gives 0.958, which rounds to 1.
        return (int) Math.round(diff / (1000d * 60 * 60 * 24));
    }

    public static String getFormatDate(int year, int month, int day) {
        // Fields are zero-padded to 4, 2 and 2 digits. The month is written as given, so a caller
        // holding a 0-based Calendar month must add 1 first.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * 今年某月（0 起）的天数
     */
    public static int getMaxDayOfMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set first so the month change cannot roll over: on the 31st, setting February
        // without this step would move the date into March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String getym(int year, int month) {
        return String.format(Locale.CHINA, "%04d-%02d", year, month);
    }

    public static String add(String a, String b) {
        // Exact decimal math: "0.1" plus "0.2" gives "0.3", not the double sum. Non-numeric text
        // throws NumberFormatException.
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }

    public static String subtract(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).toPlainString();
    }

    public static String multiply(String a, String b) {
        // The result's scale is the sum of the input scales: "1.5" times "2.25" gives "3.375".
        return new BigDecimal(a).multiply(new BigDecimal(b)).toPlainString();
    }

    public static String round(String value, int scale) {
        // HALF_UP rounds ties away from zero: "2.345" at scale 2 gives "2.35", and "-2.5" at scale
        // 0 gives "-3".
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
