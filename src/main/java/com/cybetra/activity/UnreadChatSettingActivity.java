package com.cybetra.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.model.DataStore;
import com.cybetra.model.NotificationObject;
import com.cybetra.model.SettingsType;

import java.util.List;

import org.jraf.android.backport.switchwidget.Switch;

/**
 * The Class UnreadChatSettingActivity initializes Unread Chat Service Settings Screen.
 */
public class UnreadChatSettingActivity extends BaseSettingsActivity {

	/**
	 * The Log Tag
	 */
	protected static final String logTag = UnreadChatSettingActivity.class.getSimpleName();

	/** The summary view. */
	private TextView summaryView;

	/** The selected chats. */
	List<NotificationObject> selectedChats, allChats;

	/** The chat names. */
	private CharSequence[] chatNames;

	/** The switch listener. */
	CompoundButton.OnCheckedChangeListener switchListener = new UnreadChatSettingsToggleListener(this);

	/** The dialog ok listener. */
	private DialogInterface.OnClickListener dialogOkListener = new UnreadChatResetListener(this);

	/**
	 * Method loadChats.
	 */
	private void loadChats() {
		// The summary is filled only when a cached selection exists. Otherwise the view keeps its
		// layout text.
		summaryView = (TextView) findViewById(R.id.chat_apps_selector);
		allChats = DataStore.scanAppNotifications();
		selectedChats = DataStore.getCachedAppNotifications();
		if (selectedChats != null) {
			updateSummary();
		}
	}

	/**
	 * Method updateSummary.
	 */
	final void updateSummary() {
		// Builds HTML with the selected app names in light grey, then the unselected ones in dark
		// grey. Example: all = [A, B, C] and selected = [B] gives "B" followed by ", A, C".
		StringBuilder sb = new StringBuilder();
		sb.append("<font color='#aaaaaa'>");
		// With no chat apps found, only the "no chat apps" text is shown and selectedChats is not
		// read.
		if (allChats.size() == 0) {
			sb.append(getString(R.string.no_chat_apps));
		} else {
			boolean needsSeparator = false;
			for (int i = 0; i < selectedChats.size(); i++) {
				sb.append(selectedChats.get(i).getAppName());
				if (i != selectedChats.size() - 1) {
					sb.append(", ");
				}
				needsSeparator = true;
			}
			sb.append("</font> <font color='#393939'>");
			for (int i = 0; i < allChats.size(); i++) {
				// Matching uses NotificationObject equality, not the app names.
				if (!selectedChats.contains(allChats.get(i))) {
					if (needsSeparator) {
						sb.append(", ");
					}
					sb.append(allChats.get(i).getAppName());
					needsSeparator = true;
				}
			}
		}
		summaryView.setText(Html.fromHtml(sb.toString()));
	}

	/**
	 * Method showChatPicker.
	 */
	private void showChatPicker() {
		// isSelected is index-aligned with allChats and chatNames, so the dialog pre-checks the
		// matching rows.
		boolean[] isSelected = new boolean[allChats.size()];
		int length = allChats.size();
		fillChatNames();
		for (int i = 0; i < length; i++) {
			isSelected[i] = selectedChats.contains(allChats.get(i));
		}
		DialogInterface.OnMultiChoiceClickListener clickListener = new UnreadChatMultiChoiceListener(this);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(getString(R.string.choose_one));
		dialogBuilder.setMultiChoiceItems(chatNames, isSelected, clickListener);
		dialogBuilder.setPositiveButton(getString(R.string.ok), dialogOkListener);
		AlertDialog dialog = dialogBuilder.create();
		dialog.show();
	}

	/**
	 * Method fillChatNames.
	 */
	private void fillChatNames() {
		// The order follows allChats, so dialog index i maps back to allChats.get(i).
		chatNames = new CharSequence[allChats.size()];
		int appIndex = 0;
		for (NotificationObject obj : allChats) {
			chatNames[appIndex] = obj.getAppName();
			appIndex++;
		}
	}

	/**
	 * Method onClickSelectChatApps.
	 *
	 * @param view
	 *            the view
	 */
	public void onClickSelectChatApps(View view) {
		showChatPicker();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		setContentView(R.layout.activity_unread_chat_service_setting);
		super.initialize(icicle, SettingsType.MISSED_CHAT);
		enableSwitch = (Switch) findViewById(R.id.switch_toggle_unread_chat);
		enableSwitch.setOnCheckedChangeListener(switchListener);
		// The listener is attached first, so restoring the stored state here can trigger it.
		if (prefs.getBoolean("enable_unread_chat_service", false)) {
			enableSwitch.setChecked(true);
		} else {
			enableSwitch.setChecked(false);
		}
		loadChats();
	}
}
