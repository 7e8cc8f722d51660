// Stand-in for the Google Mobile Ads SDK's banner view, under the name the code uses. Ad services are not rebuilt:
// there is no ad server, so nothing is drawn.
package t1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads: the answer comes later on the main thread, to the listener set by then. */
    public void b(AdRequest request) {
        l_2 error = l_2.forAdUnitId(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (error != null) {
                adListener.e(error);
            } else {
                adListener.h();
            }
        });
    }
}
