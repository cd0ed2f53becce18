package cc.vset.zixing.entity;

import java.io.Serializable;

/**
 * 某科成绩
 */
public class SR_Score implements Serializable {
	private static final long serialVersionUID = 1L;
	public String R_SubjectName;
	/**
	 * A double, so a score may carry a fraction, e.g. 92.5.
	 */
	public double Score;

	public String getR_SubjectName() {
		return R_SubjectName;
	}

	public double getScore() {
		return Score;
	}
}
