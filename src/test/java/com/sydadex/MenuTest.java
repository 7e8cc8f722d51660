/*
 * Opens the main screen through the launcher and splash, then drives each toolbar menu item and
 * checks the intents that follow: store pages for rating and for another app, the share chooser,
 * the list of other apps, and exit. Store intents are read from the application's shadow. The
 * chooser and the list activity are read from the main activity's shadow.
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import indonesian.animals.names.with.sounds.R;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Picks the item from the options menu that the toolbar shows. */
    private static void select(MainActivity main, int itemId) {
        // Idling 100 ms lets pending main-looper work, such as building the toolbar's menu, run
        // before the item is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(itemId).isVisible());
        toolbar.getMenu().performIdentifierAction(itemId, 0);
    }

    private static void assertStorePage(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        // The flag is tested as a bit, so other flags may be set alongside it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void storePagesOpenOnTheWebAndOnTheMarketWhenTheWebHasNoTaker() throws Exception {
        MainActivity main = Launcher.startMain().get();
        Application application = RuntimeEnvironment.getApplication();

        select(main, R.id.action_rate);
        // By default Robolectric records a started activity whether or not anything resolves it,
        // so the web URL goes through.
        assertStorePage("http://play.google.com/store/apps/details?id=" + main.getPackageName(), shadowOf(application).getNextStartedActivity());

        // From here an intent that nothing resolves fails to start; only the market intent gets a
        // resolver, so the web link has no taker and the test expects the market link instead.
        shadowOf(application).checkActivities(true);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppConfig.alphabetAppPackage));
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        select(main, R.id.action_download_first);
        assertStorePage("market://details?id=" + AppConfig.alphabetAppPackage, shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void shareSendsThisAppsStoreLink() throws Exception {
        MainActivity main = Launcher.startMain().get();

        select(main, R.id.action_share_appli);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("share to:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(main.getString(R.string.txt7) + "(" + AppConfig.appTitle + ")", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void moreAppsListsTheOtherAppsAndATapOpensItsStorePage() throws Exception {
        MainActivity main = Launcher.startMain().get();

        select(main, R.id.action_download_others);
        // The main screen is expected to finish as it opens the list.
        assertTrue(main.isFinishing());
        // Builds the list from the intent the main screen started last.
        Main2Activity list = Launcher.<Main2Activity>next(main).get();

        ListView apps = list.findViewById(R.id.listView1);
        String[] expected = {AppConfig.alphabetAppPackage, AppConfig.coursesAppPackage, AppConfig.languageAppPackage, AppConfig.phrasebookAppPackage};
        assertEquals(expected.length, apps.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], apps.getAdapter().getItem(i));
        }
        // Row 2 is languageAppPackage; activity checks are off in this test, so the web address is
        // used.
        shadowOf(apps).performItemClick(2);
        assertStorePage("http://play.google.com/store/apps/details?id=" + AppConfig.languageAppPackage,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void exitFinishesTheMainScreen() throws Exception {
        MainActivity main = Launcher.startMain().get();

        select(main, R.id.action_exit);

        assertTrue(main.isFinishing());
    }
}
