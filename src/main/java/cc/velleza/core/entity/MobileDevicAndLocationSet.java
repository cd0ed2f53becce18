/*
 * Serializable page of MobileDevicAndLocation rows with the overall count, in the {total, rows}
 * shape; toString writes it as JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.List;

/**
 * {total, rows}
 */
public class MobileDevicAndLocationSet implements Serializable {
	private static final long serialVersionUID = 1L;

	public int total;
	/**
	 * rows is null until set, and nothing keeps total equal to its size.
	 */
	public List<MobileDevicAndLocation> rows;

	public int getTotal() {
		return total;
	}

	public void setTotal(int value) {
		this.total = value;
	}

	public List<MobileDevicAndLocation> getRows() {
		return rows;
	}

	public void setRows(List<MobileDevicAndLocation> value) {
		this.rows = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
