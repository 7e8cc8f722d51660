/*
 * Fixed, package-visible settings read by the rest of the app: ad unit and placement IDs, the app
 * title, related package names, the course language, the alphabet size and the ad network name.
 */
package com.sydadex;

public abstract class AppConfig {
    static String bannerAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_1";
    static String appOpenAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_2";
    static String facebookBannerPlacementId = "YOUR_FACEBOOK_PLACEMENT_ID_1";
    static String facebookSecondaryPlacementId = "YOUR_FACEBOOK_PLACEMENT_ID_2";
    static String appTitle = "Learn indonesian Language";
    static String alphabetAppPackage = "indonesian.alphabet.huruf";
    static String coursesAppPackage =  "indonesian.courses.offline";
    static String languageAppPackage = "learning.indonesian.language";
    static String phrasebookAppPackage = "learn.indonesian.phrasebook.free";
    /**
     * SplashActivity.onCreate copies this into AppState.language, which getLanguageCode then maps
     * to a locale code.
     */
    static String languageName =  "Indonesian";
    static Integer alphabetSize = 26;
    static String adNetwork = "google";
}
