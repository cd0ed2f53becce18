/*
 * Stores and reads Java-serialized objects as files in a subfolder of the app cache directory, one
 * file per name.
 */
package cc.velleza.core.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 以文件名为键，把可序列化的数据缓存到应用缓存目录下。
 */
public class FileCache {
	private final File dir;

	public FileCache(Context context) {
		dir = new File(context.getCacheDir(), "filecache");
		dir.mkdirs();
	}

	public boolean exists2(String name) {
		return name != null && new File(dir, name).isFile();
	}

	/**
	 * Overwrites any file with the same name; an IOException is only logged, so the caller is not
	 * told that the save failed.
	 */
	public void save(Object data, String name) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, name)));
			out.writeObject(data);
			out.close();
		} catch (IOException e) {
			android.util.Log.e("FileCache", name + ": " + e);
		}
	}

	/** 读不到时返回 null */
	public Object load(String name) {
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dir, name)));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
