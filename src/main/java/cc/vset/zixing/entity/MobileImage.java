package cc.vset.zixing.entity;

import java.io.Serializable;

/**
 * 学校轮播图片
 */
public class MobileImage implements Serializable {
	/**
	 * Changing this makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	public String ImageUrl;
	public String TargetUrl;
	public String Name;

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getTargetUrl() {
		return TargetUrl;
	}

	public String getName() {
		return Name;
	}
}
