package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mopub.mobileads.IronSourceAdapterConfiguration;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.VungleAdapterConfiguration;

import java.time.Duration;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.helper.AdsHelper;
import org.cocos2dx.javascript.helper.AdsManager;
import org.cocos2dx.javascript.helper.Constants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Each job as the game runs it: AppActivity started, AdsManager called as the script does, the
 * main looper run, the content frame and the log read.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private FrameLayout frame;

    @Before
    public void start() {
        frame = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String log() {
        return ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    private static int count(String text) {
        return log().split(text, -1).length - 1;
    }

    /** Utils.isFast() reads the wall clock: a banner test waits out an earlier test's call. */
    private static void waitOutFastInterval() throws InterruptedException {
        Thread.sleep(1000);
    }

    @Test
    public void initSetsUpTheSdkAndConsentComesThreeSecondsLater() {
        String log = log();
        assertTrue(log, log.contains("initializeSdk adUnitId=" + Constants.bannerId));
        assertTrue(log, log.contains(VungleAdapterConfiguration.class.getName() + "={appId=" + Constants.Vungle_appId + "}"));
        assertTrue(log, log.contains(IronSourceAdapterConfiguration.class.getName() + "={applicationKey=" + Constants.IronSource_appId + "}"));
        assertTrue(log, log.contains("logLevel=INFO"));
        assertTrue(log, log.contains("onInitializationFinished"));
        idle(2900);
        assertFalse(log(), log().contains("updateCCPAStatus"));
        idle(100);
        assertTrue(log(), log().contains("updateCCPAStatus OPTED_IN"));
    }

    @Test
    public void bannerLoadsAtTheBottomAndASecondTooSoonAddsNothing() throws InterruptedException {
        waitOutFastInterval();
        AdsManager.PlayBannerAd();
        idle(0);
        assertEquals(1, frame.getChildCount());
        MoPubView banner = (MoPubView) frame.getChildAt(0);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(log(), log().contains("banner loaded " + Constants.bannerId + " HEIGHT_50"));
        assertTrue(log(), log().contains("onBannerLoaded"));
        AdsManager.PlayBannerAd();
        idle(0);
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void removeTakesTheBannerOutAndBeforeAnyBannerDoesNothing() throws InterruptedException {
        AdsManager.RemoveBannerAd();
        idle(0);
        assertEquals(0, frame.getChildCount());
        waitOutFastInterval();
        AdsManager.PlayBannerAd();
        idle(0);
        assertEquals(1, frame.getChildCount());
        AdsManager.RemoveBannerAd();
        idle(0);
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        AdsManager.PlayInteractionAd();
        idle(0);
        assertTrue(log(), log().contains("onInterstitialLoaded\ninterstitial shown " + Constants.interstitialId));
    }

    @Test
    public void videoLoads() {
        AdsManager.LoadVideoAd();
        idle(0);
        assertTrue(log(), log().contains("onRewardedVideoLoadSuccess: " + Constants.videoId));
    }

    @Test
    public void readyVideoPlaysAndCallsBackOneThenTheNextLoads() {
        AdsManager.LoadVideoAd();
        idle(0);
        AdsManager.PlayVideoAd();
        idle(0);
        assertTrue(log(), log().contains("rewarded video shown " + Constants.videoId));
        assertTrue(log(), log().contains("evalString: window.callBack(1)"));
        assertEquals(2, count("onRewardedVideoLoadSuccess"));
    }

    @Test
    public void videoNotReadyCallsBackZeroAndStartsALoad() {
        // A load that has not finished yet leaves the video not ready.
        AdsManager.LoadVideoAd();
        AdsHelper.PlayVideoAd();
        idle(0);
        assertTrue(log(), log().contains("evalString: window.callBack(0)"));
        assertFalse(log(), log().contains("rewarded video shown"));
        assertEquals(2, count("onRewardedVideoLoadSuccess"));
    }

    @Test
    public void statisticsEventLogsTheFourValues() {
        AdsManager.statisticsEvent(1, 2, 3, 4);
        assertTrue(log(), log().contains("eventType=1 propsId=2 amount=3 eventId=4"));
    }
}
