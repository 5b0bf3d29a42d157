/*
 * Wall-clock debounce that keeps one static timestamp shared by all callers.
 */
package org.cocos2dx.javascript.helper.utils;

public class Utils {

    private static final long FAST_INTERVAL = 1000;
    private static long lastTime;

    /**
     * True when called again within FAST_INTERVAL ms of the previous call; the first call is false.
     */
    public static boolean isFast() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastTime < FAST_INTERVAL;
        // The time is stored even on a fast call, so calls at t, t+900 and t+1800 ms return false,
        // true, true.
        lastTime = now;
        return fast;
    }
}
