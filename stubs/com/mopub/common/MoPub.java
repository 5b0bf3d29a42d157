// Stand-in for the MoPub SDK: no ad server here; init logs its configuration and always finishes.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPub {

    /**
     * The context is ignored in this stub, unlike MoPub, which uses it to start the SDK.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        Log.i("MoPub", "initializeSdk " + configuration);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFinished();
            }
        });
    }
}
