package com.cybetra.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * A list view with a pinned header that shows the section of the first visible row.
 */
public class CustomListView extends ListView {

	TextView pinnedHeader;

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinnedHeader(TextView pinnedHeader) {
		this.pinnedHeader = pinnedHeader;
	}

	/**
	 * Called by SectionedAdapter as the list scrolls.
	 */
	public void updateFirstVisibleItem(int firstVisibleItem) {
		ListAdapter adapter = getAdapter();
		if (pinnedHeader != null && adapter instanceof SectionIndexer && adapter.getCount() > 0) {
			SectionIndexer indexer = (SectionIndexer) adapter;
			pinnedHeader.setText(indexer.getSections()[indexer.getSectionForPosition(firstVisibleItem)].toString());
		}
	}
}
