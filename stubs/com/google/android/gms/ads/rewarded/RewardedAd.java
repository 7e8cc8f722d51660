// Stand-in for the Google Mobile Ads SDK's RewardedAd. Ad services are not rebuilt.
package com.google.android.gms.ads.rewarded;

/**
 * No load or show, unlike the SDK.
 */
public class RewardedAd {
}
