package cc.vset.zixing.entity;

import java.io.Serializable;

/**
 * 科目
 */
public class R_Subject implements Serializable {
	private static final long serialVersionUID = 1L;
	public int Id;
	public String Name;
	/**
	 * DepName has no getter; read the public field.
	 */
	public String DepName;

	public int getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}
}
