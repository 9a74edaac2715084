package com.bravitor.clerkpoints.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access for one model class, kept in the table named as the class, one column a field
 * (named as the field), in the database of SQLiteOpenAssistant.
 */
public abstract class SQLiteDALBase<T> {

	private final String tableName;
	private final Map<String, String> fieldColumnMap = new LinkedHashMap<String, String>();

	public SQLiteDALBase(Class<T> modelClass) {
		tableName = modelClass.getSimpleName();
		for (Field field : modelClass.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				fieldColumnMap.put(field.getName(), field.getName());
			}
		}
	}

	public abstract boolean insertOrUpdateModel(T model);

	public abstract boolean update(T model);

	protected abstract ContentValues toContentValues(T model);

	protected abstract T toModel(Cursor cursor);

	protected Map<String, String> getFieldColumnMap() {
		return fieldColumnMap;
	}

	protected SQLiteDatabase getDatabase() {
		return SQLiteOpenAssistant.getInstance().getWritableDatabase();
	}

	public List<T> select(String selection, String[] selectionArgs, String groupBy, String having,
			String orderBy) {
		List<T> models = new ArrayList<T>();
		Cursor cursor = getDatabase().query(tableName, null, selection, selectionArgs, groupBy,
				having, orderBy);
		try {
			while (cursor.moveToNext()) {
				models.add(toModel(cursor));
			}
		} finally {
			cursor.close();
		}
		return models;
	}

	public boolean insert(T model) {
		return getDatabase().insert(tableName, null, toContentValues(model)) != -1;
	}

	/** Returns the number of rows changed. */
	public int update(T model, String whereClause, String[] whereArgs) {
		return getDatabase().update(tableName, toContentValues(model), whereClause, whereArgs);
	}

	protected void beginTransaction() {
		getDatabase().beginTransaction();
	}

	protected void setTransactionSuccessful() {
		getDatabase().setTransactionSuccessful();
	}

	protected void endTransaction() {
		getDatabase().endTransaction();
	}
}
