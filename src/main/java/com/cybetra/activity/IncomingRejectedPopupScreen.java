package com.cybetra.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.model.AlertType;
import com.cybetra.model.CallSmsData;
import com.cybetra.model.DataStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Popup after an incoming call that was picked up or rejected, to set a reminder to call back.
 */
public class IncomingRejectedPopupScreen extends BaseRejectedPopupActivity {

	@Override
	protected void onCreate(Bundle icicle) {
		initialize(icicle, AlertType.REJECTED_INCOMING);
	}

	@Override
	protected void onInitExtras() {
		if (callData != null) {
			((TextView) findViewById(R.id.call_number)).setText(callData.getNumber());
		}
	}

	/**
	 * The first id that no stored reminder of this type holds. The call is kept under it, where
	 * the alarm service finds it.
	 */
	@Override
	protected int createUniqueId() {
		Map<Integer, List<CallSmsData>> calls = DataStore.getCallSmsMap(alertType);
		if (calls == null) {
			calls = new HashMap<Integer, List<CallSmsData>>();
		}
		int id = 1;
		while (calls.containsKey(id)) {
			id++;
		}
		calls.put(id, new ArrayList<CallSmsData>(Collections.singletonList(callData)));
		DataStore.saveCallSmsMap(alertType, calls);
		return id;
	}
}
