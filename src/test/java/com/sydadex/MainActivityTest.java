/*
 * Reaches the main screen the way a user does, through the launcher and the splash's Continue. It
 * then checks paging over the 63 word pages, the spoken Indonesian word, the translation line by
 * device locale, the banner fallback and the provider warning. State is read through the views and
 * through Robolectric shadows of toasts, logs, text-to-speech and the main looper. That looper's
 * clock moves only by idling, which also runs the load answers the ad views post. Some tests set a
 * static AdHelper.AppState or EventLogger flag just before the step that reads it.
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import indonesian.animals.names.with.sounds.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static int picture(MainActivity main) {
        // Reads back the resource id the ImageView's drawable was made from, so a page can be
        // compared with an R.drawable id.
        return shadowOf(((ImageView) main.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
    }

    @Test
    public void pagesShowWordTranslationAndPictureFromOneToSixtyThree() throws Exception {
        MainActivity main = Launcher.startMain().get();

        assertEquals("Kucing", text(main, R.id.Text1));
        assertEquals("Cat", text(main, R.id.Text2));
        // The translation line holds its text even while hidden: it is INVISIBLE on the default
        // locale and VISIBLE under the "in" qualifier, as the next test checks.
        assertEquals("english : Cat", text(main, R.id.Text3));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.Text3).getVisibility());
        assertEquals(main.getString(R.string.message3), main.getTitle().toString());
        assertTrue(ShadowToast.showedToast(main.getString(R.string.message1) + " : (Google Text-to-speech)"));
        assertTrue(ShadowToast.showedToast(main.getString(R.string.message2)));

        // imageButton1 steps back and stays put on page 1, imageButton4 steps forward and stays
        // put on page 63 (Text3 still reads Worm), and imageButton2 jumps to page 1.
        click(main, R.id.imageButton1);
        assertEquals("Kucing", text(main, R.id.Text1));
        assertEquals(R.drawable.b1, picture(main));
        // 62 forward clicks walk from page 2 to 63, and each page's picture must be the drawable
        // named "b" plus its number, for example b17 on page 17.
        for (int page = 2; page <= 63; page++) {
            click(main, R.id.imageButton4);
            assertFalse(text(main, R.id.Text1).isEmpty());
            assertEquals(main.getResources().getIdentifier("b" + page, "drawable", main.getPackageName()), picture(main));
        }
        assertEquals("Cacing", text(main, R.id.Text1));
        assertEquals("Worm", text(main, R.id.Text2));
        click(main, R.id.imageButton4);
        assertEquals("english : Worm", text(main, R.id.Text3));

        click(main, R.id.imageButton1);
        assertEquals("Ubur-ubur", text(main, R.id.Text1));
        click(main, R.id.imageButton2);
        assertEquals("Kucing", text(main, R.id.Text1));
        assertEquals(R.drawable.b1, picture(main));
        click(main, R.id.imageButton4);
        assertEquals("Anjing", text(main, R.id.Text1));
        assertEquals("Dog", text(main, R.id.Text2));
        assertEquals(R.drawable.b2, picture(main));
    }

    @Test
    @Config(qualifiers = "in")
    public void indonesianDeviceGetsEnglishTranslation() throws Exception {
        MainActivity main = Launcher.startMain().get();

        assertEquals("Kucing", text(main, R.id.Text1));
        assertEquals("Cat", text(main, R.id.Text2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.Text3).getVisibility());
    }

    @Test
    public void pageChangesAndSpeakButtonSpeakTheIndonesianWord() throws Exception {
        ActivityController<MainActivity> controller = Launcher.startMain();
        MainActivity main = controller.get();
        // The TextToSpeech made by the main screen is the last one created, so its shadow records
        // what the page buttons speak.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

        click(main, R.id.imageButton4);
        assertEquals("Anjing", tts.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
        // Clearing first means the next check proves that imageButton3 spoke again, not that old
        // text lingered.
        tts.clearLastSpokenText();
        click(main, R.id.imageButton3);
        assertEquals("Anjing", tts.getLastSpokenText());
        click(main, R.id.imageButton2);
        assertEquals("Kucing", tts.getLastSpokenText());

        controller.pause().stop().destroy();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void speechLanguageIsIndonesianAndFailuresAreOnlyLogged() throws Exception {
        Launcher.startMain();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

        // Registering "id" before calling the captured init listener lets it set Indonesian
        // without logging under "error:".
        ShadowTextToSpeech.addLanguageAvailability(new Locale("id"));
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("id", tts.getCurrentLanguage().getLanguage());
        assertTrue(ShadowLog.getLogsForTag("error:").isEmpty());

        // reset() drops the registered languages, so the same SUCCESS call now finds Indonesian
        // unavailable and logs one error; an ERROR status logs under "TTS" instead.
        ShadowTextToSpeech.reset();
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(1, ShadowLog.getLogsForTag("error:").size());
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("Initilization Failed!", ShadowLog.getLogsForTag("TTS").get(0).msg);
    }

    @Test
    public void googleBannerThatFailsIsFollowedByFacebookBanner() throws Exception {
        MainActivity main = Launcher.startMain().get();
        LinearLayout ads = main.findViewById(R.id.linearLayout4forADS);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // Logging goes on first so the Facebook banner's posted error is written; idling 100 ms
        // then runs the Google banner's posted failure and the Facebook load it leads to.
        EventLogger.enabled = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(2, ads.getChildCount());
        assertTrue(ads.getChildAt(1) instanceof com.facebook.ads.AdView);
        assertTrue(ShadowLog.getLogsForTag(EventLogger.logTag).get(0).msg.contains(EventLogger.facebookErrorMsg));
    }

    @Test
    public void googleBannerThatLoadsNeedsNoFallback() throws Exception {
        SplashActivity splash = Launcher.loadedSplash();
        // Set after loading but before Continue, so the main screen is built with it; the test
        // then expects the Google banner to load and no fallback to be added.
        AdHelper.AppState.testMode = true;
        MainActivity main = Launcher.pressContinue(splash).get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        LinearLayout ads = main.findViewById(R.id.linearLayout4forADS);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // new String gives an object equal to, but not identical with, the literal; the call is
        // expected to add a second child.
        MainActivity.loadBanner(new String("google"), ads, main);
        assertEquals(2, ads.getChildCount());
    }

    @Test
    public void adsOffHideTheBannerContainer() throws Exception {
        SplashActivity splash = Launcher.loadedSplash();
        // Set in the same gap as testMode above; with ads off the container is GONE and never gets
        // a child.
        AdHelper.AppState.adsEnabled = false;
        MainActivity main = Launcher.pressContinue(splash).get();

        LinearLayout ads = main.findViewById(R.id.linearLayout4forADS);
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void providerWarningOnlyForUnknownNetworks() throws Exception {
        Launcher.startMain();
        int shown = ShadowToast.shownToastCount();

        // Of these names only "bf" is expected to raise a toast; the count taken before the calls
        // isolates what they add.
        AdHelper.showProviderWarning("google");
        AdHelper.showProviderWarning("fb");
        AdHelper.showProviderWarning("unity");
        assertEquals(shown, ShadowToast.shownToastCount());
        AdHelper.showProviderWarning("bf");
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }
}
