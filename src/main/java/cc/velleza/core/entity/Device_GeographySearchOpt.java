/*
 * Serializable query options for listing fences by device serial number, one page at a time,
 * rendered as JSON by toString.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

public class Device_GeographySearchOpt implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Serialnumber;
	/**
	 * PageIndex and PageSize default to 0 when not set, and no range is enforced here, so callers
	 * must supply the values the paging side expects.
	 */
	public int PageIndex;
	public int PageSize;

	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(String value) {
		this.Serialnumber = value;
	}

	public int getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(int value) {
		this.PageIndex = value;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int value) {
		this.PageSize = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
