// Stand-in for the Google Mobile Ads SDK's ad request, under the name the code uses. Ad services are not rebuilt.
package t1;

public class AdRequest {
    public static class Builder {
        /** Builds the request. */
        public AdRequest g() {
            return new AdRequest();
        }
    }
}
