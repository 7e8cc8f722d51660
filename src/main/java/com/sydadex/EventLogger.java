/*
 * Writes numbered debug log lines under one tag while logging is on, and holds the message texts
 * that the ad listeners and activity lifecycle methods pass in. Each text starts with a code: 2xx
 * for Google ad events, 3xx for activity lifecycle events and 4xx for Facebook banner events.
 */
package com.sydadex;

import android.util.Log;

abstract class EventLogger {
    public static String logTag = "TAG1";
    /**
     * Number printed on the next line. SplashActivity.onCreate sets it to 1, and it grows only
     * when a line is actually written.
     */
    public static int logCount;
    /**
     * Must be assigned before log is first called, since log unboxes it. SplashActivity.onCreate
     * sets it to false, which silences all output.
     */
    public static Boolean enabled;

    /**
     * Example: with logCount 1, log(bannerLoadedMsg) writes "(1):MSG214:..." at debug level and
     * leaves logCount at 2. While logging is disabled the count stays where it is.
     */
    public static void log(String msg) {
        if (enabled) {
            Log.d(logTag, "(" + logCount + "):" + msg);
            logCount++;
        }
    }

    public static String fullScreenClickedMsg = "MSG201:Google FullScreenContent was clicked";
    public static String fullScreenDismissedMsg = "MSG202:Google FullScreenContent was dissmissed";
    public static String fullScreenFailedMsg = "MSG203:Google , Failed To Show FullScreenContent";
    public static String fullScreenImpressionMsg = "MSG204:Google , FullScreenContent Ad Impression";
    public static String fullScreenShownMsg = "MSG205:Google, FullScreenContent was showed";

    public static String appOpenFailedMsg = "MSG208:Google ApplicationOpenAd failed to load";
    public static String appOpenLoadedMsg = "MSG209:Google ApplicationOpenAd was loaded successfully.";
    public static String bannerClickedMsg = "MSG210:Google banner ad clicked";
    public static String bannerClosedMsg = "MSG211:Google banner ad closed";
    public static String bannerFailedMsg = "MSG212:Google banner ad failed to load with error:";
    public static String bannerImpressionMsg = "MSG213:Google banner ad impression";
    public static String bannerLoadedMsg = "MSG214:Google banner ad loaded successfully";
    public static String bannerOpenedMsg = "MSG215:Google banner ad opened";

    public static String activityStartMsg = "MSG300:Phone OnStart function was called!";
    public static String activityDestroyedMsg = "MSG301:Activity was destroyed !";
    public static String activityPausedMsg = "MSG302:Phone PauseButton was pressed ! Maybe other activity are shown on the principal activity";
    public static String activityResumedMsg = "MSG303:Phone onResume was pressed! or maybe the activity was shown again";
    public static String activityStoppedMsg = "MSG304:Phone OnStop was pressed!";
    public static String backPressedMsg = "MSG305:Phone BackButton was pressed!";

    public static String facebookErrorMsg = "MSG400:Facebook ad banner error :";
    public static String facebookLoadedMsg = "MSG401:Facebook banner ad loaded successfully";
    public static String facebookClickedMsg = "MSG402:Facebook banner ad clicked";
    public static String facebookImpressionMsg = "MSG403:Facebook banner ad impression";
}
