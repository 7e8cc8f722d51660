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

    /** The launcher's intent: the activity the manifest names MAIN/LAUNCHER. */
    static Intent launchIntent() {
        Application application = RuntimeEnvironment.getApplication();
        // Gives null when the manifest names no MAIN/LAUNCHER activity, and build then throws
        // NullPointerException at getComponent.
        return application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
    }

    /** The launcher activity, started as the launcher starts it. */
    static <T extends Activity> ActivityController<T> start() throws ClassNotFoundException {
        // setup runs create, start, postCreate, resume and visible, as a launch does.
        return Launcher.<T>build(launchIntent()).setup();
    }

    /** The activity that the given one started last. */
    static <T extends Activity> ActivityController<T> next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity takes the intent off the queue: a second call for the same start
        // gives null.
        return Launcher.<T>build(shadowOf(from).getNextStartedActivity()).setup();
    }

    /** Launcher and the splash's timers: the splash with Continue shown. */
    static SplashActivity loadedSplash() throws ClassNotFoundException {
        SplashActivity splash = Launcher.<SplashActivity>start().get();
        // Eight seconds passes the loading timer, so Continue is visible and enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        return splash;
    }

    /** Continue: the main screen as the splash opens it. */
    static ActivityController<MainActivity> pressContinue(SplashActivity splash) throws ClassNotFoundException {
        splash.findViewById(R.id.button11).performClick();
        return next(splash);
    }

    static ActivityController<MainActivity> startMain() throws ClassNotFoundException {
        return pressContinue(loadedSplash());
    }

    /** The activity the intent names, not yet created. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> build(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked: a T that does not match the started class fails only where the
        // activity is used.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }
}
