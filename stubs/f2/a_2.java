// Stand-in for the Google Mobile Ads SDK's interstitial ad type, under the name the code uses. Ad services are not rebuilt.
package f2;

public class a_2 {
}
