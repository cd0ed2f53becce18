// Stand-in for Baidu map SDK v2 com.baidu.mapapi.MKGeneralListener (network / key state callbacks).
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
