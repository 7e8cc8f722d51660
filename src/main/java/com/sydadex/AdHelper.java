/*
 * Static helpers for the app's ad and store features. Some methods build listeners for Google
 * app-open, full-screen and banner ads and for Facebook banners; each listener logs through
 * EventLogger and starts a retry or fallback timer that the caller supplies. loadBanner puts one
 * provider's banner into a layout, picked by name. Other methods share the app or open its store
 * page through intents and read the app's version name. The nested AppState keeps process-wide
 * static state shared with SplashActivity: createLoadCallback and AdLoader use adInProgress and
 * readyToShow to coordinate the app-open ad with the splash screen.
 */
package com.sydadex;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.unity3d.services.banners.BannerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Every member is static, and being abstract stops the class from being instantiated directly.
 */
abstract class AdHelper {
    /**
     * Shared by every loadBanner call and rebuilt each time the Google branch runs, so it always
     * holds the latest banner request.
     */
    static AdRequest bannerRequest;

    /**
     * Sets adInProgress to true as soon as the callback is built, not when a load starts; both
     * callback methods set it back to false. On success the ad gets the given full-screen callback
     * and is shown on splashActivity only if readyToShow is still true, so a releaseAds call that
     * cleared the flag keeps a late ad from appearing.
     */
    public static AppOpenAd.AppOpenAdLoadCallback createLoadCallback(Boolean testMode, FullScreenContentCallback fullScreenContentCallback, Activity splashActivity) {
        AppState.adInProgress = true;
        return new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                EventLogger.log(EventLogger.appOpenFailedMsg + " with error = " + loadAdError.toString());
                AppState.adInProgress = false;
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                EventLogger.log(EventLogger.appOpenLoadedMsg);
                // Attached before show so the show, dismiss and failure events of this ad reach
                // the callback.
                ad.setFullScreenContentCallback(fullScreenContentCallback);
                AppState.adInProgress = false;
                if (AppState.readyToShow) {
                    ad.show(splashActivity);
                }
                super.onAdLoaded(ad);
            }
        };
    }

    /**
     * Reads versionName from this app's own package info; if the lookup throws
     * NameNotFoundException, it returns the fixed string "6" instead.
     */
    public static String getAppVersionName(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "6";
        }
        return versionName;
    }

    /**
     * companyName is compared with equals against the literals. A null name matches none. layout
     * must be non-null whenever a view is added, since the earlier null check only guards
     * setVisibility.
     */
    public static void loadBanner(String bannerId, String companyName, LinearLayout layout, BaseAdView googleAdView, AdListener googleAdListener, com.facebook.ads.AdView facebookAdView, com.facebook.ads.AdListener facebookAdListener, com.unity3d.services.banners.BannerView unityAdView, BannerView.IListener unityAdListener) {
        showProviderWarning(companyName);
        // A null testMode counts as off here, so the test device is registered only when it is
        // non-null and true.
        if ((AppState.testMode != null) && (AppState.testMode)) {
            AdSettings.addTestDevice("e855e5ed-67ff-4726-baef-3f768e22507f");
        }
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
        // The three names are distinct, so at most one provider branch runs and at most one view
        // is added per call. A null view skips its provider even when the name matches.
        if ((googleAdView != null) && ("google".equals(companyName))) {
            // Both branches build the same plain request and differ only in the ad unit: a
            // hard-coded unit when testMode is true, bannerId otherwise.
            if (AppState.testMode) {
                bannerRequest = new AdRequest.Builder().build();
                googleAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            } else {
                bannerRequest = new AdRequest.Builder().build();
                googleAdView.setAdUnitId(bannerId);
            }
            // The ad unit is set above before loadAd, because the load uses it; the listener is
            // attached right after the load call.
            googleAdView.loadAd(bannerRequest);
            googleAdView.setAdListener(googleAdListener);
            layout.addView(googleAdView);
        }
        if ((facebookAdView != null) && ("fb".equals(companyName))) {
            // The Facebook view goes into the layout before loading, and its listener travels in
            // the load config rather than through a setter.
            layout.addView(facebookAdView);
            facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(facebookAdListener).build());
        }
        if ((unityAdView != null) && ("unity".equals(companyName))) {
            // The listener is set before load so the Unity view's load events reach it.
            unityAdView.setListener(unityAdListener);
            unityAdView.load();
            layout.addView(unityAdView);
        }
    }
    /**
     * Starts an ACTION_SEND intent whose subject is appName followed by packageId in parentheses
     * (appName "Quiz" with packageId "a.b" gives "Quiz(a.b)") and whose text is the Play Store URL
     * for packageId. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application
     * context, start it.
     */
    public static void shareApp(Context _context, String packageId, String appName) {
        Intent msg = new Intent(Intent.ACTION_SEND);
        msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        msg.setType("text/plain");
        String shareBody =
                "https://play.google.com/store/apps/details?id=" + packageId;
        msg.putExtra(Intent.EXTRA_SUBJECT, appName
                + "(" + packageId
                + ")");
        msg.putExtra(Intent.EXTRA_TEXT, shareBody);
        _context.startActivity(msg);
    }

    /**
     * The Toast appears for any name other than "google", "fb" or "unity", again compared with
     * equals. AppState.appContext must already be set.
     */
    public static void showProviderWarning(String companyNameInput) {
        String adsProviderWarning = "Please choose whichcompany you want ! for showing banner ads choose between : google or bf or unity";
        // A null input also fails all three equals checks, so it shows the Toast as well.
        if (!"google".equals(companyNameInput)) {
            if (!"fb".equals(companyNameInput)) {
                if (!"unity".equals(companyNameInput)) {
                    Toast.makeText(AppState.appContext, adsProviderWarning, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public static void openStorePage(Context context, String packageName) {
        String marketUrlPrefix = "market://details?id=";
        String otherUrlPrefix = "http://play.google.com/store/apps/details?id=";
        openStoreLinkWithFallback(marketUrlPrefix, otherUrlPrefix, context, packageName);
    }

    /**
     * Starts a view intent for otherStorePrefix + packageName first. Only if that throws
     * ActivityNotFoundException, meaning no installed app handles the URI, does it retry with
     * marketPrefix. An exception from the second start is not caught and reaches the caller.
     */
    public static void openStoreLinkWithFallback(String marketPrefix, String otherStorePrefix, Context context, String packageName) {
        try {
            Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(otherStorePrefix + packageName));
            storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(storeIntent);
        } catch (ActivityNotFoundException f) {
            Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix + packageName));
            storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(storeIntent);
        }
    }

    /**
     * When a load fails, the retry timer, if given, is started.
     */
    public static com.facebook.ads.AdListener createFacebookListener(CountDownTimer fbRetryTimer) {
        return new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                EventLogger.log(EventLogger.facebookErrorMsg + adError.toString());
                if (fbRetryTimer != null) {
                    fbRetryTimer.start();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                EventLogger.log(EventLogger.facebookLoadedMsg);
            }

            @Override
            public void onAdClicked(Ad ad) {
                EventLogger.log(EventLogger.facebookClickedMsg);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                EventLogger.log(EventLogger.facebookImpressionMsg);
            }
        };
    }

    /**
     * Dismissal starts googleRetryTimer and failure to show starts fallbackTimer; the other events
     * only log. A null timer is skipped. AdLoader passes AppState.fallbackTimer for both
     * parameters.
     */
    public static FullScreenContentCallback createFullScreenListener(CountDownTimer googleRetryTimer, CountDownTimer fallbackTimer) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                EventLogger.log(EventLogger.fullScreenDismissedMsg);
                if (googleRetryTimer != null) {
                    googleRetryTimer.start();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                EventLogger.log(EventLogger.fullScreenFailedMsg);
                if (fallbackTimer != null) {
                    fallbackTimer.start();
                }
            }

            @Override
            public void onAdClicked() {
                EventLogger.log(EventLogger.fullScreenClickedMsg);
            }

            @Override
            public void onAdImpression() {
                EventLogger.log(EventLogger.fullScreenImpressionMsg);

            }

            @Override
            public void onAdShowedFullScreenContent() {
                EventLogger.log(EventLogger.fullScreenShownMsg);

            }
        };
    }

    /**
     * Only onAdFailedToLoad does more than log: it appends the error message and starts
     * googleRetryTimer when one was given.
     */
    public static AdListener createBannerListener(Boolean testMode, CountDownTimer googleRetryTimer) {
        return new AdListener() {
            @Override
            public void onAdClicked() {
                EventLogger.log(EventLogger.bannerClickedMsg);
            }

            @Override
            public void onAdClosed() {
                EventLogger.log(EventLogger.bannerClosedMsg);
            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                EventLogger.log(EventLogger.bannerFailedMsg + loadAdError.getMessage());
                if (googleRetryTimer != null) {
                    googleRetryTimer.start();
                }
            }

            @Override
            public void onAdImpression() {
                EventLogger.log(EventLogger.bannerImpressionMsg);
            }

            @Override
            public void onAdLoaded() {
                EventLogger.log(EventLogger.bannerLoadedMsg);
            }


            @Override
            public void onAdOpened() {
                EventLogger.log(EventLogger.bannerOpenedMsg);
            }
        };
    }

    /**
     * Process-wide state held in static fields, written mainly by SplashActivity.onCreate and read
     * by the ad callbacks and AdLoader.
     */
    public abstract static class AppState {
        public static Activity splashActivity;
        public static Activity mainActivity;
        public static Activity secondActivity;
        public static String appLink;
        public static Integer startMode;
        public static Boolean adsEnabled;
        public static Boolean testMode;
        /**
         * Starts false and is reset to false again by SplashActivity.onCreate.
         */
        public static Boolean navigated = false;
        static Boolean started = false;
        public static Context appContext;
        public static Uri shareUri;
        public static Intent mainIntent;
        public static Intent main2Intent;
        public static final Integer levelLow = 1, levelMid = 3, levelHigh = 4;
        public static String language, languageCode;
        static Boolean interstitialShown = false;
        /**
         * adTimer is assigned in SplashActivity.onCreate. fallbackTimer reaches the full-screen
         * callback, where a null value means no timer is started.
         */
        static CountDownTimer loadTimer, adTimer, fallbackTimer;
        static InterstitialAd interstitialAd = null;
        static RewardedAd rewardedAd = null;
        /**
         * True from createLoadCallback until one of its callbacks fires. AdLoader reads it right
         * after requesting to decide whether to clear its loading flag.
         */
        public static boolean adInProgress = false;
        static String[] words;
        public static boolean debugMode = false;
        /**
         * SplashActivity.onCreate sets it true before the app-open load, and releaseAds sets it
         * false; the load callback shows the ad only while it is true.
         */
        public static boolean readyToShow = false;
    }
}
