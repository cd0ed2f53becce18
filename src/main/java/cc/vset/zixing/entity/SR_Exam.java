package cc.vset.zixing.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 考试
 */
public class SR_Exam implements Serializable {
	private static final long serialVersionUID = 1L;
	public int Id;
	public String Name;
	/**
	 * Null until assigned; check before formatting.
	 */
	public Date ExamTime;

	public int getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public Date getExamTime() {
		return ExamTime;
	}
}
