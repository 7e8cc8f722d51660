/*
 * Starts the splash as the launcher does and checks its header texts, the timed loading display,
 * the age box, Continue and Back, and the app-open ad path through AdHelper and EventLogger. Time
 * passes only when idleFor advances the main looper's clock, which also runs the load answers that
 * AppOpenAd.load posts. logged() returns the messages written under EventLogger.logTag, each
 * expected to carry a running number such as "(1):".
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import indonesian.animals.names.with.sounds.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static String text(SplashActivity splash, int id) {
        return ((TextView) splash.findViewById(id)).getText().toString();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> logged() {
        return ShadowLog.getLogsForTag(EventLogger.logTag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void launcherStartsSplashWithTitleVersionAndLesson() throws Exception {
        SplashActivity splash = Launcher.<SplashActivity>start().get();

        assertEquals(splash.getString(R.string.BigTitle19), text(splash, R.id.AppTitle));
        assertEquals("Version : (1.0)", text(splash, R.id.VersionApplication));
        assertEquals("Lesson : (4)", text(splash, R.id.LessonNumber));
    }

    @Test
    public void loadingProgressCountsFilesThenShowsContinueAndAgeBox() throws Exception {
        SplashActivity splash = Launcher.<SplashActivity>start().get();
        View continueButton = splash.findViewById(R.id.button11);

        // The count starts at 1 of 7 and rises once a second, while the dots grow every 250 ms:
        // after 250 ms there are two dots, and after 1000 ms the count reads 2.
        assertEquals("( 1 / 7 )", text(splash, R.id.textViewSplash1));
        assertEquals("Loading files .", text(splash, R.id.textViewSplash2));
        idleFor(250);
        assertEquals("Loading files . .", text(splash, R.id.textViewSplash2));
        idleFor(750);
        assertEquals("( 2 / 7 )", text(splash, R.id.textViewSplash1));
        // Continue stays disabled until the count is done.
        assertFalse(continueButton.isEnabled());

        // 1000 + 6500 = 7500 ms reaches 7 of 7, after which the progress views hide and Continue
        // and the age box appear; the other tests use 7000 ms.
        idleFor(6500);
        assertEquals("( 7 / 7 )", text(splash, R.id.textViewSplash1));
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.progressBar2).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.textViewSplash1).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.textViewSplash2).getVisibility());
        assertEquals(View.VISIBLE, continueButton.getVisibility());
        assertTrue(continueButton.isEnabled());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.checkBox555).getVisibility());
    }

    @Test
    public void ageBoxLeftUncheckedWarns() throws Exception {
        SplashActivity splash = Launcher.<SplashActivity>start().get();
        idleFor(7000);
        View ageBox = splash.findViewById(R.id.checkBox555);

        // The first click checks the box and raises no toast; unchecking it raises the age
        // warning.
        ageBox.performClick();
        assertNull(ShadowToast.getLatestToast());
        ageBox.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This application is only for students over the age of 18"));
    }

    @Test
    public void continueReleasesAdsAndOpensMainActivity() throws Exception {
        SplashActivity splash = Launcher.<SplashActivity>start().get();
        idleFor(7000);
        // readyToShow is true once loading ends and is expected to drop to false when Continue is
        // pressed.
        assertTrue(AdHelper.AppState.readyToShow);

        splash.findViewById(R.id.button11).performClick();

        assertFalse(AdHelper.AppState.readyToShow);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appOpenAdRequestedWithPlaceholderIdFailsAndIsLogged() throws Exception {
        // Only create() runs, not start or resume, so the app-open load is still pending when
        // adInProgress is read.
        Launcher.<SplashActivity>build(Launcher.launchIntent()).create();
        assertTrue(AdHelper.AppState.adInProgress);

        EventLogger.enabled = true;
        // Idling for zero time still runs the posted load answer; the configured ad unit id is
        // expected to fail, which clears adInProgress and logs entry (1) naming that id.
        idleFor(0);

        assertFalse(AdHelper.AppState.adInProgress);
        assertTrue(logged().get(0).startsWith("(1):" + EventLogger.appOpenFailedMsg));
        assertTrue(logged().get(0).contains(AppConfig.appOpenAdUnitId));
    }

    @Test
    public void loadedAppOpenAdIsShownOnlyUntilTheSplashReleasesIt() throws Exception {
        ActivityController<SplashActivity> controller = Launcher.start();
        SplashActivity splash = controller.get();
        EventLogger.enabled = true;
        // This id has the ca-app-pub-digits/digits form that LoadAdError.forAdUnitId accepts, so
        // the load succeeds.
        String testUnitId = "ca-app-pub-3940256099942544/9257395921";

        // The test expects the loaded ad to be shown at once, and show() tells the listener, so
        // the log gets a loaded line and then a shown line.
        AppOpenAd.load(splash, testUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                AdHelper.createLoadCallback(false, AdHelper.createFullScreenListener(null, null), splash));
        idleFor(0);
        assertEquals(List.of("(1):" + EventLogger.appOpenLoadedMsg, "(2):" + EventLogger.fullScreenShownMsg), logged());

        // Pausing releases the ad; its log line is not written, nor numbered, while logging is off.
        EventLogger.enabled = false;
        controller.pause();
        EventLogger.enabled = true;
        AppOpenAd.load(splash, testUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                AdHelper.createLoadCallback(false, AdHelper.createFullScreenListener(null, null), splash));
        idleFor(0);
        // The second load logs as entry 3 with no shown line after it, so once paused the splash
        // no longer shows the ad.
        assertEquals(List.of("(1):" + EventLogger.appOpenLoadedMsg, "(2):" + EventLogger.fullScreenShownMsg, "(3):" + EventLogger.appOpenLoadedMsg), logged());
    }

    @Test
    public void backReleasesAdsAndClosesSplash() throws Exception {
        SplashActivity splash = Launcher.<SplashActivity>start().get();

        // Back is expected to clear readyToShow just as Continue does.
        splash.onBackPressed();

        assertFalse(AdHelper.AppState.readyToShow);
        assertTrue(splash.isFinishing());
    }
}
