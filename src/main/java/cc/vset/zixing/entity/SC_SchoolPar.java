package cc.vset.zixing.entity;

import java.io.Serializable;

/**
 * 学校参数, SC_SchoolDomain的基类. 代码中没有读取它的字段.
 */
public class SC_SchoolPar implements Serializable {
	/**
	 * Holds no state; subclasses inherit only its Serializable contract.
	 */
	private static final long serialVersionUID = 1L;
}
