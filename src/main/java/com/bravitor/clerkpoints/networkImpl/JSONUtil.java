package com.bravitor.clerkpoints.networkImpl;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Maps the backend's JSON answers onto the Result and Model classes, whose field names are the
 * JSON keys. A missing or unreadable answer gives null, which the callers treat as a failure.
 */
public class JSONUtil {

	private static final Gson GSON = new Gson();

	public static <T> T jsonObjToJava(String json, Class<T> type) {
		if (json == null) {
			return null;
		}
		try {
			return GSON.fromJson(json, type);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
