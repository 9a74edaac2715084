/*
 * Base for parsers that map one JSONObject to a T; getList runs build over each array element in
 * order.
 */
package com.bravitor.clerkpoints.networkImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSONBuilder<T> {

	protected String root = "";

	public abstract T build(JSONObject object);

	public List<T> getList(JSONArray array) throws JSONException {
		int size = array.length();
		List<T> list = null;
		// The list is only created for a non-empty array, so an empty array returns null rather
		// than an empty list.
		if (size >= 1)
			list = new ArrayList<T>();
		JSONObject u = null;
		for (int i = 0; i < size; i++) {
			u = array.getJSONObject(i);
			list.add(this.build(u));
		}
		return list;
	}

	public void setRoot(String root) {
		this.root = root;
	}

}
