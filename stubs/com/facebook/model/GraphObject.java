package com.facebook.model;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's graph object: a returned object, as JSON.
 */
public interface GraphObject {
	JSONObject getInnerJSONObject();
}
