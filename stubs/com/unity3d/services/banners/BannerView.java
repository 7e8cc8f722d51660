// Stand-in for Unity Ads' BannerView, which no registry here serves. Ad services are not rebuilt: there is no ad
// server, so a load brings nothing.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    /**
     * Unity's constructor also takes placement and size.
     */
    public BannerView(Context context) {
        super(context);
    }

    public interface IListener {
    }

    /** A load brings nothing, so there is nothing to tell the listener. */
    public void setListener(IListener listener) {
    }

    public void load() {
    }
}
