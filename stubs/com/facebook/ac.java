package com.facebook;

import android.os.AsyncTask;

/**
 * Stand-in for the Facebook SDK's request task: runs a request off the UI thread and hands the
 * response to the request's callback.
 */
public class ac extends AsyncTask<Void, Void, af> {

	private final u request;

	public ac(u request) {
		this.request = request;
	}

	@Override
	protected af doInBackground(Void... params) {
		return request.execute();
	}

	@Override
	protected void onPostExecute(af response) {
		request.callback.a(response);
	}
}
