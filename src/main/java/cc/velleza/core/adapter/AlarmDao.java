/*
 * Wraps a SQLite file alarm.db with one alarm table, created on first open at version 1 and left
 * unchanged on upgrade. open() must be called before queryAll or deleteAlarm, because both use db,
 * which is null until then and is set back to null by close().
 */
package cc.velleza.core.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地保存的报警（表 alarm：_id, serial_number, title, receive_date, context）。
 */
public class AlarmDao {
	private final SQLiteOpenHelper helper;
	private SQLiteDatabase db;

	public AlarmDao(Context context) {
		helper = new SQLiteOpenHelper(context, "alarm.db", null, 1) {
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE alarm (_id INTEGER PRIMARY KEY AUTOINCREMENT, serial_number TEXT,"
						+ " title TEXT, receive_date TEXT, context TEXT)");
			}

			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public boolean isOpen() {
		return db != null && db.isOpen();
	}

	public void close() {
		helper.close();
		db = null;
	}

	/** 按接收时间倒序 */
	public Cursor queryAll() {
		return db.query("alarm", null, null, null, null, null, "receive_date DESC");
	}

	/**
	 * An id with no matching row deletes nothing and raises no error.
	 */
	public void deleteAlarm(int id) {
		db.delete("alarm", "_id = ?", new String[] { String.valueOf(id) });
	}
}
