// Stand-in for AMap search SDK (old API) com.amap.api.search.core.AMapException.
package com.amap.api.search.core;

public class AMapException extends Exception {
	public static final String ERROR_INVALID_PARAMETER = "无效的参数 - IllegalArgumentException";

	public AMapException(String errorMessage) {
		super(errorMessage);
	}

	public String getErrorMessage() {
		return getMessage();
	}
}
