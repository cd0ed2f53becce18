package cc.vset.zixing.view;

import java.io.Serializable;

/**
 * 轮播广告的一项: 图片地址、点击后打开的地址和标题.
 */
public class Advertising implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Immutable: every field is final and set once in the constructor.
	 */
	private final String imageUrl;
	private final String linkUrl;
	private final String title;

	public Advertising(String imageUrl, String linkUrl, String title) {
		this.imageUrl = imageUrl;
		this.linkUrl = linkUrl;
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getTitle() {
		return title;
	}
}
