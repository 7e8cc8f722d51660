// Stand-in for the Google Mobile Ads SDK's banner view, under the name the code uses. Ad services are not rebuilt.
package ads;

import android.content.Context;

import t1.h_2;

public class BannerAdView extends h_2 {
    public BannerAdView(Context context) {
        super(context);
    }

    /** Nothing is drawn, so the size is not kept. */
    public void setAdSize(BannerAdSize adSize) {
    }
}
