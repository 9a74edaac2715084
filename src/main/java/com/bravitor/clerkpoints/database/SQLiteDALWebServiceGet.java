/*
 * Stores ModelWebServiceGet rows through SQLiteDALBase and finds each row by its hash code, not
 * its ID. Field names such as "mHashCode" become column names through getFieldColumnMap(), so
 * every query and every ContentValues build goes through that map. insertOrUpdateModel looks the
 * hash code up first, then inserts or updates. The update runs in a transaction that is marked
 * successful only when exactly one row matches.
 */
package com.bravitor.clerkpoints.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;
import java.util.Map;

public class SQLiteDALWebServiceGet extends SQLiteDALBase<ModelWebServiceGet> {

	public SQLiteDALWebServiceGet(Class<ModelWebServiceGet> modelClass) {
		super(modelClass);
	}

	@Override
	public boolean insertOrUpdateModel(ModelWebServiceGet model) {
		// A row with the same hash code means update, so hash codes act as a unique key here.
		if (select(model.getHashCode()) == null) {
			return insert(model);
		} else {
			return update(model);
		}
	}

	public ModelWebServiceGet select(int hashCode) {
		Map<String, String> modelColumnMap = getFieldColumnMap();
		String hashCodeFieldName = modelColumnMap.get("mHashCode");
		// Builds a where clause such as "<column>=-42" with the int written in directly. The first
		// match is returned, or null when nothing matches.
		List<ModelWebServiceGet> models = select(hashCodeFieldName + "="
				+ hashCode, null, null, null, null);
		return (models.size() > 0) ? models.get(0) : null;
	}

	public ModelWebServiceGet select(String url) {
		Map<String, String> modelColumnMap = getFieldColumnMap();
		String hashCodeFieldName = modelColumnMap.get("mHashCode");
		// Same lookup keyed by String.hashCode() of the URL, so URLs with equal hash codes resolve
		// to the same row.
		List<ModelWebServiceGet> models = select(hashCodeFieldName + "="
				+ url.hashCode(), null, null, null, null);
		return (models.size() > 0) ? models.get(0) : null;
	}

	@Override
	protected ContentValues toContentValues(ModelWebServiceGet model) {
		Map<String, String> modelColumnMap = getFieldColumnMap();
		ContentValues cv = new ContentValues();
		// Only mHashCode and mResult are written. mID is never put, so an update leaves a row's ID
		// unchanged.
		for (String fieldName : modelColumnMap.keySet()) {
			if ("mHashCode".equals(fieldName)) {
				cv.put(modelColumnMap.get(fieldName), model.getHashCode());
			} else if ("mResult".equals(fieldName)) {
				cv.put(modelColumnMap.get(fieldName), model.getResult());
			}

		}
		return cv;
	}

	@Override
	protected ModelWebServiceGet toModel(Cursor cursor) {
		ModelWebServiceGet model = new ModelWebServiceGet();
		// getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the mapped
		// column.
		model.setID(cursor.getLong(cursor.getColumnIndexOrThrow(getFieldColumnMap()
				.get("mID"))));
		model.setHashCode(cursor.getInt(cursor.getColumnIndexOrThrow(getFieldColumnMap()
				.get("mHashCode"))));
		model.setResult(cursor.getString(cursor.getColumnIndexOrThrow(getFieldColumnMap()
				.get("mResult"))));
		return model;
	}

	@Override
	public boolean update(ModelWebServiceGet model) {
		final String hashCodeFieldName = getFieldColumnMap().get("mHashCode");
		beginTransaction();
		try {
			// Exactly one matching row counts as success. With zero or several rows, the
			// transaction ends without setTransactionSuccessful.
			if (update(model, hashCodeFieldName + "=" + model.getHashCode(),
					null) == 1) {
				setTransactionSuccessful();
				return true;
			} else {
				return false;
			}
		} finally {
			// Runs on every path, exceptions included, so the transaction begun above is always
			// closed.
			endTransaction();
		}
		
	}

}
