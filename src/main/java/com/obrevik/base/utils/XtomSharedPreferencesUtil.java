/*
 * Saves and reads string values in the private preferences file "xtom". get returns null for a key
 * that was never saved.
 */
package com.obrevik.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的键值（登录信息、版本等）
 */
public class XtomSharedPreferencesUtil {
    private static final String NAME = "xtom";

    public static void save(Context context, String key, String value) {
        // apply writes to disk in the background, but a get made right afterwards already sees the
        // new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
