/*
 * Serializable name/value pair with a third string, Danwei, all held as text so the value is never
 * parsed here; toString emits JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

public class SHX913Response implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Name;
	public String Value;
	public String Danwei;

	public String getName() {
		return Name;
	}

	public void setName(String value) {
		this.Name = value;
	}

	public String getValue() {
		return Value;
	}

	/**
	 * The parameter value and the field Value differ only in case, which Java treats as distinct
	 * names, so this assigns the field.
	 */
	public void setValue(String value) {
		this.Value = value;
	}

	public String getDanwei() {
		return Danwei;
	}

	public void setDanwei(String value) {
		this.Danwei = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
