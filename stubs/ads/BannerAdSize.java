// Stand-in for the Google Mobile Ads SDK's banner size, under the name the code uses. Ad services are not rebuilt.
package ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER = new BannerAdSize();
}
