/*
 * Serializable pairing of a device serial number with its ObdInfo. The field shares the type's
 * name, but in type positions ObdInfo still refers to the class. toString writes it as JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

public class SHX913DeviceState implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Serialnumber;
	public ObdInfo ObdInfo;

	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(String value) {
		this.Serialnumber = value;
	}

	public ObdInfo getObdInfo() {
		return ObdInfo;
	}

	public void setObdInfo(ObdInfo value) {
		this.ObdInfo = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
