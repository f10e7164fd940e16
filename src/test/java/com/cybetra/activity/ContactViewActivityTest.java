package com.cybetra.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.StandIns;
import com.cybetra.db.DbManager;
import com.cybetra.model.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ContactViewActivityTest {

	private ContactViewActivity activity;

	private void addContact(long id, String name, String number) {
		ContentValues values = new ContentValues();
		values.put(Phone.CONTACT_ID, id);
		values.put(Phone.DISPLAY_NAME, name);
		values.put(Phone.NUMBER, number);
		RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, values);
	}

	private void tapTab(int position) {
		ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_indicator)).getChildAt(0);
		strip.getChildAt(position).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/** Ticks the rows on the all-contacts tab and confirms. */
	private void tickAndConfirm(int... rows) {
		tapTab(1);
		ContactViewFragment page = (ContactViewFragment) activity.pageFragments.get(1);
		for (int row : rows) {
			page.listView.getChildAt(row).performClick();
		}
		page.confirmButton.performClick();
		shadowOf(getMainLooper()).idle();
		tapTab(0);
	}

	private String selectedNames() {
		ListAdapter adapter = ((SelectedContactViewFragment) activity.pageFragments.get(0)).listView.getAdapter();
		String names = "";
		for (int i = 0; i < adapter.getCount(); i++) {
			names += adapter.getItem(i) + ";";
		}
		return names;
	}

	private String filterNames() {
		ArrayList<Contact> rows = DbManager.getInstance().queryContacts("contacts_table_contact_filter",
				"filter_type_sms");
		String names = "";
		for (int i = 0; rows != null && i < rows.size(); i++) {
			names += rows.get(i).getName() + ";";
		}
		return names;
	}

	private void assertHeader(View row, String letter) {
		TextView header = (TextView) row.findViewById(R.id.section_header);
		assertEquals(letter == null ? View.GONE : View.VISIBLE, header.getVisibility());
		if (letter != null) {
			assertEquals(letter, header.getText().toString());
		}
	}

	@Test
	public void ticksContactsFromSmsSettingsIntoTheSmsFilter() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		StandIns.systemContent();
		addContact(3, "Bob", "333");
		addContact(1, "Anna", "111");
		addContact(2, "Alex", "222");
		UnreadSmsSettingActivity settings = Robolectric.buildActivity(UnreadSmsSettingActivity.class).setup().get();
		settings.findViewById(R.id.switch_toggle_sms_contact_filter).performClick();
		settings.findViewById(R.id.button_maintain_contact_list).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		activity = Robolectric.buildActivity(ContactViewActivity.class, intent).setup().get();
		shadowOf(getMainLooper()).idle();
		assertEquals("", selectedNames());
		assertTrue(activity.findViewById(R.id.selected_contact_empty).isShown());

		// Sections by first letter: A (Alex, Anna), B (Bob).
		tapTab(1);
		ViewGroup list = ((ContactViewFragment) activity.pageFragments.get(1)).listView;
		assertHeader(list.getChildAt(0), "A");
		assertHeader(list.getChildAt(1), null);
		assertHeader(list.getChildAt(2), "B");

		tickAndConfirm(0, 2);
		assertEquals("Alex;Bob;", selectedNames());
		assertEquals("Alex;Bob;", filterNames());

		// Alex is ticked already: a tick clears it, and confirming removes it.
		tickAndConfirm(0);
		assertEquals("Bob;", selectedNames());
		assertEquals("Bob;", filterNames());
	}
}
