/*
 * Tests InAppPurchaseAmazonUtil, the purchase screen for the Amazon store. buy() launches it with
 * a "feature_name" extra and idles the main looper so the purchasing callbacks run. The tests then
 * check the toast, whether the screen finished, and the feature flags written to "prefs".
 * Ownership is set per SKU through PurchasingManager.setOwned before each launch.
 */
package com.cybetra.vending.amazon.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.cybetra.R;
import com.cybetra.model.SKUType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseAmazonUtilTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

	private InAppPurchaseAmazonUtil buy(SKUType feature) {
		Intent intent = new Intent(context, InAppPurchaseAmazonUtil.class).putExtra("feature_name", feature);
		InAppPurchaseAmazonUtil screen = Robolectric.buildActivity(InAppPurchaseAmazonUtil.class, intent)
				.setup().get();
		// Purchasing answers reach the screen through the main looper, so they run only after this
		// idle.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	@Test
	public void refusedPurchaseTellsAndLeavesTheFeatureLocked() {
		InAppPurchaseAmazonUtil screen = buy(SKUType.BATTERY);
		// With nothing owned, the screen shows the library_empty text, finishes, and leaves the
		// flag false.
		assertEquals(context.getString(R.string.library_empty), ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		assertFalse(prefs.getBoolean(SKUType.BATTERY.toString(), false));
	}

	@Test
	public void ownedSkusUnlockAndRevokedOnesLockAgain() {
		// Owning all features must clear the demo flag.
		prefs.edit().putBoolean("demo_pref", true).commit();
		PurchasingManager.setOwned(SKUType.ALL_FEATURES.toString(), true);
		assertTrue(buy(SKUType.ALL_FEATURES).isFinishing());
		assertFalse(prefs.getBoolean("demo_pref", true));

		PurchasingManager.setOwned(SKUType.SNOOZE.toString(), true);
		buy(SKUType.SNOOZE);
		assertTrue(prefs.getBoolean(SKUType.SNOOZE.toString(), false));

		// With both SKUs revoked, a launch for a different feature must still re-read ownership
		// and lock SNOOZE again.
		PurchasingManager.setOwned(SKUType.SNOOZE.toString(), false);
		PurchasingManager.setOwned(SKUType.ALL_FEATURES.toString(), false);
		buy(SKUType.SIGNAL);
		assertFalse(prefs.getBoolean(SKUType.SNOOZE.toString(), true));
	}
}
