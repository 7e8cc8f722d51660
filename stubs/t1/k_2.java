// Stand-in for the Google Mobile Ads SDK's full-screen content callback, under the name the code uses. Ad services are not rebuilt.
package t1;

public abstract class k_2 {
    /** Clicked. */
    public void a() {
    }

    /** Dismissed. */
    public void b() {
    }

    /** Failed to show. */
    public void c(b_2 adError) {
    }

    /** Impression. */
    public void d() {
    }

    /** Shown. */
    public void e() {
    }
}
