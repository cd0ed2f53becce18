package cc.vset.zixing.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 成长记录(Context为HTML)
 */
public class GrowUpRecord implements Serializable {
	/**
	 * Serialized copies carrying a different serialVersionUID fail to deserialize, so change it
	 * only on incompatible changes.
	 */
	private static final long serialVersionUID = 1L;
	public Date AddDate;
	public String Title;
	public String Context;

	public Date getAddDate() {
		return AddDate;
	}

	public String getTitle() {
		return Title;
	}

	public String getContext() {
		return Context;
	}
}
