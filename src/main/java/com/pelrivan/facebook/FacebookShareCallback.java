package com.pelrivan.facebook;

import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * This is a internal class used to manage a callback in facebook share, after completion of the post.
 *
 */
class FacebookShareCallback  implements Request.Callback{
	final FacebookShare facebookShare;

	//constructor
	FacebookShareCallback(FacebookShare facebookShare) {
		this.facebookShare=facebookShare;
	}

	@Override
	public void onCompleted(Response response) {		
		String msg = "";
		// Dismiss first so the dialog is gone whichever branch follows.
		if(facebookShare.progressDialog != null && facebookShare.progressDialog.isShowing()) {
			facebookShare.progressDialog.dismiss();
		}
		//JSON object key facebook response, absent when the request failed
		if (response.getGraphObject() != null) {
			JSONObject jsonObject = response.getGraphObject().getInnerJSONObject();		
			try {			
				// A missing "id" is only logged. The outcome depends on the error alone.
				jsonObject.getString("id");				
			} catch (JSONException e) {			
				Log.i("Main Activity","JSON error "+e.getMessage());
			}
		}
		//facebook error response key error
		FacebookRequestError error = response.getError();			
		// Both branches call onFinished, which closes the activity in every activity shown.
		if(error !=null) {
			msg= error.getErrorMessage();						
			Toast.makeText(facebookShare.activity, msg, Toast.LENGTH_SHORT).show();
			facebookShare.shareListener.onFinished();

		}else {				
			msg = "Successfully shared on facebook";					
			Toast.makeText(facebookShare.activity, msg, Toast.LENGTH_LONG).show();
			facebookShare.shareListener.onFinished();

		}				
	}

}
