/*
 * Thin wrappers over android.util.Log that write info and debug messages under the single
 * AdsHelper tag.
 */
package org.cocos2dx.javascript.helper.utils;

import android.util.Log;

/**
 * Logs of the ads helper, under one tag.
 */
public class LogUtil {

    public static final String TAG = "AdsHelper";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
