/*
 * onCreate builds one create statement per class in TABLES from its fields, and onUpgrade drops
 * and recreates those tables.
 */
package cc.vset.zixing.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cc.vset.zixing.entity.MG_UserMsgM;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * 本地数据库xsk.db: 每个实体类一张表(表名为类名), 列名为"XSK_"+字段名, 以"_"开头的字段(如_id)原名作列名, _id为主键.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	public static final String databaseName = "xsk.db";
	public static final int databaseVersion = 1;
	public static final String DATABASE_NAME = databaseName;
	public static final int DATABASE_VERSION = databaseVersion;

	static final Class<?>[] TABLES = { MG_UserMsgM.class };

	public DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	static String columnName(Field field) {
		// A field "title" maps to column XSK_title, while "_id" keeps its name.
		return field.getName().startsWith("_") ? field.getName() : "XSK_" + field.getName();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (Class<?> table : TABLES) {
			StringBuilder sql = new StringBuilder("create table if not exists " + table.getSimpleName() + " (");
			for (Field f : DBManager.columns(table)) {
				Class<?> t = f.getType();
				// String and Date map to TEXT, double and float to REAL, and every other type,
				// booleans and longs included, to INTEGER.
				String type = t == String.class || t == Date.class ? "TEXT"
						: t == double.class || t == float.class || t == Double.class || t == Float.class ? "REAL" : "INTEGER";
				sql.append(columnName(f)).append(' ').append(type).append("_id".equals(f.getName()) ? " primary key," : ",");
			}
			// Replaces the trailing comma with ')', so each class needs at least one column field.
			sql.setCharAt(sql.length() - 1, ')');
			db.execSQL(sql.toString());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops every table, so all stored rows are lost on a version change.
		for (Class<?> table : TABLES)
			db.execSQL("drop table if exists " + table.getSimpleName());
		onCreate(db);
	}
}
