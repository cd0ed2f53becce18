package cc.vset.zixing.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 请假单
 */
public class Sleave implements Serializable {
	private static final long serialVersionUID = 1L;
	public int Id;
	public String Title;
	public String Reason;
	public Date StartTime;
	public Date EndTime;
	/**
	 * State is the numeric status and StateText its display text; setState changes only State.
	 */
	public int State;
	public String StateText;
	public String Remark;
	public String DeptName;
	public String StuName;
	public Date UpdateDate;
	/**
	 * Write-only through accessors: a setter and no getter.
	 */
	public int R_StudentId;

	public int getId() {
		return Id;
	}

	public String getReason() {
		return Reason;
	}

	public Date getStartTime() {
		return StartTime;
	}

	public Date getEndTime() {
		return EndTime;
	}

	public int getState() {
		return State;
	}

	public String getStateText() {
		return StateText;
	}

	public String getRemark() {
		return Remark;
	}

	public String getDeptName() {
		return DeptName;
	}

	public String getStuName() {
		return StuName;
	}

	public Date getUpdateDate() {
		return UpdateDate;
	}

	public void setR_StudentId(int r_StudentId) {
		this.R_StudentId = r_StudentId;
	}

	public void setStartTime(Date startTime) {
		this.StartTime = startTime;
	}

	public void setEndTime(Date endTime) {
		this.EndTime = endTime;
	}

	public void setReason(String reason) {
		this.Reason = reason;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public void setState(int state) {
		this.State = state;
	}

	/** 请假单查询的分页参数 */
	public static class PageSHelp implements Serializable {
		private static final long serialVersionUID = 1L;
		public int PageIndex;
		public int PageSize;

		public void setPageIndex(int pageIndex) {
			PageIndex = pageIndex;
		}

		public void setPageSize(int pageSize) {
			PageSize = pageSize;
		}
	}
}
