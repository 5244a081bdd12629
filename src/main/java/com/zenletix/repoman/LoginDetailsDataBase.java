/*
 * Keeps user names and passwords in one SQLite table, LOGIN, keyed by user name. open must be
 * called before insertEntry, deleteEntry, getSinlgeEntry or close, because each of them uses the
 * db field that open fills. The helper creates the table the first time the database file is made.
 */
package com.zenletix.repoman;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LoginDetailsDataBase
{
	static final String DATABASE_NAME = "login.db";
	static final int DATABASE_VERSION = 1;
	static final String DATABASE_CREATE = "create table LOGIN(USERNAME text primary key, PASSWORD text)";
	public SQLiteDatabase db;
	private DataBaseHelper dbHelper;

	public LoginDetailsDataBase(Context context)
	{
		dbHelper = new DataBaseHelper(context);
	}

	public LoginDetailsDataBase open()
	{
		db = dbHelper.getWritableDatabase();
		return this;
	}

	public void close()
	{
		db.close();
	}

	public void insertEntry(String userName, String password)
	{
		ContentValues newValues = new ContentValues();
		newValues.put("USERNAME", userName);
		newValues.put("PASSWORD", password);
		// replace inserts a row or, when the user name already exists, overwrites that row, so
		// saving the same user twice still leaves one row.
		db.replace("LOGIN", null, newValues);
	}

	public int deleteEntry(String userName)
	{
		return db.delete("LOGIN", "USERNAME=?", new String[] { userName });
	}

	public String getSinlgeEntry(String userName)
	{
		Cursor cursor = db.query("LOGIN", new String[] { "PASSWORD" }, "USERNAME=?", new String[] { userName }, null, null, null);
		// Callers get the text NOT EXIST back when no row has this user name.
		String password = "NOT EXIST";
		if (cursor.moveToFirst())
			password = cursor.getString(0);
		cursor.close();
		return password;
	}

	private static class DataBaseHelper extends SQLiteOpenHelper
	{
		DataBaseHelper(Context context)
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			// Any version change drops every stored login and recreates an empty table.
			db.execSQL("DROP TABLE IF EXISTS LOGIN");
			onCreate(db);
		}
	}
}
