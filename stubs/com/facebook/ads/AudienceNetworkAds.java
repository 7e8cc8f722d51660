// Stand-in for Facebook Audience Network's AudienceNetworkAds. Ad services are not rebuilt: there is nothing to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here; Audience Network starts its SDK in this call.
     */
    public static void initialize(Context context) {
    }
}
