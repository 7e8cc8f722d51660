// Stand-in for the Google Mobile Ads SDK's rewarded ad type, under the name the code uses. Ad services are not rebuilt.
package n2;

public class c_2 {
}
