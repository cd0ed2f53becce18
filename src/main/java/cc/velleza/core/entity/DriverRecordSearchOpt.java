/*
 * Serializable search options with a serial number and page size and index as public fields; unset
 * values stay at null or 0, and toString delegates to JsonConverter.toJson.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;

public class DriverRecordSearchOpt implements Serializable {

	private static final long serialVersionUID = 1L;

	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(String serialnumber) {
		Serialnumber = serialnumber;
	}

	
	public String Serialnumber;


	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	public int getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}

	/**
	 * Neither value is range-checked, so a page size of 0 passes through unchanged.
	 */
	public int PageSize;
	public int PageIndex;

	public String toString() {
		return JsonConverter.toJson(this);
	}
}
