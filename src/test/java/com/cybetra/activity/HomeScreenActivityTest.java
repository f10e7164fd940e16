package com.cybetra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cybetra.R;
import com.pelrivan.socialmediaintegration.SocialMediaOnFinishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

	@Test
	public void helpQuestionExpandsToItsAnswer() {
		HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
		ExpandableListView help = (ExpandableListView) home.findViewById(R.id.help_list);
		help.getChildAt(1).findViewById(R.id.grouplayout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(help.isGroupExpanded(1));
		// The list scrolls as it expands: find the answer's row by its flat position.
		int row = help.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
		TextView answer = (TextView) help.getChildAt(row - help.getFirstVisiblePosition())
				.findViewById(R.id.childname);
		assertEquals(home.getResources().getStringArray(R.array.help_answers)[1], answer.getText().toString());
	}

	@Test
	public void leavingOffersSharingUntilNeverShowIsTicked() {
		HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
		home.onBackPressed();
		Intent offer = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(SocialMediaOnFinishActivity.class.getName(), offer.getComponent().getClassName());
		shadowOf(home).receiveResult(offer, Activity.RESULT_OK, new Intent().putExtra("never_show_option", true));
		assertTrue(home.isFinishing());

		HomeScreenActivity again = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
		again.onBackPressed();
		assertNull(shadowOf(again).getNextStartedActivityForResult());
		assertTrue(again.isFinishing());
	}
}
