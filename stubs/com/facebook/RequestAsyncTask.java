package com.facebook;

import android.os.AsyncTask;

/**
 * Stand-in for the Facebook SDK's request task: runs a request off the UI thread and hands the
 * response to the request's callback.
 */
public class RequestAsyncTask extends AsyncTask<Void, Void, Response> {

	private final Request request;

	public RequestAsyncTask(Request request) {
		this.request = request;
	}

	@Override
	protected Response doInBackground(Void... params) {
		return request.execute();
	}

	@Override
	protected void onPostExecute(Response response) {
		request.callback.onCompleted(response);
	}
}
