/*
 * Follows an upgrade from DialogUtil's dialog to the InAppPurchaseGooglePlayUtil screen once
 * StandIns.billing() is in place. The purchase answer here is a refusal: the screen shows an
 * "Error purchasing: " dialog, leaves the feature flag false, and finishes when that dialog is
 * confirmed.
 */
package com.cybetra.vending.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.cybetra.StandIns;
import com.cybetra.model.SKUType;
import com.cybetra.utils.DialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseGooglePlayUtilTest {

	@Test
	public void upgradeOpensPurchaseScreenThatReportsTheRefusalAndFinishes() {
		StandIns.billing();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		DialogUtil.showUpgradeDialog(host, SKUType.NIGHT_MODE);
		// The positive button starts the purchase screen, which Robolectric only records. The
		// screen is then built from that recorded intent.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		InAppPurchaseGooglePlayUtil screen = Robolectric.buildActivity(InAppPurchaseGooglePlayUtil.class,
				shadowOf(host).getNextStartedActivity()).setup().get();
		// Idling lets the purchase answer arrive and the error dialog appear.
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Error purchasing: "));
		assertFalse(host.getSharedPreferences("prefs", Context.MODE_PRIVATE)
				.getBoolean(SKUType.NIGHT_MODE.toString(), false));
		// Confirming the error dialog is what finishes the screen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}
}
