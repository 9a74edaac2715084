/*
 * Converts a JSON response into a ResultIndexData: it reads the "flag" string, parses the "model"
 * string as a JSON array, and builds one ModelIndexData per element from its text fields and a
 * nested "PARAM" object. Each lookup sits in its own try block, so a missing or malformed key only
 * prints a stack trace and leaves that field unset while parsing continues.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelIndexData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexDataBuilder extends JSONBuilder<ResultIndexData> {

	@Override
	public ResultIndexData build(JSONObject object) {
		ResultIndexData indexData = new ResultIndexData();

		try {
			indexData.setFlag(object.getString("flag"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONArray model = null;

		try {
			// "model" arrives as a string holding JSON text rather than a nested array, so it is
			// parsed a second time; if that fails, model stays null and the loop adds nothing,
			// leaving an empty list.
			model = new JSONArray(object.getString("model"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<ModelIndexData> list = new ArrayList<ModelIndexData>();
		for (int i = 0; model != null && i < model.length(); i++) {
			JSONObject subObject = null;
			try {
				subObject = model.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			ModelIndexData mid = new ModelIndexData();
			try {
				mid.setACTIVTIYNAME(subObject.getString("ACTIVTIYNAME"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				mid.setNAME(subObject.getString("NAME"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				mid.setIMAGEURL(subObject.getString("IMAGEURL"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				mid.setSUBNAME(subObject.getString("SUBNAME"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				mid.setSORT(subObject.getString("SORT"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// PARAM holds a JSON object naming the target class and its parameter names/values
			try {
				JSONObject jss = new JSONObject(subObject.getString("PARAM"));

				try {
					Class cls = null;
					try {
						// trim removes surrounding whitespace before the lookup; an unknown class
						// name leaves cls null, and that null is still stored.
						cls = Class.forName(jss.getString("cls").trim());
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					mid.setClassClass(cls);
					JSONArray paramName = (JSONArray) jss.get("paramName");
					JSONArray paramValue = (JSONArray) jss.get("paramValue");

					List<String> paramArray = new ArrayList<String>();
					// Both loops run to paramName's length, so paramValue needs at least as many
					// entries; a shorter array, or a non-array value on the casts above, throws
					// into the catch below and neither list is set.
					int size = paramName.length();

					for (int j = 0; j < size; j++) {
						paramArray.add(paramName.get(j) + "");
					}
					List<String> paramValueArray = new ArrayList<String>();
					for (int j = 0; j < size; j++) {
						paramValueArray.add(paramValue.get(j) + "");
					}
					mid.setClassParam(paramArray);
					mid.setClassParamValue(paramValueArray);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			list.add(mid);
		}
		indexData.setModel(list);
		return indexData;
	}

}
