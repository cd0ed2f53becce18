// Stand-in for Baidu map SDK v2 com.baidu.mapapi.BMapManager: the engine the map and searches run on.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private String key;
	private boolean started;

	public BMapManager(Context context) {
	}

	/** Keeps the key; with no server to check it against, every key is accepted. */
	public boolean init(String key, MKGeneralListener listener) {
		this.key = key;
		return true;
	}

	public boolean start() {
		started = key != null;
		return started;
	}

	public boolean stop() {
		started = false;
		return true;
	}

	public void destroy() {
		stop();
		key = null;
	}
}
