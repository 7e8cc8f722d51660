// Stand-in for the Google Mobile Ads SDK's app-open ad, under the name the code uses. Ad services are not rebuilt:
// there is no ad server, so showing draws nothing.
package v1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import t1.AdRequest;
import t1.k_2;
import t1.l_2;

public class a_2 {
    private k_2 fullScreenContentCallback;

    /** Load callback. */
    public abstract static class a_3 {
        /** Failed to load. */
        public void a(l_2 loadAdError) {
        }

        /** Loaded. */
        public void b(a_2 ad) {
        }
    }

    /** Loads one app-open ad: the answer comes later on the main thread. */
    public static void b(Context context, String adUnitId, AdRequest request, int orientation, a_3 loadCallback) {
        l_2 error = l_2.forAdUnitId(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                loadCallback.a(error);
            } else {
                loadCallback.b(new a_2());
            }
        });
    }

    /** Sets the full-screen content callback. */
    public void c(k_2 fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** Shows the ad over the activity. */
    public void d(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.e();
        }
    }
}
