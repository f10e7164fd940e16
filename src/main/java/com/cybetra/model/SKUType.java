/*
 * Lists the purchasable features, each carrying a product id string that toString returns instead
 * of the constant's name. A static block collects all eleven ids into one set that getFeatureNames
 * hands out. A new constant has to be added to that block too, or its id is missing from the set.
 */
package com.cybetra.model;

import java.util.HashSet;
import java.util.Set;

public enum SKUType {
	/* Notifications */
	REJECTED_INCOMING("missed_call_feature_rejected_incoming"), REJECTED_OUTGOING(
			"missed_call_feature_rejected_outgoing"), BATTERY(
			"missed_call_feature_battery"), SIGNAL(
			"missed_call_feature_signal"), 
	/* Settings */
	CONTACT_FILTERING("missed_call_feature_contact_filtering"), SNOOZE(
			"missed_call_feature_snooze"), NIGHT_MODE(
			"missed_call_feature_night_mode"), 
	/* Tabs */
	UNREAD_CHAT("missed_call_feature_unread_chat"), UNREAD_EMAIL(
			"missed_call_feature_unread_email"), 
	/* Show popup*/
	SHOW_POPUP("missed_call_feature_show_popup"), 
	/* All features */
	ALL_FEATURES ("missed_call_feature_buy_complete");

	private final String name;

	/**
	 * Static initializers run in textual order, so this set exists before the block below fills
	 * it; moving the block above this line would make it add to a null set.
	 */
	private static Set<String> featureNames = new HashSet<String>();

	private SKUType(String name) {
		this.name = name;
	}

	/**
	 * Returns the shared set itself, so a caller that changes it changes it for everyone.
	 */
	public static Set<String> getFeatureNames() {
		return featureNames;
	}

	@Override
	public String toString() {
		return name;
	}

	static {
		featureNames.add(REJECTED_INCOMING.toString());
		featureNames.add(REJECTED_OUTGOING.toString());
		featureNames.add(BATTERY.toString());
		featureNames.add(SIGNAL.toString());
		featureNames.add(CONTACT_FILTERING.toString());
		featureNames.add(SNOOZE.toString());
		featureNames.add(NIGHT_MODE.toString());
		featureNames.add(UNREAD_CHAT.toString());
		featureNames.add(UNREAD_EMAIL.toString());
		featureNames.add(SHOW_POPUP.toString());
		featureNames.add(ALL_FEATURES.toString());
	}
}
