package cc.vset.zixing.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Set;

/**
 * 清除本应用的缓存、数据库和配置文件. names为null时清除目录下全部文件, 否则只删除名字在names中的文件.
 */
public class DataCleanManager {

	public static void cleanInternalCache(Context context, Set<String> names) {
		deleteFilesByDirectory2(context.getCacheDir(), names);
	}

	public static void cleanExternalCache(Context context, Set<String> names) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			deleteFilesByDirectory2(context.getExternalCacheDir(), names);
	}

	public static void cleanDatabaseByName2(Context context, String dbName) {
		context.deleteDatabase(dbName);
	}

	public static void cleanSharedPreferences(Context context, Set<String> names) {
		deleteFilesByDirectory2(new File(context.getApplicationInfo().dataDir, "shared_prefs"), names);
	}

	public static void deleteFilesByDirectory2(File directory, Set<String> names) {
		// listFiles gives null for a missing or unreadable directory, which is treated as nothing
		// to delete.
		File[] files = directory == null ? null : directory.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			// names filters only the top level. Inside a chosen subdirectory, everything is
			// removed.
			if (names != null && !names.contains(file.getName()))
				continue;
			if (file.isDirectory())
				deleteFilesByDirectory2(file, null);
			file.delete();
		}
	}
}
