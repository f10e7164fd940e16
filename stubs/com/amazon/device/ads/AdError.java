package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ads SDK's load error, passed to AdListener.onAdFailedToLoad.
 */
public class AdError {
}
