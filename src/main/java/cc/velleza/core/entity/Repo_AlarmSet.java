/*
 * Serializable page of Repo_Alarm rows with an overall count. rows is typed as ArrayList rather
 * than List, so the setter accepts only that implementation; toString writes it as JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Repo_AlarmSet implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * total is stored independently of rows, and rows stays null until set.
	 */
	public int total;
	public ArrayList<Repo_Alarm> rows;

	public int getTotal() {
		return total;
	}

	public void setTotal(int value) {
		this.total = value;
	}

	public ArrayList<Repo_Alarm> getRows() {
		return rows;
	}

	public void setRows(ArrayList<Repo_Alarm> value) {
		this.rows = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
