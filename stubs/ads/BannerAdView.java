// Stand-in for the Google Mobile Ads SDK's banner view, under the name the code uses. Ad services are not rebuilt.
package ads;

import android.content.Context;

import t1.h_2;

public class BannerAdView extends h_2 {
    private BannerAdSize adSize;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }
}
