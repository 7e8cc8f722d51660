// Stand-in for the Google Mobile Ads SDK's banner listener, under the name the code uses. Ad services are not rebuilt.
package t1;

public abstract class AdListener {
    public void onAdClicked() {
    }

    /** Closed. */
    public void d() {
    }

    /** Failed to load. */
    public void e(l_2 loadAdError) {
    }

    /** Impression. */
    public void g() {
    }

    /** Loaded. */
    public void h() {
    }

    /** Opened. */
    public void o() {
    }
}
