package com.cybetra.activity;

import android.view.View;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.google.android.gms.ads.AdRequest;
import com.cybetra.R;
import com.cybetra.log.Logger;

/**
 * Swaps the popup's banner between the Amazon ad and the Google ad,
 * depending on whether the Amazon ad loads.
 */
class PopupAdListener implements AdListener {

	/** The surrounding screen. */
	final BasePopupScreen screen;

	/**
	 * Instantiates a new popup ad listener.
	 *
	 * @param screen
	 *            the screen
	 */
	PopupAdListener(BasePopupScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onAdCollapsed(AdLayout arg0) {
		Logger.log("BasePopUpScreen", "OnAdCollapsed Amazon",
				11);
	}

	@Override
	public void onAdExpanded(AdLayout arg0) {
		Logger.log("BasePopUpScreen", "OnAdExpanded Amazon",
				11);
	}

	@Override
	public void onAdFailedToLoad(AdLayout arg0, AdError arg1) {
		// adShown records which banner is in the container. Views are swapped only on a change, so
		// neither is added twice.
		if (screen.adShown) {
			screen.adShown = false;
			screen.adContainer.removeView(screen.adLayout);
			screen.adContainer.addView(screen.adView);
		}
		// A Google ad is requested on every Amazon failure, even when the Google view was already
		// showing.
		screen.adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onAdLoaded(AdLayout arg0, AdProperties arg1) {
		if (!screen.adShown) {
			screen.adShown = true;
			screen.adContainer.removeView(screen.adView);
			screen.adContainer.addView(screen.adLayout);
		}
		// The banner layout is made visible only after an Amazon ad loads.
		screen.findViewById(R.id.layout_banner_ad).setVisibility(
				View.VISIBLE);
	}
}
