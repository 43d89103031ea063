package com.ww.platform.utils;

import android.util.Log;

/**
 * The project's log: every message goes to Android's log under one tag.
 */
public class LogWawa {
    private static final String TAG = "wawa";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
