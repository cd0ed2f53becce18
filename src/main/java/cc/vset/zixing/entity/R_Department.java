package cc.vset.zixing.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 班级
 */
public class R_Department implements Serializable {
	private static final long serialVersionUID = 1L;
	public int Id;
	public String DepName;
	/**
	 * The field shares its name with the R_Subject type; it is null until assigned, so check
	 * before iterating.
	 */
	public List<R_Subject> R_Subject;

	public int getId() {
		return Id;
	}

	public String getDepName() {
		return DepName;
	}

	public List<R_Subject> getR_Subject() {
		return R_Subject;
	}
}
