/*
 * Serializable page of DriverRecord rows plus an overall count, in the {total, rows} shape;
 * toString writes it as JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.List;

public class DriverRecordSet implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Nothing ties total to rows.size(), and rows stays null until set.
	 */
	public int total;
	public List<DriverRecord> rows;

	public int getTotal() {
		return total;
	}

	public void setTotal(int value) {
		this.total = value;
	}

	public List<DriverRecord> getRows() {
		return rows;
	}

	public void setRows(List<DriverRecord> value) {
		this.rows = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
