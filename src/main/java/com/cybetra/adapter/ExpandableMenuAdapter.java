/*
 * Shows each group name as a header row with exactly one child row beneath it, whose text is the
 * child name at the same index. Both row kinds are inflated fresh on every call and tagged with a
 * ViewHolder. The group row's inner layout carries its group position as a tag and gets a
 * GroupClickListener, which expands or collapses that group on the ExpandableListView passed in.
 * Child rows get a ChildClickListener.
 */
package com.cybetra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.log.Logger;
import com.cybetra.utils.Marker;

public class ExpandableMenuAdapter extends BaseExpandableListAdapter {

	private String[] childNames;
	private String[] groupNames;
	private static final String TAG = ExpandableMenuAdapter.class
			.getSimpleName();
	private Context context;
	Marker host;
	ExpandableListView listView;

	public ExpandableMenuAdapter(Context c, String[] groupnames,
			String[] childnames, ExpandableListView listView) {

		// The context must implement Marker, or this cast throws ClassCastException.
		host = (Marker)c;
		this.context = c;
		this.childNames = childnames;
		this.groupNames = groupnames;
		this.listView = listView;
	}

	@Override
	public Object getChild(int arg0, int arg1) {
		return null;
	}

	@Override
	public long getChildId(int arg0, int arg1) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View myView, ViewGroup arg4) {

		Logger.log(TAG, "****childview", 11);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The recycled view passed in is ignored, so every call inflates a new row with no parent.
		myView = inflater.inflate(R.layout.child_layout, null);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.textView = (TextView) myView.findViewById(R.id.childname);
		myView.setTag(viewHolder);

		myView.setOnClickListener(new ChildClickListener(this));

		// Each group's single child is looked up by group position, so childNames needs at least
		// as many entries as groupNames, or this throws ArrayIndexOutOfBoundsException.
		String name = childNames[groupPosition];
		viewHolder.textView.setText(name);

		return myView;
	}

	@Override
	public int getChildrenCount(int arg0) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return childNames[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return groupNames.length;
	}

	@Override
	public long getGroupId(int arg0) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean arg1, View myView,
			ViewGroup arg3) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myView = inflater.inflate(R.layout.group_layout, null);
		RelativeLayout layout = (RelativeLayout) myView
				.findViewById(R.id.grouplayout);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.textView = (TextView) myView.findViewById(R.id.groupname);
		myView.setTag(viewHolder);
		// GroupClickListener reads this tag back as an Integer to know which group was tapped.
		layout.setTag(Integer.valueOf(groupPosition));

		layout.setOnClickListener(new GroupClickListener(this));

		String name = groupNames[groupPosition];
		viewHolder.textView.setText(name);
		return myView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

}
