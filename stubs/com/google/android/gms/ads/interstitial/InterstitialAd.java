// Stand-in for the Google Mobile Ads SDK's InterstitialAd. Ad services are not rebuilt.
package com.google.android.gms.ads.interstitial;

/**
 * No load or show, unlike the SDK.
 */
public class InterstitialAd {
}
