/*
 * Java side of the JavaScript bridge: each of the five ad methods wraps the matching AdsHelper
 * call in a Runnable posted to MainHandler. callVideoSuccess and callVideoFail report a rewarded
 * result back by evaluating window.callBack with 1 or 0.
 */
package org.cocos2dx.javascript.helper;

import org.cocos2dx.javascript.helper.utils.LogUtil;
import org.cocos2dx.javascript.helper.utils.Utils;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Game-facing entry points. Most calls are posted to MainHandler, so views and SDK calls run on
 * that handler's thread.
 */
public class AdsManager {
    private static int adType = 1;

    public static void PlayBannerAd() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Utils.isFast gates only banner requests; when it returns true the request is
                // dropped without a log line.
                if (!Utils.isFast()) {
                    LogUtil.d("PlayBannerAd: ");
                    AdsHelper.ShowBannerAd();
                }
            }
        });
    }

    public static void RemoveBannerAd() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("RemoveBannerAd: ");
                AdsHelper.RemoveBannerAd();
            }
        });
    }

    public static void PlayInteractionAd() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("PlayInteractionAd: ");
                AdsHelper.PlayInteractionAd();
            }
        });
    }

    public static void LoadVideoAd() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("LoadVideoAd: ");
                AdsHelper.LoadVideoAd();
            }
        });
    }

    public static void PlayVideoAd() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("PlayVideoAd: ");
                AdsHelper.PlayVideoAd();
            }
        });
    }


    /**
     * Only logs the four values; nothing is forwarded anywhere.
     */
    public static void statisticsEvent(int eventType, int propsId, int amount, int eventId) {
        LogUtil.i("eventType=" + eventType + " propsId=" + propsId + " amount=" + amount + " eventId=" + eventId);
    }

    public static void callVideoSuccess() {
        LogUtil.i("callVideoSuccess");
        // Runs script in the JavaScript engine; AdsHelper posts both callbacks with runOnGLThread,
        // so they execute on the GL thread.
        Cocos2dxJavascriptJavaBridge.evalString(" window.callBack(" + 1 + ")");
    }

    public static void callVideoFail() {
        LogUtil.i("callVideoFail");
        Cocos2dxJavascriptJavaBridge.evalString(" window.callBack(" + 0 + ")");
    }
}
