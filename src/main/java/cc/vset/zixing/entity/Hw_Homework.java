package cc.vset.zixing.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 作业
 */
public class Hw_Homework implements Serializable {
	private static final long serialVersionUID = 1L;
	public int Id;
	public String Title;
	public String Context;
	public Date AddDate;
	public Date UpdateDate;
	public int R_DepartmentId;
	public int R_SubjectId;
	public String DeptName;

	public String getTitle() {
		return Title;
	}

	public String getContext() {
		return Context;
	}

	public Date getAddDate() {
		return AddDate;
	}

	public Date getUpdateDate() {
		return UpdateDate;
	}

	public int getR_DepartmentId() {
		return R_DepartmentId;
	}

	public int getR_SubjectId() {
		return R_SubjectId;
	}

	public String getDeptName() {
		return DeptName;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public void setContext(String context) {
		this.Context = context;
	}

	/**
	 * Department and subject ids are settable; Id, the dates and DeptName only have getters,
	 * though their public fields stay writable.
	 */
	public void setR_DepartmentId(int r_DepartmentId) {
		this.R_DepartmentId = r_DepartmentId;
	}

	public void setR_SubjectId(int r_SubjectId) {
		this.R_SubjectId = r_SubjectId;
	}
}
