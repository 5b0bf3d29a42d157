/*
 * Wraps the MoPub SDK for a Cocos2d-x game. init stores the activity, finds the content
 * FrameLayout and starts the SDK with Vungle and IronSource mediation. Later calls show or remove
 * a bottom-centred banner, load and show interstitials, and load and play rewarded videos. All
 * state is static and shared, so init must run before the other methods, which read activity,
 * mFrameLayout and mLayoutParams. Rewarded outcomes reach the game through
 * AdsManager.callVideoSuccess or callVideoFail, posted with runOnGLThread. LoadVideoAd,
 * PlayVideoAd and the video listener reload after each close, each playback error and each play
 * attempted before an ad is ready.
 */
package org.cocos2dx.javascript.helper;

import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.IronSourceAdapterConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.VungleAdapterConfiguration;
import com.vungle.warren.Vungle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.cocos2dx.javascript.helper.utils.LogUtil;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AdsHelper {

    /**
     * Set by init; every ad view, interstitial and GL-thread callback below depends on it.
     */
    public static Cocos2dxActivity activity;

    /**
     * The activity's android.R.id.content view; banners are added to it and removed from it.
     */
    private static FrameLayout mFrameLayout;
    /**
     * Wrap-content size with bottom, horizontally centred gravity, built once in init and reused
     * for every banner.
     */
    private static FrameLayout.LayoutParams mLayoutParams;

    private static MoPubInterstitial mInterstitial;

    private static MoPubView moPubView;
    /**
     * isReady and uid are set together by the load-success callback; LoadVideoAd clears isReady,
     * and PlayVideoAd shows uid only while isReady is true.
     */
    private static boolean isReady = false;
    private static String uid = "";

    /**
     * 初始化sdk
     * Init Ads SDK
     *
     * @param activity the cocos2dx activity object
     */
    public static void init(final Cocos2dxActivity activity) {
        AdsHelper.activity = activity;
        mFrameLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Each mediated network gets its own parameter map, registered under its adapter class
        // name: the Vungle map carries appId and the IronSource map carries applicationKey.
        Map<String, String> VungleParams = new HashMap();
        VungleParams.put("appId", Constants.Vungle_appId);
        Map<String, String> IronSourceParams = new HashMap();
        IronSourceParams.put("applicationKey", Constants.IronSource_appId);
        // The SDK configuration is built with the banner unit id as its initialising ad unit.
        SdkConfiguration.Builder builder = new SdkConfiguration.Builder(Constants.bannerId);
        builder.withMediatedNetworkConfiguration(VungleAdapterConfiguration.class.getName(), VungleParams);
        builder.withMediatedNetworkConfiguration(IronSourceAdapterConfiguration.class.getName(), IronSourceParams);

        //MoPub
        builder.withLogLevel(MoPubLog.LogLevel.INFO);
        MoPub.initializeSdk(activity, builder.build(), new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                LogUtil.i("onInitializationFinished");
                // Three seconds (3 * 1000 ms) after the SDK reports that it is ready, the Vungle
                // CCPA status is set to opted in.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Vungle.updateCCPAStatus(Vungle.Consent.OPTED_IN);
                    }
                }, 3 * 1000);
            }
        });
    }

    /**
     * 显示横幅广告
     * Use the Banner Ads
     */
    public static void ShowBannerAd() {
        // Each call replaces the previous view, so RemoveBannerAd removes the one on screen.
        RemoveBannerAd();
        // The view is built from the stored activity and fixed to the 50-dp-high banner size
        // before loading.
        moPubView = new MoPubView(activity);
        moPubView.setAdUnitId(Constants.bannerId);
        moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        moPubView.loadAd(MoPubView.MoPubAdSize.HEIGHT_50);
        moPubView.loadAd();
        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView moPubView) {
                LogUtil.i("onBannerLoaded");
            }

            @Override
            public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
                LogUtil.i("onBannerFailed errorCode=" + moPubErrorCode);
            }

            @Override
            public void onBannerClicked(MoPubView moPubView) {
                LogUtil.i("onBannerClicked");
            }

            @Override
            public void onBannerExpanded(MoPubView moPubView) {
                LogUtil.i("onBannerExpanded");
            }

            @Override
            public void onBannerCollapsed(MoPubView moPubView) {
                LogUtil.i("onBannerCollapsed");
            }
        });
        // Added with the shared bottom-centre params; it stays on screen until RemoveBannerAd or
        // the next ShowBannerAd takes it out.
        mFrameLayout.addView(moPubView, mLayoutParams);
    }

    /**
     * Remove the Banner Ads
     */
    public static void RemoveBannerAd() {
        // moPubView is null until ShowBannerAd has run, and again after a removal.
        if (moPubView != null) {
            mFrameLayout.removeView(moPubView);
            // Detached from the layout before destroy, and the field cleared, so a second call
            // does nothing.
            moPubView.destroy();
            moPubView = null;
        }
    }


    /**
     * 播放插页广告
     * Play Interactive interstitial ads
     */
    public static void PlayInteractionAd() {
        // Each call makes a new interstitial that is shown as soon as it loads. Load failures only
        // reach the empty callback. The previous interstitial is destroyed first.
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
        // The new interstitial replaces the field, so the next call destroys only this latest one.
        mInterstitial = new MoPubInterstitial(activity, Constants.interstitialId);
        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
                LogUtil.i("onInterstitialLoaded");
                // Showing happens inside the load callback, so PlayInteractionAd returns before
                // any ad appears; readiness is read from the field, which holds the newest
                // interstitial.
                if (mInterstitial.isReady()) {
                    mInterstitial.show();
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {

            }

            @Override
            public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {

            }
        });
        mInterstitial.load();
    }

    /**
     * 加载视频广告
     * Load the rewarded video advertisement
     */
    public static void LoadVideoAd() {
        // Cleared before the request, so PlayVideoAd reports failure until the success callback
        // runs.
        isReady = false;
        MoPubRewardedVideos.loadRewardedVideo(Constants.videoId);
        // The listener is set again on every call; its close and playback-error handlers call
        // LoadVideoAd, so a new load follows each use.
        MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedVideoListener() {
            @Override
            public void onRewardedVideoLoadSuccess(String adUnitId) {
                LogUtil.i("onRewardedVideoLoadSuccess: " + adUnitId);
                // The loaded unit id is stored for PlayVideoAd to show.
                uid = adUnitId;
                isReady = true;
            }

            @Override
            public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode moPubErrorCode) {
                // A failed load leaves isReady false, so the next PlayVideoAd reports failure and
                // starts another load.
                LogUtil.i("onError: " + adUnitId + ", " + moPubErrorCode);
            }

            @Override
            public void onRewardedVideoStarted(String adUnitId) {

            }

            @Override
            public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode moPubErrorCode) {
                // The game gets the failure callback and a new load starts, as in PlayVideoAd.
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AdsManager.callVideoFail();
                    }
                });
                LoadVideoAd();
            }

            @Override
            public void onRewardedVideoClicked(String adUnitId) {

            }

            @Override
            public void onRewardedVideoClosed(String adUnitId) {
                // Closing starts a new load, so the next PlayVideoAd can find an ad ready.
                LoadVideoAd();
            }

            @Override
            public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward moPubReward) {
                // The reward reaches the game as callVideoSuccess on the GL thread; the close that
                // follows triggers the reload.
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AdsManager.callVideoSuccess();
                    }
                });
            }
        });
    }

    /**
     * 播放激励视频广告
     * Play the rewarded video advertisement
     */
    public static void PlayVideoAd() {
        // Example: if the last load failed, isReady is false, so the game gets callVideoFail
        // (window.callBack(0)) on the GL thread and LoadVideoAd sends a new request instead of
        // showing an ad.
        if (isReady) {
            MoPubRewardedVideos.showRewardedVideo(uid);
        } else {
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    AdsManager.callVideoFail();
                }
            });
            LoadVideoAd();
        }
    }

}
