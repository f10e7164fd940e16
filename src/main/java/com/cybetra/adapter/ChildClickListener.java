package com.cybetra.adapter;

import android.view.View;

/**
 * Listener set on every child row. It keeps the adapter but does nothing on click.
 */
class ChildClickListener implements View.OnClickListener {
	final ExpandableMenuAdapter adapter;

	ChildClickListener(ExpandableMenuAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		// Clicks on child rows are not handled.
	}

}
