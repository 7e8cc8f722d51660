// Stand-in for Facebook Audience Network's Ad, which no registry here serves. Ad services are not rebuilt.
package com.facebook.ads;

/**
 * Declares no methods, unlike the Audience Network Ad, which declares destroy and getPlacementId.
 */
public interface Ad {
}
