/*
 * Static identifiers read by AdsHelper: bannerId starts the SDK and the banner, and the others
 * configure mediation, interstitial and rewarded units.
 */
package org.cocos2dx.javascript.helper;

public class Constants {

    public static String Vungle_appId = "YOUR_VUNGLE_APP_ID";

    public static String IronSource_appId = "YOUR_IRONSOURCE_APP_KEY";

    public static String bannerId = "YOUR_MOPUB_BANNER_AD_UNIT_ID";

    public static String interstitialId = "";

    public static String videoId = "YOUR_MOPUB_REWARDED_VIDEO_AD_UNIT_ID";

}
