/*
 * Starts the launcher activity under Robolectric and prints the splash's five text fields and
 * whether Continue can be pressed. It then advances the main looper's clock by eight seconds and
 * prints them again, so the output shows the splash before and after its loading timer.
 */
package com.sydadex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import indonesian.animals.names.with.sounds.R;

/** The start command (mvn test -Dtest=LaunchApp): starts the app from its launcher and prints its splash screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Activity splash = Launcher.start().get();
        System.out.println("Started " + splash.getClass().getName());
        print(splash);
        // Eight simulated seconds is more than the 7000 ms the splash tests need before Continue
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        System.out.println("After the loading timer:");
        print(splash);
    }

    private static void print(Activity splash) {
        for (int id : new int[] {R.id.AppTitle, R.id.VersionApplication, R.id.LessonNumber, R.id.textViewSplash1, R.id.textViewSplash2}) {
            TextView view = splash.findViewById(id);
            // INVISIBLE and GONE both print as hidden.
            System.out.println("  " + splash.getResources().getResourceEntryName(id) + ": " + view.getText() + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        }
        View continueButton = splash.findViewById(R.id.button11);
        System.out.println("  Continue shows: " + (continueButton.getVisibility() == View.VISIBLE && continueButton.isEnabled()));
    }
}
