package com.facebook;

/**
 * Stand-in for the Facebook SDK's request callback: gets the response of a request.
 */
public interface y {
	void a(af response);
}
