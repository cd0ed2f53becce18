/*
 * Checks whether external storage is mounted and writable by this app, reports its free space, and
 * resolves directories on it.
 */
package cc.vset.zixing.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

	private StorageUtils() {

	}

	/**
	 * 判断外部存储是否可用
	 * 
	 * @return
	 */
	public static boolean isExternalStorageAvailable() {
		// Write permission is checked against the application instance from
		// MyApplication.getInstance.
		return Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState()) && hasWritePermission(MyApplication.getInstance());
	}

	/**
	 * 获取外部存储可用空间，单位:MB
	 * 
	 * @return
	 */
	public static long getAvailableSpaceMb() {
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		@SuppressWarnings("deprecation")
		long blockSize = statFs.getBlockSize();
		@SuppressWarnings("deprecation")
		long availableBlocks = statFs.getAvailableBlocks();
		// Integer division truncates. For example, 512 free blocks of 4096 bytes give 2,097,152
		// bytes, which is 2 MB, and anything under 1 MB gives 0.
		return availableBlocks * blockSize / 1024 / 1024;
	}

	/**
	 * 获得存储卡中的指定名称的目录
	 * 
	 * @param context
	 * @param dirName
	 * @return 读取sd卡失败或没有写权限返回null,成功返回File
	 */
	public static File getExternalDir(Context context, String dirName) {
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasWritePermission(context)){
			// Only builds the path; the directory is not created here.
			return new File(Environment.getExternalStorageDirectory(),
					dirName);
		}
		return null;
	}
	
    private static boolean hasWritePermission(Context context){
    	return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED;
    }
}
