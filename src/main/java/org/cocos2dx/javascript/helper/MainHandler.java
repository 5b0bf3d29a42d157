/*
 * Holds one static Handler, created when the class loads, so code on any thread can post work to
 * the main looper.
 */
package org.cocos2dx.javascript.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, where views and ad SDK calls run.
 */
public class MainHandler {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getInstance() {
        return handler;
    }
}
