/*
 * Tests the share screens, each opened by SocialMediaIconsActivity with a "social_media_type"
 * extra. Email shares through a chooser intent. The Facebook and Twitter shares run on background
 * threads, so waitFor() pumps the main looper until the activity finishes. The Twitter test points
 * twitter4j at a local TwitterServer through system properties and completes sign-in through the
 * WebView client of AuthDialog. SocialMediaOnFinishActivity returns its "never show" choice as an
 * activity result.
 */
package com.pelrivan.socialmediaintegration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.Request;
import com.miromex.twitterandroid.AuthDialog;
import com.pelrivan.socialmedia.utils.SocialMediaType;
import com.twitter.TwitterServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SocialMediaShareTest {

	private static SocialMediaIconsActivity open(SocialMediaType type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialMediaIconsActivity.class)
				.putExtra("social_media_type", type);
		return Robolectric.buildActivity(SocialMediaIconsActivity.class, intent).setup().get();
	}

	/** Runs the main looper while background work goes on, until done. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Runs at most 1000 rounds of a 10 ms sleep followed by an idle, about 10 seconds in all,
		// then fails the test if the condition is still false.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static WebView webView(View view) {
		// Searches depth first, checking children before the view itself, and returns null when no
		// WebView is found.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			WebView found = webView(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return view instanceof WebView ? (WebView) view : null;
	}

	@Test
	public void emailOpensChooserWithStoreLink() {
		SocialMediaIconsActivity activity = open(SocialMediaType.GMAIL);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the email intent in EXTRA_INTENT, and its text must carry the store
		// link.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_share_link_google)));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void facebookPostsToFeedOncePermitted() throws Exception {
		// The feed record is static, so it is cleared before the test to make the size count only
		// this test's post.
		Request.feed.clear();
		SocialMediaIconsActivity activity = open(SocialMediaType.FACEBOOK);
		waitFor(activity::isFinishing);
		assertEquals(1, Request.feed.size());
		Bundle post = Request.feed.get(0);
		assertEquals(activity.getString(R.string.app_share_name), post.getString("name"));
		assertEquals(activity.getString(R.string.app_share_link_google), post.getString("link"));
	}

	@Test
	public void twitterSignsInTweetsAndRefusesDuplicate() throws Exception {
		// twitter4j reads its configuration from system properties, so these must be set before
		// the share starts.
		String base = TwitterServer.start();
		System.setProperty("twitter4j.oauth.requestTokenURL", base + "oauth/request_token");
		System.setProperty("twitter4j.oauth.authorizationURL", base + "oauth/authorize");
		System.setProperty("twitter4j.oauth.accessTokenURL", base + "oauth/access_token");
		System.setProperty("twitter4j.restBaseURL", base + "1.1/");
		SocialMediaIconsActivity activity = open(SocialMediaType.TWITTER);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AuthDialog);
		WebView web = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		// Redirects are not followed, so the Location header with the next step's URL can be read.
		HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
		page.setInstanceFollowRedirects(false);
		// An intermediate authorize URL must not be overridden, so the WebView loads it itself.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "oauth/authorize?step=2"));
		// Handing the redirect target to the client completes sign-in and lets the tweet go out.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location"));
		waitFor(activity::isFinishing);
		assertEquals(TwitterServer.USER_NAME,
				activity.getSharedPreferences("Twitter_Preferences", Context.MODE_PRIVATE).getString("user_name", null));
		assertEquals(activity.getString(R.string.twitter_app_text, activity.getString(R.string.app_share_link_google)),
				TwitterServer.statuses.get(0));

		// Posting the same text a second time is refused by the server as a duplicate, and the
		// screen reports it with a toast.
		SocialMediaIconsActivity again = open(SocialMediaType.TWITTER);
		waitFor(again::isFinishing);
		assertEquals("Tweet failed because of duplicates...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onFinishWithBoxTickedReturnsNeverShow() throws Exception {
		SocialMediaOnFinishActivity activity = Robolectric.buildActivity(SocialMediaOnFinishActivity.class).setup().get();
		// The box is ticked before sharing, so the result intent must carry never_show_option as
		// true.
		activity.findViewById(R.id.cb_never_show).performClick();
		ArrayList<View> icons = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(icons, activity.getString(R.string.share_facebook),
				View.FIND_VIEWS_WITH_TEXT);
		icons.get(0).performClick();
		waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("never_show_option", false));
	}
}
