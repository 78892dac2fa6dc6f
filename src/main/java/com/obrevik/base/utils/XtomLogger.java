/*
 * Logs at error level through android.util.Log and writes a null message as the text "null".
 */
package com.obrevik.base.utils;

import android.util.Log;

/**
 * 日志
 */
public class XtomLogger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
