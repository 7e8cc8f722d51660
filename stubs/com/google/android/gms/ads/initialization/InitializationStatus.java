// Stand-in for the Google Mobile Ads SDK's initialisation status. Ad services are not rebuilt.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
