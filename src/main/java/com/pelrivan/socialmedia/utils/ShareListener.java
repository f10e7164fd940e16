package com.pelrivan.socialmedia.utils;

/**
 * The activity passed to start() must implement this, since it is cast directly.
 */
public interface ShareListener {
	/***
	 * Called when the sharing has finished, successfully or not.
	 */
	public void onFinished();	

}
