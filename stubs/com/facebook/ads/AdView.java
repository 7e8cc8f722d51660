// Stand-in for Facebook Audience Network's banner AdView, which no registry here serves. Ad services are not rebuilt:
// there is no ad server, so nothing is drawn.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.regex.Pattern;

public class AdView extends FrameLayout implements Ad {
    private static final Pattern PLACEMENT_ID = Pattern.compile("\\d+_\\d+");
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /** Loads: the answer comes later on the main thread. */
    public void loadAd(LoadAdConfig config) {
        // Success rests only on the digits_digits pattern, with no request; Audience Network asks
        // its server.
        boolean valid = placementId != null && PLACEMENT_ID.matcher(placementId).matches();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.adListener == null) {
                return;
            }
            if (valid) {
                config.adListener.onAdLoaded(this);
            } else {
                config.adListener.onError(this, new AdError(1001, "Invalid placement id: " + placementId));
            }
        });
    }

    public static class LoadAdConfig {
        private AdListener adListener;

        public LoadAdConfig withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
