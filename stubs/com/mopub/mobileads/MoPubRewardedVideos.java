// Stand-in for the MoPub SDK's rewarded videos: no ad server here; every load is filled and every
// video plays to its end, with the callbacks later on the main looper.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mopub.common.MoPubReward;

import java.util.Collections;

public class MoPubRewardedVideos {

    private static MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        MoPubRewardedVideos.listener = listener;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("MoPub", "rewarded video loaded " + adUnitId);
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static void showRewardedVideo(final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("MoPub", "rewarded video shown " + adUnitId);
                listener.onRewardedVideoStarted(adUnitId);
                listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
                listener.onRewardedVideoClosed(adUnitId);
            }
        });
    }
}
