// Stand-in for the Google Mobile Ads SDK's banner AdView. Ad services are not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    /** Nothing is drawn, so the size is not kept. */
    public void setAdSize(AdSize adSize) {
    }
}
