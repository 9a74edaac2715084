/*
 * Single shared SQLiteOpenHelper for the app, built from the application context and the database
 * name and version in DatabaseConfig. Android calls onCreate to run each creation statement on a
 * new database, and onUpgrade to run the statements for the old-to-new version step.
 */
package com.bravitor.clerkpoints.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravitor.clerkpoints.MyApplication;

/**
 * 本类是个单例，其中，构造函数是“包内可见”
 * 
 */
public class SQLiteOpenAssistant extends SQLiteOpenHelper {
	/**
	 * 单例的“懒汉”模式实现。
	 */
	static class SQLiteOpenAssistantHolder {
		/**
		 * Built on first use of the holder class, which getInstance triggers.
		 */
		static SQLiteOpenAssistant INSTANCE = new SQLiteOpenAssistant();

		private SQLiteOpenAssistantHolder() {
		}
	}

	/**
	 * 构造函数
	 */
	SQLiteOpenAssistant() {
		super(MyApplication.getAppContext(), DatabaseConfig.getDatabaseName(), null,
				DatabaseConfig.getVersion());
	}

	/**
	 * 返回本类的唯一实例对象
	 * 
	 * @return SQLiteOpenAssistant 数据库助手对象
	 */
	public static SQLiteOpenAssistant getInstance() {
		return SQLiteOpenAssistantHolder.INSTANCE;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String createTableSQL : DatabaseConfig.getCreatDatabaseSql()) {
			db.execSQL(createTableSQL);
		}
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		if (!db.isReadOnly()) {
			// SQLite keeps this setting per connection, so it is set again on every writable open.
			db.execSQL("PRAGMA foreign_keys=ON;");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (String upgradeSQL : DatabaseConfig.getUpgrateDatabaseSql(oldVersion,
				newVersion)) {
			db.execSQL(upgradeSQL);
		}
	}
}
