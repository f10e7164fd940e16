package com.cybetra.activity;

/**
 * Posted by SplashScreen one second after each resume: runs the purchase check.
 */
class LicenseCheckTask implements Runnable {

	final SplashScreen splash;

	LicenseCheckTask(SplashScreen splash) {
		this.splash = splash;
	}

	@Override
	public void run() {
		splash.startPurchaseFlow();
	}
}
