package com.cybetra.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.cybetra.model.Contact;
import com.cybetra.utils.Utilities;

import java.util.ArrayList;

/**
 * The Class LoadContactsTask loads the contacts to fill the list.
 */
class LoadContactsTask extends AsyncTask<Void, Void, Void> {

	/** The Progress Dialog. */
	ProgressDialog progressDialog;

	/** The surrounding fragment. */
	final ContactViewFragment fragment;

	/**
	 * Instantiates a new load contacts task.
	 *
	 * @param fragment
	 *            the fragment
	 */
	LoadContactsTask(ContactViewFragment fragment) {
		super();
		this.fragment = fragment;
		// The dialog is created once here and reused by onPreExecute and onLoadFinished.
		progressDialog = new ProgressDialog(fragment.getActivity());
	}

	/**
	 * Loads the contacts and marks those already stored in the contact filter table.
	 *
	 * @param params
	 *            Nothing
	 * @return Nothing
	 */
	protected Void loadContacts(Void... params) {
		// Runs on the background thread through doInBackground. fragment.contacts is replaced by a
		// new ArrayList copy of the result.
		fragment.contacts = new ArrayList<Contact>(Utilities.getContacts(fragment
				.getActivity()));
		ArrayList<Contact> selectedContacts = fragment.manager.queryContacts(
				"contacts_table_contact_filter", fragment.filterType);
		// On a null result no contacts are marked.
		if (selectedContacts != null) {
			fragment.markFiltered(selectedContacts);
		}
		return null;
	}

	/**
	 * Method invoked once loading is finished.
	 *
	 * @param result
	 *            Nothing
	 */
	protected void onLoadFinished(Void result) {
		// Runs on the UI thread through onPostExecute. The adapter is built only after loading
		// completes.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		fragment.adapter = new SectionedContactAdapter(fragment);
		fragment.listView.setAdapter(fragment.adapter);
		super.onPostExecute(result);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadContacts(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onLoadFinished(result);
	}

	@Override
	protected void onPreExecute() {
		// Shown on the UI thread before loading starts. The isShowing check keeps it from being
		// shown twice.
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		super.onPreExecute();
	}
}
