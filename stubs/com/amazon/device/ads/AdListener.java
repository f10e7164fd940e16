package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ads SDK's banner listener; told by AdLayout whether an ad loaded.
 */
public interface AdListener {

	void onAdCollapsed(AdLayout adLayout);

	void onAdExpanded(AdLayout adLayout);

	void onAdFailedToLoad(AdLayout adLayout, AdError error);

	void onAdLoaded(AdLayout adLayout, AdProperties properties);
}
