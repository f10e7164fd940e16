/*
 * Toggles a group's expansion when its header layout is tapped, scrolling the list after
 * expanding.
 */
package com.cybetra.adapter;

import android.view.View;

class GroupClickListener implements View.OnClickListener {

	final ExpandableMenuAdapter adapter;

	GroupClickListener(ExpandableMenuAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		// The tag is the Integer group position that getGroupView set.
		int position = ((Integer) v.getTag()).intValue();
		if (adapter.listView.isGroupExpanded(position)) {
			adapter.listView.collapseGroup(position);
		} else {
			adapter.listView.expandGroup(position);
			adapter.listView.smoothScrollBy(60, 400);
			/** To scroll automatically to the position of the expanded group  */
			adapter.listView.smoothScrollToPosition(position,position +3 );
			
		}

	}
}
