/*
 * Lists the names of the contacts stored for the activity's filter type. refresh queries the
 * database again each time and runs when the view is created and when the tab is tapped again.
 */
package com.cybetra.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cybetra.R;
import com.cybetra.db.DbManager;
import com.cybetra.model.Contact;

import java.util.ArrayList;

/**
 * The first page: the contacts stored in the filter table for the filter type.
 */
public class SelectedContactViewFragment extends Fragment implements Refreshable {

	ListView listView;
	String filterType;

	static SelectedContactViewFragment newInstance(ContactViewActivity activity) {
		SelectedContactViewFragment fragment = new SelectedContactViewFragment();
		// Index 0 is where ContactViewActivity's onTabSelected looks for this page, so it must
		// match the tab's index.
		activity.pageFragments.put(0, fragment);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_selected_contact_view, container, false);
		listView = (ListView) view.findViewById(R.id.selected_contact_list);
		listView.setEmptyView(view.findViewById(R.id.selected_contact_empty));
		// filterType must be set before refresh, which queries with it.
		filterType = ((ContactViewActivity) getActivity()).filterType;
		refresh();
		return view;
	}

	@Override
	public void refresh() {
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<Contact> contacts = DbManager.getInstance().queryContacts(
				"contacts_table_contact_filter", filterType);
		// queryContacts gives null when there are none.
		if (contacts != null) {
			for (Contact contact : contacts) {
				names.add(contact.getName());
			}
		}
		// Each refresh sets a new adapter. With no names, the empty view set in onCreateView is
		// shown in place of the list.
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
	}
}
