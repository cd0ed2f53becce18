package cc.vset.zixing.entity;

import java.io.Serializable;

/**
 * 首页广告
 */
public class App_Home_Advertisement implements Serializable {
	/**
	 * Fixed, so serialized copies stay readable as long as the fields keep the same names and
	 * types.
	 */
	private static final long serialVersionUID = 1L;
	public int Id;
	public String Title;
	public String Describe;
	public String LinkUrl;
	public String ImageUrl;

	public int getId() {
		return Id;
	}

	public String getTitle() {
		return Title;
	}

	public String getDescribe() {
		return Describe;
	}

	public String getLinkUrl() {
		return LinkUrl;
	}

	public String getImageUrl() {
		return ImageUrl;
	}
}
