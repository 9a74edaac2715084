package com.bravitor.clerkpoints.database;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's database: its name, version and tables (one a model class, columns named as its
 * fields, see SQLiteDALBase).
 */
public class DatabaseConfig {

	public static String getDatabaseName() {
		return "clerkpoints.db";
	}

	public static int getVersion() {
		return 1;
	}

	public static List<String> getCreatDatabaseSql() {
		return Arrays.asList("CREATE TABLE ModelWebServiceGet (mID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "mHashCode INTEGER, mResult TEXT)");
	}

	/** Version 1 is the only one so far: nothing to upgrade. */
	public static List<String> getUpgrateDatabaseSql(int oldVersion, int newVersion) {
		return Collections.emptyList();
	}
}
