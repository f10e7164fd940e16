package com.pelrivan.facebook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Session;
import com.pelrivan.socialmedia.utils.ShareListener;
import com.pelrivan.socialmediaintegration.R;
import com.pelrivan.socialmediaintegration.SocialMediaBaseActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 
 * This class is used for enabling sharing functionality through facebook
 * 
 *
 */
public class FacebookShare {
	
	/**
	 * Permissions needed to post to the feed.
	 */
	private static final List<String> publishPermissions = Arrays.asList("publish_actions");
	/**
	 * Determines whether publish permissions have been requested, this is used to know 
	 * if the updated session comes from this request.
	 */
	boolean permissionRequested = false;
	
	/**
	 * Callback called when the session state changes.
	 */
	Session.StatusCallback sessionCallback = new FacebookSessionCallback(this);
	/**
	 * Set by start(). share() and both callbacks read it, so start() must run first.
	 */
	Activity activity;
	/**
	 * True from start() until the first session callback with session.isOpened() true, which then calls
	 * share().
	 */
	boolean loginPending;
	
	/**
	 * Callback after the share finished, implemented by the calling activity.
	 */
	ShareListener shareListener;

	//show progress dialog
	ProgressDialog progressDialog;

	/**
	 * This method used to share the app using Facebook
	 */
	final void share() {
		Session session = Session.getActiveSession();
		// With no session, nothing is posted and onFinished is never called.
		if (session != null) {

			// Check for publish permissions    
			List<String> permissions = session.getPermissions();    
			// The list from session.getPermissions() is treated as the granted permissions.
			if (!hasPermissions(publishPermissions,permissions)) {
				
				// Set before the request so that FacebookSessionCallback calls share() again once
				// the token is updated.
				permissionRequested = true; 
				session.requestNewPublishPermissions(new Session.NewPermissionsRequest(activity,publishPermissions));
			}else {
				String url ;
				// The flag comes from the launching intent and picks which store link is shared.
				if(SocialMediaBaseActivity.amazonMarket) {
					url = activity.getString(R.string.app_share_link_amazon);				
				}else {
					url = activity.getString(R.string.app_share_link_google);
				}
				
				Bundle postParams = new Bundle();
				postParams.putString("name", activity.getString(R.string.app_share_name));
				postParams.putString("caption", activity.getString(R.string.app_share_caption));
				postParams.putString("description", activity.getString(R.string.app_share_description));
				postParams.putString("link", url);
				postParams.putString("picture", activity.getString(R.string.app_share_image));
				FacebookShareCallback callback= new FacebookShareCallback(this);
				Request request = new Request(session, "me/feed", postParams, HttpMethod.POST, callback );
				
				// FacebookShareCallback dismisses this dialog when the response arrives.
				progressDialog = new ProgressDialog(activity);
				progressDialog.show();

				RequestAsyncTask asyncRequest = new RequestAsyncTask(request);
				asyncRequest.execute();				
			}
		}		
	}
	
		
	/**
	 * Returns true if all the required permissions have been granted, else false.
	 */
	private boolean hasPermissions(Collection<String> requiredPermissions, 
			Collection<String> grantedPermissions) {
		// An empty required list counts as fully granted.
		for (String requiredPermission : requiredPermissions) { 
			if (!grantedPermissions.contains(requiredPermission)) { 
				return false; 
			}
		} 
		return true; 
	}


	public void start(Activity activity) {		
		this.activity = activity;
		shareListener =(ShareListener) activity;
		this.loginPending = true;
		Session.openActiveSession(activity, true, sessionCallback);
	}	
}
