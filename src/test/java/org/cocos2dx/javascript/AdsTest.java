/*
 * Runs the ad code end to end under Robolectric with the SDK stubs in place. Each test builds a
 * fresh AppActivity, whose onCreate starts the ad setup, then calls AdsManager's static methods as
 * the game script would. Work posted to the main looper runs only when the test idles it, so most
 * calls are followed by an idle before any check. Results are read from just two places, the
 * children of the content frame and the ShadowLog text, so the assertions depend on the exact
 * messages that the stubs and the ad code log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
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
        // setup() takes the activity through create, start and resume, so AdsHelper.init has
        // already run; the content frame is where the tests look for banners.
        frame = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
    }

    private static void idle(long millis) {
        // idleFor moves the looper's clock forward by millis and runs every task due by then;
        // idle(0) runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String log() {
        // Joins every logged message across all tags, one per line, so a check can match text that
        // spans consecutive log lines.
        return ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    private static void assertLogged(String text) {
        // The whole log is the failure message, so a failed check shows what was logged instead.
        assertTrue(log(), log().contains(text));
    }

    private static int count(String text) {
        // split treats text as a regular expression, and limit -1 keeps trailing empty parts, so
        // parts minus one is the number of matches: "ab-ab" split on "ab" gives "", "-", "" and a
        // count of 2.
        return log().split(text, -1).length - 1;
    }

    /** Utils.isFast() reads the wall clock: a banner test waits out an earlier test's call. */
    private static void waitOutFastInterval() throws InterruptedException {
        // Sleeping a full FAST_INTERVAL makes the next PlayBannerAd count as a first call.
        Thread.sleep(1000);
    }

    @Test
    public void initSetsUpTheSdkAndConsentComesThreeSecondsLater() {
        // The stub logs the SdkConfiguration text: the banner id as ad unit, each adapter class
        // name mapped to its settings, then the log level.
        assertLogged("initializeSdk adUnitId=" + Constants.bannerId);
        assertLogged(VungleAdapterConfiguration.class.getName() + "={appId=" + Constants.Vungle_appId + "}");
        assertLogged(IronSourceAdapterConfiguration.class.getName() + "={applicationKey=" + Constants.IronSource_appId + "}");
        assertLogged("logLevel=INFO");
        // The init listener logs this line, so the finish task that the stub posted has already
        // run during setup().
        assertLogged("onInitializationFinished");
        // Consent is timed from init: nothing has happened at 2.9 s, and the 100 ms that reach 3 s
        // run the delayed updateCCPAStatus call.
        idle(2900);
        assertEquals(0, count("updateCCPAStatus"));
        idle(100);
        assertLogged("updateCCPAStatus OPTED_IN");
    }

    @Test
    public void bannerLoadsAtTheBottomAndASecondTooSoonAddsNothing() throws InterruptedException {
        waitOutFastInterval();
        AdsManager.PlayBannerAd();
        idle(0);
        assertEquals(1, frame.getChildCount());
        // The content frame is a FrameLayout, so the banner's params carry the gravity that pins
        // it to the bottom centre.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((MoPubView) frame.getChildAt(0)).getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        // The stub logs the unit id and size the banner was given; the banner listener logs
        // onBannerLoaded.
        assertLogged("banner loaded " + Constants.bannerId + " HEIGHT_50");
        assertLogged("onBannerLoaded");
        // This call comes within a second of the first, so Utils.isFast returns true and no second
        // view is added.
        AdsManager.PlayBannerAd();
        idle(0);
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void removeTakesTheBannerOutAndBeforeAnyBannerDoesNothing() throws InterruptedException {
        // No banner exists yet, so the removal must neither throw nor change the frame.
        AdsManager.RemoveBannerAd();
        idle(0);
        assertEquals(0, frame.getChildCount());
        waitOutFastInterval();
        AdsManager.PlayBannerAd();
        idle(0);
        assertEquals(1, frame.getChildCount());
        // A later banner replaces the first one, so the removal leaves none.
        waitOutFastInterval();
        AdsManager.PlayBannerAd();
        // Nothing is idled between the two calls, so any work that either one posts to the main
        // looper runs only at the idle(0) below.
        AdsManager.RemoveBannerAd();
        idle(0);
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        AdsManager.PlayInteractionAd();
        idle(0);
        // The two lines are matched back to back, so the show must follow the load callback
        // directly.
        assertLogged("onInterstitialLoaded\ninterstitial shown " + Constants.interstitialId);
    }

    @Test
    public void videoLoads() throws InterruptedException {
        // The script calls from its own thread.
        Thread script = new Thread(AdsManager::LoadVideoAd);
        script.start();
        script.join();
        idle(0);
        assertLogged("onRewardedVideoLoadSuccess: " + Constants.videoId);
    }

    @Test
    public void readyVideoPlaysAndCallsBackOneThenTheNextLoads() {
        AdsManager.LoadVideoAd();
        idle(0);
        AdsManager.PlayVideoAd();
        // On idle(0) the stub plays the loaded video right through: started, completed with a
        // reward, then closed.
        idle(0);
        assertLogged("rewarded video shown " + Constants.videoId);
        assertLogged("evalString: window.callBack(1)");
        // One success comes from the first load and one from the load that follows playback.
        assertEquals(2, count("onRewardedVideoLoadSuccess"));
        // A second play before the first video ends finds no video left to show.
        AdsManager.PlayVideoAd();
        AdsManager.PlayVideoAd();
        // The first show removes the unit id from the stub's loaded set, so the second show gets a
        // playback error, which must answer 0.
        idle(0);
        assertLogged("evalString: window.callBack(0)");
    }

    @Test
    public void videoNotReadyCallsBackZeroAndStartsALoad() {
        // A load that has not finished yet leaves the video not ready.
        AdsManager.LoadVideoAd();
        AdsManager.PlayVideoAd();
        idle(0);
        assertLogged("evalString: window.callBack(0)");
        assertEquals(0, count("rewarded video shown"));
        // Both the unfinished load and the load started on the not-ready path succeed on idle(0),
        // which gives two.
        assertEquals(2, count("onRewardedVideoLoadSuccess"));
    }

    @Test
    public void statisticsEventLogsTheFourValues() {
        AdsManager.statisticsEvent(1, 2, 3, 4);
        // Only the log line is checked; the four ints appear labelled, in call order.
        assertLogged("eventType=1 propsId=2 amount=3 eventId=4");
    }
}
