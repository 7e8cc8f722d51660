// Stand-in for Unity Ads' BannerView, which no registry here serves. Ad services are not rebuilt: there is no ad
// server, so a load brings nothing.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private IListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public interface IListener {
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
    }
}
