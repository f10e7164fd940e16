/*
 * Builds the section index once in the constructor from the fragment's contact list, then serves
 * rows, ticks and pinned headers from it. A section is a run of equal first letters, so each
 * letter appears once only when the list is sorted. The index is not rebuilt, so a changed list
 * needs a new adapter.
 */
package com.cybetra.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybetra.R;
import com.cybetra.adapter.SectionedAdapter;
import com.cybetra.model.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of {@link ContactViewFragment}: the contacts, in sections by the first letter of the
 * name (the contacts come sorted by name).
 */
class SectionedContactAdapter extends SectionedAdapter {

	final ContactViewFragment fragment;
	final List<Contact> contacts;
	/**
	 * Parallel lists: entry k holds section k's letter and its first position.
	 */
	final ArrayList<String> sections = new ArrayList<String>();
	final ArrayList<Integer> sectionStarts = new ArrayList<Integer>();

	SectionedContactAdapter(ContactViewFragment fragment) {
		this.fragment = fragment;
		contacts = fragment.contacts;
		for (int i = 0; i < contacts.size(); i++) {
			// An empty name would throw here. Example: Alice, Bob, bill gives A starting at 0 and
			// B starting at 1, with bill joining B after toUpperCase.
			String letter = contacts.get(i).getName().substring(0, 1).toUpperCase();
			if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(letter)) {
				sections.add(letter);
				sectionStarts.add(i);
			}
		}
		fragment.listView.setOnScrollListener(this);
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return contacts.get(position).getId();
	}

	@Override
	public Object[] getSections() {
		return sections.toArray();
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// Any index past the last section gives -1.
		return sectionIndex < sectionStarts.size() ? sectionStarts.get(sectionIndex) : -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Walks back to the last section starting at or before position. For example, starts [0,
		// 3, 7] and position 5 stop at section 1. Section 0 is the floor, and with no contacts the
		// result is -1.
		int section = sectionStarts.size() - 1;
		while (section > 0 && sectionStarts.get(section) > position) {
			section--;
		}
		return section;
	}

	// All contacts are loaded at once.
	@Override
	protected void loadPage(int page) {
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contact, parent, false);
			convertView.setTag(new ContactViewHolder(convertView));
		}
		bindItemView(convertView, position, getPositionType(position));
		return convertView;
	}

	@Override
	public void bindItemView(View v, int position, int type) {
		ContactViewHolder holder = (ContactViewHolder) v.getTag();
		Contact contact = contacts.get(position);
		holder.name.setText(contact.getName());
		holder.number.setText(contact.getNumber());
		// The tick comes from selectedIds, not the recycled view, so a reused row shows its own
		// contact's state.
		holder.checkBox.setChecked(fragment.selectedIds.contains(contact.getId()));
		// A fresh listener on each bind ties the row to the contact it shows now.
		v.setOnClickListener(new ContactRowClickListener(fragment, holder, contact));
	}

	@Override
	protected void bindSectionHeader(View v, int position, boolean displaySectionHeader) {
		ContactViewHolder holder = (ContactViewHolder) v.getTag();
		holder.header.setText(sections.get(getSectionForPosition(position)));
		holder.header.setVisibility(displaySectionHeader ? View.VISIBLE : View.GONE);
	}
}
