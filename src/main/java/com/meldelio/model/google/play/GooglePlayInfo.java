package com.meldelio.model.google.play;

/**
 * The device's advertising id and its limit-ad-tracking flag, as strings.
 */
public interface GooglePlayInfo {

    String getId();

    String isLimitAdTrackingEnabled();
}
