package cc.vset.zixing.entity;

import java.io.Serializable;

/**
 * 分页查询参数(页码从服务端约定)
 */
public class pg implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Unlike Sleave.PageSHelp, this also carries PageCount and Total.
	 */
	public int PageIndex;
	public int PageSize;
	public int PageCount;
	public int Total;

	public void setPageIndex(int pageIndex) {
		this.PageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.PageSize = pageSize;
	}

	public void setPageCount(int pageCount) {
		this.PageCount = pageCount;
	}

	public void setTotal(int total) {
		this.Total = total;
	}
}
