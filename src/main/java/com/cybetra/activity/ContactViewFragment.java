package com.cybetra.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.adapter.CustomListView;
import com.cybetra.db.DbManager;
import com.cybetra.model.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * The second page: all contacts in sections, each with a check box. The confirm button writes
 * the contacts whose box changed to the filter table.
 */
public class ContactViewFragment extends Fragment implements Refreshable, View.OnClickListener {

	/** The ids of the ticked contacts. */
	final ArrayList<Long> selectedIds = new ArrayList<Long>();
	ArrayList<Contact> contacts;
	final DbManager manager = DbManager.getInstance();
	String filterType;
	SectionedContactAdapter adapter;
	CustomListView listView;
	Button confirmButton;

	static ContactViewFragment newInstance(ContactViewActivity activity) {
		ContactViewFragment fragment = new ContactViewFragment();
		activity.pageFragments.put(1, fragment);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contact_view, container, false);
		listView = (CustomListView) view.findViewById(R.id.contact_list);
		listView.setPinnedHeader((TextView) view.findViewById(R.id.pinned_header));
		confirmButton = (Button) view.findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);
		filterType = ((ContactViewActivity) getActivity()).filterType;
		refresh();
		return view;
	}

	/**
	 * Marks the contacts stored in the filter table and ticks them. Called from LoadContactsTask.
	 */
	void markFiltered(List<Contact> filtered) {
		for (Contact contact : contacts) {
			if (filtered.contains(contact)) {
				contact.setEnabled(true);
				selectedIds.add(contact.getId());
			}
		}
	}

	// The contacts whose tick differs from the filter table.
	private ArrayList<Contact> changedContacts() {
		ArrayList<Contact> changed = new ArrayList<Contact>();
		for (Contact contact : contacts) {
			if (selectedIds.contains(contact.getId()) != contact.isEnabled()) {
				changed.add(contact);
			}
		}
		return changed;
	}

	void updateConfirmButton() {
		confirmButton.setEnabled(!changedContacts().isEmpty());
	}

	// Confirm: updateContacts deletes the changed contacts present in the table and inserts the others.
	@Override
	public void onClick(View view) {
		manager.updateContacts("contacts_table_contact_filter", changedContacts(), filterType);
		refresh();
	}

	@Override
	public void refresh() {
		selectedIds.clear();
		confirmButton.setEnabled(false);
		new LoadContactsTask(this).execute();
	}
}
