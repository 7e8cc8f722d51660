// Stand-in for Facebook Audience Network's AdSize. Ad services are not rebuilt.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();
}
