package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ads SDK's properties of a loaded ad, passed to AdListener.onAdLoaded.
 */
public class AdProperties {
}
