/*
 * Carries the criteria for a paged, area-bounded data search: an owner login, a name, page size
 * and index, and a longitude/latitude box. toString serializes the whole object to JSON through
 * JsonConverter.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

public class EDOGDataSearchOpt {

	public EDOGDataSearchOpt() {

	}

	/**
	 * Unlike the other fields this one is public, so it can be set directly as well as through
	 * setLoginname, and both paths write the same field.
	 */
	public String Loginname;

	private String Name;

	private int PageSize;

	private int PageIndex;

	/**
	 * No constructor or setter supplies defaults, so any bound or paging value left unset stays at
	 * 0.
	 */
	private double MaxLng;
	private double MaxLat;
	private double MinLng;
	private double MinLat;

	public String getLoginname() {
		return Loginname;
	}

	public void setLoginname(String loginname) {
		Loginname = loginname;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	public double getMaxLat() {
		return MaxLat;
	}

	public void setMaxLat(double maxLat) {
		MaxLat = maxLat;
	}

	public double getMaxLng() {
		return MaxLng;
	}

	public void setMaxLng(double maxLng) {
		MaxLng = maxLng;
	}

	public double getMinLat() {
		return MinLat;
	}

	public void setMinLat(double minLat) {
		MinLat = minLat;
	}

	public double getMinLng() {
		return MinLng;
	}

	public void setMinLng(double minLng) {
		MinLng = minLng;
	}

	public String toString() {
		return JsonConverter.toJson(this);
	}
}
