package com.facebook;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's response: an error, or the graph object returned.
 */
public class af {

	private final FacebookRequestError error;
	private final GraphObject graphObject;

	af(FacebookRequestError error, JSONObject json) {
		this.error = error;
		this.graphObject = json == null ? null : new GraphObject(json);
	}

	/** The error, or null. */
	public FacebookRequestError a() {
		return error;
	}

	/** The graph object returned, or null after an error. */
	public GraphObject b() {
		return graphObject;
	}

	/** A returned object, as JSON. */
	public static class GraphObject {
		private final JSONObject json;

		GraphObject(JSONObject json) {
			this.json = json;
		}

		public JSONObject getInnerJSONObject() {
			return json;
		}
	}
}
