package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad request, built through its Builder; it carries nothing.
 */
public class AdRequest {

	private AdRequest() {
	}

	/** Builds a request. */
	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
