// Stand-in for Facebook Audience Network's AdSettings. Ad services are not rebuilt: there is no server to tell.
package com.facebook.ads;

public class AdSettings {
    /**
     * The hash is ignored here; Audience Network records it to serve test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
