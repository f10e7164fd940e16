package com.cybetra.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * Base for a sectioned list adapter that asks for the next page when the last row is drawn, and
 * marks the first row of each section as its header.
 */
public abstract class SectionedAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener, SectionIndexer {

	int page = 1;
	int step = 1;
	boolean hasMore = false; // tells if there exists more pages to load
	SectionListener listener;

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Drawing the last row while hasMore is set requests page + 1. This method changes neither
		// page nor hasMore; loadPage implementations must update them.
		if (position == (getCount() - 1) && hasMore) {
			loadPage(page + 1);
		}
		// A row is a header when it is the first position of its own section.
		boolean header = getPositionForSection(getSectionForPosition(position)) == position;
		View v = getItemView(position, convertView, parent);
		bindSectionHeader(v, position, header);
		return v;
	};

	/**
	 * @param v
	 *            view to bind to
	 * @param position
	 *            position of the view
	 * @param type
	 *            type of view
	 */
	public abstract void bindItemView(View v, int position, int type);

	protected abstract void bindSectionHeader(View v, int position,
			boolean displaySectionHeader);

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Only a CustomListView is told the first visible item; other list views are ignored.
		if (view instanceof CustomListView) {
			((CustomListView) view).updateFirstVisibleItem(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	public abstract View getItemView(int position, View convertView,
			ViewGroup parent);

	@Override
	public abstract int getPositionForSection(int sectionIndex);

	@Override
	public abstract int getSectionForPosition(int position);

	/**
	 * Load data for page provided.
	 * 
	 * @param page
	 *            The page to load data for.
	 */
	protected abstract void loadPage(int page);

	void setListener(SectionListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns 0 for an invalid position, 2 for the last item of a section and
	 * 1 for any other item.
	 */
	public int getPositionType(int position) {
		if (position < 0 || getCount() == 0) {
			return 0;
		}
		int section = getSectionForPosition(position);
		// An answer of -1 means there is no next section, so rows of the last section always give
		// 1. Example: with sections starting at 0 and 5, position 4 gives 2 and position 3 gives
		// 1.
		int start = getPositionForSection(section + 1);
		return (start != -1 && position == start - 1) ? 2
				: 1;
	}
}
