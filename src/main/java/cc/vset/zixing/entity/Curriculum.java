package cc.vset.zixing.entity;

import java.io.Serializable;

/**
 * 课程表中的一节课(课程名).
 */
public class Curriculum implements Serializable {
	/**
	 * Serialized copies depend on this value and the field names; change either and older copies
	 * will not deserialize.
	 */
	private static final long serialVersionUID = 1L;
	public String Name;

	public String getName() {
		return Name;
	}
}
