package com.cybetra.activity;

import android.view.View;

import com.cybetra.model.Contact;

/**
 * Toggles a contact row's check box and adds or removes the contact's id in
 * the fragment's selection.
 */
class ContactRowClickListener implements View.OnClickListener {

	/** The Contact. */
	final Contact contact;

	/** The surrounding fragment. */
	final ContactViewFragment fragment;

	/** The holder. */
	final ContactViewHolder holder;

	/**
	 * Instantiates a new contact row click listener.
	 *
	 * @param fragment
	 *            the fragment
	 * @param holder
	 *            the holder
	 * @param contact
	 *            the Contact
	 */
	ContactRowClickListener(ContactViewFragment fragment, ContactViewHolder holder, Contact contact) {
		this.fragment = fragment;
		this.holder = holder;
		this.contact = contact;
	}

	@Override
	public void onClick(View view) {
		// The check box and selectedIds are toggled separately. They stay in step only if the box
		// matched the selection when the row was bound.
		if (!holder.checkBox.isChecked()) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		long contactId = contact.getId();
		if (fragment.selectedIds.contains(contactId)) {
			fragment.selectedIds.remove((Long) contactId);
		} else {
			fragment.selectedIds.add(contactId);
		}
		// Called after every change to selectedIds.
		fragment.updateConfirmButton();
	}
}
