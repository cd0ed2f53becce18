package cc.vset.zixing.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 每周食谱(Context为HTML)
 */
public class WeekMeal implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Title;
	public String Context;
	/**
	 * Null until assigned; guard before formatting.
	 */
	public Date UpdateDate;

	public String getTitle() {
		return Title;
	}

	public String getContext() {
		return Context;
	}

	public Date getUpdateDate() {
		return UpdateDate;
	}
}
