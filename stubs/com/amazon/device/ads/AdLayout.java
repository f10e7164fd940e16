package com.amazon.device.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Amazon ads SDK's banner view, with no ad network behind it: an empty view whose
 * every load reports to the listener that no ad loaded.
 */
public class AdLayout extends FrameLayout {

	private AdListener listener;

	public AdLayout(Context context) {
		super(context);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean loadAd() {
		listener.onAdFailedToLoad(this, new AdError());
		return false;
	}
}
