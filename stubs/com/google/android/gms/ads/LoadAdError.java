// Stand-in for the Google Mobile Ads SDK's LoadAdError. Ad services are not rebuilt.
package com.google.android.gms.ads;

import java.util.regex.Pattern;

public class LoadAdError extends AdError {
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error a load with this ad unit id ends in, or null when the id is well formed. */
    public static LoadAdError forAdUnitId(String adUnitId) {
        if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
            return null;
        }
        return new LoadAdError(1, "Invalid ad unit id: " + adUnitId);
    }
}
