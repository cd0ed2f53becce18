/*
 * Serializable page of EDOGData rows plus an overall count, in the {total, rows} shape; toString
 * writes it as JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.List;

public class EDOGDDataSet implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * total is stored independently of rows, and rows stays null until set.
	 */
	public int total;
	public List<EDOGData> rows;

	public int getTotal() {
		return total;
	}

	public void setTotal(int value) {
		this.total = value;
	}

	public List<EDOGData> getRows() {
		return rows;
	}

	public void setRows(List<EDOGData> value) {
		this.rows = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
