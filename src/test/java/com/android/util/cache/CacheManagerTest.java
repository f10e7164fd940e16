package com.android.util.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.cybetra.model.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

	private final SharedPreferences prefs = DataStore.getAppContext().getSharedPreferences("prefs",
			Context.MODE_PRIVATE);

	@Test
	public void listRoundTripsOnDiskAndValuesStayInMemory() {
		List<String> accounts = new ArrayList<String>(Arrays.asList("a@example.com", "b@example.com"));
		DataStore.saveAccountList(accounts);
		assertTrue(prefs.getString("account_list", "").matches("[a-p]+"));
		assertEquals(accounts, DataStore.getAccounts());

		CacheRequest memory = new CacheRequest("memory_only", CacheRegion.MEMORY);
		CacheManager.getInstance().put(memory, "kept");
		assertEquals("kept", CacheManager.getInstance().get(memory));
		assertNull(prefs.getString("memory_only", null));
	}

	@Test
	public void aesValuesDecryptWithTheStoredSeedAndFallBackToLetters() {
		CacheRequest aes = new CacheRequest("secret", CacheRegion.DISK, CacheEncoding.AES);
		CacheManager.getInstance().put(aes, "hello");
		assertTrue(prefs.getString("secret", "").matches("[0-9A-F]+"));
		assertEquals("hello", CacheManager.getInstance().get(aes));
		CacheManager.getInstance().put(new CacheRequest("other", CacheRegion.DISK, CacheEncoding.AES), "world");
		assertEquals("hello", CacheManager.getInstance().get(aes));

		CacheManager.getInstance().put(new CacheRequest("secret", CacheRegion.DISK), "plain");
		prefs.edit().remove("password_seed").commit();
		assertEquals("plain", CacheManager.getInstance().get(aes));
	}
}
