package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's graph request (replaces Facebook's servers): every request is a
 * post to an in-process feed, which gives it a new id.
 */
public class Request {

	/** The feed: the parameters of each post, with its "id". */
	public static final List<Bundle> feed = new ArrayList<Bundle>();

	private final Session session;
	private final Bundle parameters;
	final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod method, Callback callback) {
		this.session = session;
		this.parameters = parameters;
		this.callback = callback;
	}

	/** Posts to the feed; a post without a session (every session here is open) is refused. */
	Response execute() {
		if (session == null) {
			return new Response(new FacebookRequestError("An open session is required to post"), null);
		}
		Bundle post = new Bundle(parameters);
		synchronized (feed) {
			post.putString("id", String.valueOf(feed.size() + 1));
			feed.add(post);
		}
		return new Response(null, new JSONObject(Collections.singletonMap("id", post.getString("id"))));
	}

	/** Gets the response of a request. */
	public interface Callback {
		void onCompleted(Response response);
	}
}
