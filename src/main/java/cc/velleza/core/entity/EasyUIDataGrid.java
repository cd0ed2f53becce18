/*
 * Generic {total, rows} page that can fill itself from a JSON object. setValue reads total and
 * turns each element of the rows array into the given class through JsonConverter.toArray.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 分页表格数据 {total, rows}。
 */
public class EasyUIDataGrid<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	public int total;
	public List<T> rows;

	public int getTotal() {
		return total;
	}

	public void setTotal(int value) {
		this.total = value;
	}

	public List<T> getRows() {
		return rows;
	}

	public void setRows(List<T> value) {
		this.rows = value;
	}

	/** 由 {"total":N,"rows":[...]} 填充，每行转换为 cls */
	public void setValue(JSONObject json, Class<T> cls) {
		// optInt yields 0 when total is missing or not a number.
		this.total = json.optInt("total");
		// A fresh list replaces rows on every call, so earlier rows never carry over.
		this.rows = new ArrayList<T>();
		T[] items = JsonConverter.toArray(json.optJSONArray("rows"), cls);
		// When the converter returns null, rows stays an empty list instead of null.
		if (items != null)
			for (T item : items)
				rows.add(item);
	}
}
