package com.cybetra.activity;

/**
 * Implemented by screens whose shown data can be redrawn on request without being recreated.
 */
public interface Refreshable {

	/**
	 * Method to refresh/update UI.
	 */
	public void refresh();
}
