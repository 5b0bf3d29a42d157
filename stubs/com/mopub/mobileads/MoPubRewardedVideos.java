// Stand-in for the MoPub SDK's rewarded videos: no ad server here; it must be called on the main
// thread; every load is filled and each loaded video plays once to its end, with the callbacks
// later on the main looper.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {

    private static final Set<String> loaded = new HashSet<>();
    private static MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        MoPubRewardedVideos.listener = listener;
    }

    /**
     * This stub takes only the ad unit id; MoPub's loadRewardedVideo also accepts mediation
     * settings.
     */
    public static void loadRewardedVideo(final String adUnitId) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("loadRewardedVideo off the main thread");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("MoPub", "rewarded video loaded " + adUnitId);
                loaded.add(adUnitId);
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static void showRewardedVideo(final String adUnitId) {
        final boolean available = loaded.remove(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!available) {
                    listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
                    return;
                }
                Log.i("MoPub", "rewarded video shown " + adUnitId);
                listener.onRewardedVideoStarted(adUnitId);
                listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
                listener.onRewardedVideoClosed(adUnitId);
            }
        });
    }
}
