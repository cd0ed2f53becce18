/*
 * Maps entity objects to rows by reflection: toValues turns fields into column values for insert
 * and update, and toList turns cursor rows back into new objects. Each table is named after the
 * class's simple name. Helpers are shared per Context through a static map until closeHelpers
 * removes and closes them.
 */
package cc.vset.zixing.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 按实体类读写本地数据库(表与列的命名见DataBaseHelper). 每个Context共用一个DataBaseHelper, 由closeHelpers关闭.
 * 日期以"yyyy-MM-dd HH:mm:ss"文本保存, 以便SQL中的datetime()比较.
 */
public class DBManager {

	/**
	 * Holds each Context and its helper until closeHelpers is called for that Context.
	 */
	private static final Map<Context, DataBaseHelper> helpers = new HashMap<Context, DataBaseHelper>();
	private final DataBaseHelper helper;

	/**
	 * @param flags 保留参数, 未使用
	 */
	public DBManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int flags) {
		// The name, factory and version are used only when this Context has no helper yet; later
		// calls get the existing one.
		synchronized (helpers) {
			DataBaseHelper h = helpers.get(context);
			if (h == null) {
				h = new DataBaseHelper(context, name, factory, version);
				helpers.put(context, h);
			}
			helper = h;
		}
	}

	public static void closeHelpers(Context context) {
		synchronized (helpers) {
			DataBaseHelper h = helpers.remove(context);
			if (h != null)
				h.close();
		}
	}

	public static void close(Context context) {
		closeHelpers(context);
	}

	static List<Field> columns(Class<?> cls) {
		List<Field> fields = new ArrayList<Field>();
		// Only the class's own declared fields are read, not inherited ones; static and transient
		// fields are skipped.
		for (Field f : cls.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()))
				continue;
			f.setAccessible(true);
			fields.add(f);
		}
		return fields;
	}

	private static SimpleDateFormat dateFormat() {
		// A new formatter per call, so no formatter instance is shared between threads; Locale.US
		// fixes the digit characters whatever the device locale.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	}

	private ContentValues toValues(Object obj) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : columns(obj.getClass())) {
				Object v = f.get(obj);
				String col = DataBaseHelper.columnName(f);
				// Null fields become SQL NULL, dates become text, booleans become 1 or 0, and
				// anything else becomes its toString(), so an int 5 is stored as "5".
				if (v == null)
					values.putNull(col);
				else if (v instanceof Date)
					values.put(col, dateFormat().format((Date) v));
				else if (v instanceof Boolean)
					values.put(col, (Boolean) v ? 1 : 0);
				else
					values.put(col, v.toString());
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private <T> List<T> toList(Class<T> cls, Cursor cursor) {
		List<T> list = new ArrayList<T>();
		try {
			List<Field> fields = columns(cls);
			while (cursor.moveToNext()) {
				// Needs a no-argument constructor; fields whose column is missing or NULL keep
				// their default values, and field types not listed below are skipped.
				T obj = cls.newInstance();
				for (Field f : fields) {
					int i = cursor.getColumnIndex(DataBaseHelper.columnName(f));
					if (i < 0 || cursor.isNull(i))
						continue;
					Class<?> t = f.getType();
					if (t == String.class)
						f.set(obj, cursor.getString(i));
					else if (t == Date.class)
						f.set(obj, dateFormat().parse(cursor.getString(i)));
					else if (t == int.class || t == Integer.class)
						f.set(obj, cursor.getInt(i));
					else if (t == long.class || t == Long.class)
						f.set(obj, cursor.getLong(i));
					else if (t == boolean.class || t == Boolean.class)
						f.set(obj, cursor.getInt(i) != 0);
					else if (t == double.class || t == Double.class)
						f.set(obj, cursor.getDouble(i));
					else if (t == float.class || t == Float.class)
						f.set(obj, cursor.getFloat(i));
				}
				list.add(obj);
			}
		} catch (InstantiationException | IllegalAccessException | ParseException e) {
			throw new IllegalStateException(e);
		} finally {
			// The cursor is closed in every case, including when mapping throws.
			cursor.close();
		}
		return list;
	}

	/** @return 新行的rowid, 已存在相同主键时为-1 */
	public long insert(Object obj) {
		// CONFLICT_IGNORE turns a duplicate primary key into -1 instead of an exception.
		return helper.getWritableDatabase().insertWithOnConflict(obj.getClass().getSimpleName(), null,
				toValues(obj), SQLiteDatabase.CONFLICT_IGNORE);
	}

	/** 插入全部, 返回其中真正新插入(此前不在库中)的那些 */
	public <T> List<T> insertAll(List<T> list) {
		List<T> inserted = new ArrayList<T>();
		SQLiteDatabase db = helper.getWritableDatabase();
		// insert() reaches the same database, so every row goes in one transaction, and an
		// exception rolls all of them back.
		db.beginTransaction();
		try {
			for (T obj : list) {
				if (insert(obj) != -1)
					inserted.add(obj);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return inserted;
	}

	public int update(Object obj, String whereClause, String[] whereArgs) {
		// Writes every column field, including nulls, to all rows matching whereClause, and
		// returns the number of rows changed.
		return helper.getWritableDatabase().update(obj.getClass().getSimpleName(), toValues(obj), whereClause,
				whereArgs);
	}

	public <T> List<T> query2(Class<T> cls, boolean distinct, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
		return toList(cls, helper.getReadableDatabase().query(distinct, cls.getSimpleName(), columns, selection,
				selectionArgs, groupBy, having, orderBy, limit));
	}

	public <T> List<T> queryRaw(Class<T> cls, String sql, String[] selectionArgs) {
		// The SQL must return columns named the way columnName gives them, or those fields stay
		// unset.
		return toList(cls, helper.getReadableDatabase().rawQuery(sql, selectionArgs));
	}
}
