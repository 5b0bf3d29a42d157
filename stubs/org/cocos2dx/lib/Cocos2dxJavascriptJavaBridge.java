// Stand-in for the Cocos2d-x engine's JavaScript bridge: no script engine here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /** Logs the script that the engine would run. */
    public static void evalString(String value) {
        Log.i("Cocos2dx", "evalString:" + value);
    }
}
