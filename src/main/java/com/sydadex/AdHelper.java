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

import t1.AdListener;
import t1.AdRequest;
import t1.h_2;
import t1.k_2;
import t1.l_2;

abstract class AdHelper {
    static t1.AdRequest bannerRequest;

    /**
     * Sets adInProgress on creation. Both callbacks clear it, so only one load is treated as
     * outstanding at a time.
     */
    public static v1.a_2.a_3 createLoadCallback(Boolean testMode, k_2 fullScreenContentCallback, Activity splashActivity) {
        AppState.adInProgress = true;
        return new v1.a_2.a_3() {
            @Override
            public void a(@NonNull l_2 loadAdError) {
                // Handle the error
                EventLogger.log(EventLogger.appOpenFailedMsg + " with error = " + loadAdError.toString());
                AppState.adInProgress = false;
                super.a(loadAdError);
            }

            @Override
            public void b(v1.a_2 ad) {
                EventLogger.log(EventLogger.appOpenLoadedMsg);
                // The full-screen callback is attached before show, so dismiss and failure events
                // reach the timers. Showing waits on readyToShow, which is cleared when the splash
                // is released.
                ad.c(fullScreenContentCallback);
                AppState.adInProgress = false;
                if (AppState.readyToShow) {
                    ad.d(splashActivity);
                }
                super.b(ad);
            }
        };
    }

    /**
     * Falls back to "6" if the package cannot be found.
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
    public static void loadBanner(String bannerId, String companyName, LinearLayout layout, h_2 googleAdView, AdListener googleAdListener, com.facebook.ads.AdView facebookAdView, com.facebook.ads.AdListener facebookAdListener, com.unity3d.services.banners.BannerView unityAdView, BannerView.IListener unityAdListener) {
        showProviderWarning(companyName);
        // testMode is checked for null here, but the Google branch below unboxes it without a
        // check.
        if ((AppState.testMode != null) && (AppState.testMode)) {
            AdSettings.addTestDevice("e855e5ed-67ff-4726-baef-3f768e22507f");
        }
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
        if ((googleAdView != null) && ("google".equals(companyName))) {
            if (AppState.testMode) {
                bannerRequest = new AdRequest.Builder().g();
                googleAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            } else {
                bannerRequest = new AdRequest.Builder().g();
                googleAdView.setAdUnitId(bannerId);
            }
            googleAdView.b(bannerRequest);
            googleAdView.setAdListener(googleAdListener);
            layout.addView(googleAdView);
        }
        if ((facebookAdView != null) && ("fb".equals(companyName))) {
            layout.addView(facebookAdView);
            facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(facebookAdListener).build());
        }
        if ((unityAdView != null) && ("unity".equals(companyName))) {
            unityAdView.setListener(unityAdListener);
            unityAdView.load();
            layout.addView(unityAdView);
        }
    }
    public static void shareApp(Context _context, String packageId, String appName) {
        Intent msg = new Intent(Intent.ACTION_SEND);
        msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        msg.setType("text/plain");
        final String appPackageName = packageId; // package name of the app
        String shareBody =
                "https://play.google.com/store/apps/details?id=" + appPackageName;
        msg.putExtra(Intent.EXTRA_SUBJECT, appName
                + "(" + appPackageName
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
     * Tries the web URL first and falls back to the market scheme only if no activity can handle
     * it.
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
        com.facebook.ads.AdListener facebookBannerListener = new com.facebook.ads.AdListener() {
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
        return facebookBannerListener;
    }

    /**
     * On dismiss, the retry timer is started. On a show failure, the fallback timer is started.
     * Either one may be null.
     */
    public static k_2 createFullScreenListener(CountDownTimer googleRetryTimer, CountDownTimer fallbackTimer) {
        k_2 fullScreenContentCallback = new k_2() {
            @Override
            public void b() {
                EventLogger.log(EventLogger.fullScreenDismissedMsg);
                if (googleRetryTimer != null) {
                    googleRetryTimer.start();
                }
            }

            @Override
            public void c(@NonNull t1.b_2 adError) {
                EventLogger.log(EventLogger.fullScreenFailedMsg);
                if (fallbackTimer != null) {
                    fallbackTimer.start();
                }
            }

            @Override
            public void a() {
                EventLogger.log(EventLogger.fullScreenClickedMsg);
            }

            @Override
            public void d() {
                EventLogger.log(EventLogger.fullScreenImpressionMsg);

            }

            @Override
            public void e() {
                EventLogger.log(EventLogger.fullScreenShownMsg);

            }
        };
        return fullScreenContentCallback;
    }

    /**
     * testMode is not used. Only a load failure starts the retry timer.
     */
    public static AdListener createBannerListener(Boolean testMode, CountDownTimer googleRetryTimer) {
        AdListener bannerAdListener = new AdListener() {
            @Override
            public void onAdClicked() {
                EventLogger.log(EventLogger.bannerClickedMsg);
            }

            @Override
            public void d() {
                EventLogger.log(EventLogger.bannerClosedMsg);
            }


            @Override
            public void e(l_2 loadAdError) {
                EventLogger.log(EventLogger.bannerFailedMsg + loadAdError.c());
                if (googleRetryTimer != null) {
                    googleRetryTimer.start();
                }
            }

            @Override
            public void g() {
                EventLogger.log(EventLogger.bannerImpressionMsg);
            }

            @Override
            public void h() {
                EventLogger.log(EventLogger.bannerLoadedMsg);
            }


            @Override
            public void o() {
                EventLogger.log(EventLogger.bannerOpenedMsg);
            }
        };
        return bannerAdListener;
    }

    /**
     * Process-wide mutable state shared by all screens. Most of it is set in
     * SplashActivity.onCreate, and boxed fields left unset are null until then.
     */
    public abstract static class AppState {
        public static Activity splashActivity;
        public static Activity mainActivity;
        public static Activity secondActivity;
        public static String appLink;
        public static Integer startMode;
        public static Boolean adsEnabled;
        public static Boolean testMode;
        public static Boolean navigated = false;
        static Boolean started = false;
        public static Context appContext;
        public static Uri shareUri;
        public static Intent mainIntent;
        public static Intent main2Intent;
        public static final Integer levelLow = 1, levelMid = 3, levelHigh = 4;
        public static String language, languageCode;
        static Boolean interstitialShown = false;
        static CountDownTimer loadTimer, adTimer, fallbackTimer;
        static f2.a_2 interstitialAd = null;
        static n2.c_2 rewardedAd = null;
        public static boolean adInProgress = false;
        static String[] adNetworks;
        public static boolean debugMode = false;
        public static boolean readyToShow = false;
    }
}
