package com.facebook;

import com.facebook.model.GraphObject;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's response: an error, or the graph object returned.
 */
public class Response {

	private final FacebookRequestError error;
	private final GraphObject graphObject;

	Response(FacebookRequestError error, final JSONObject json) {
		this.error = error;
		this.graphObject = json == null ? null : new GraphObject() {
			@Override
			public JSONObject getInnerJSONObject() {
				return json;
			}
		};
	}

	/** The error, or null. */
	public FacebookRequestError getError() {
		return error;
	}

	/** The graph object returned, or null after an error. */
	public GraphObject getGraphObject() {
		return graphObject;
	}
}
