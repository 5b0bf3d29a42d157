package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.cocos2dx.javascript.helper.AdsManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Example, not a test: starts AppActivity, calls AdsManager as the game's script does and prints
 * the log. Run it with: mvn test -Dtest=AdsExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

    @Test
    public void playTheScriptsPart() {
        Robolectric.buildActivity(AppActivity.class).setup();
        run(3000);
        AdsManager.PlayBannerAd();
        run(0);
        AdsManager.RemoveBannerAd();
        run(0);
        AdsManager.PlayInteractionAd();
        run(0);
        AdsManager.LoadVideoAd();
        run(0);
        AdsManager.PlayVideoAd();
        run(0);
        AdsManager.statisticsEvent(1, 2, 3, 4);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }

    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
