package com.sydadex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import indonesian.animals.names.with.sounds.R;

/** Starts the app as its launcher does, and follows it to the screens it opens. */
final class Launcher {

    /** The activity the manifest names MAIN/LAUNCHER, started with the launcher's intent. */
    static <T extends Activity> ActivityController<T> start() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        return open(launch);
    }

    /** The activity that the given one started last. */
    static <T extends Activity> ActivityController<T> next(Activity from) throws ClassNotFoundException {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Launcher, splash timers, Continue: the main screen as the splash opens it. */
    static ActivityController<MainActivity> startMain() throws ClassNotFoundException {
        SplashActivity splash = Launcher.<SplashActivity>start().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        splash.findViewById(R.id.button11).performClick();
        return next(splash);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Intent intent) throws ClassNotFoundException {
        Class<T> activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup();
    }
}
