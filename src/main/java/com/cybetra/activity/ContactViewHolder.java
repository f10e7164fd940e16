/*
 * SectionedContactAdapter builds one holder when it inflates a row and keeps it as the row's tag,
 * so binding a recycled row needs no view lookups.
 */
package com.cybetra.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cybetra.R;

/**
 * The views of a contact row.
 */
class ContactViewHolder {

	final CheckBox checkBox;
	final TextView header, name, number;

	ContactViewHolder(View row) {
		checkBox = (CheckBox) row.findViewById(R.id.contact_check);
		header = (TextView) row.findViewById(R.id.section_header);
		name = (TextView) row.findViewById(R.id.contact_name);
		number = (TextView) row.findViewById(R.id.contact_number);
	}
}
