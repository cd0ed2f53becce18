/*
 * Serializable phone-number settings: a center number and four SOS numbers, each a String stored
 * as given with no format, emptiness or duplicate check. It holds no serial number, unlike
 * SHX007Device_Config, so the caller must track which device it belongs to. toString writes it as
 * JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

/**
 * SHX008 设备配置
 */
public class SSHX008_Config implements Serializable {
	private static final long serialVersionUID = 1L;

	public String CenterNum;
	/**
	 * The four SOS slots are separate fields, so adding a slot means a new field with its own
	 * getter and setter.
	 */
	public String SOSNum1;
	public String SOSNum2;
	public String SOSNum3;
	public String SOSNum4;

	public String getCenterNum() {
		return CenterNum;
	}

	public void setCenterNum(String value) {
		this.CenterNum = value;
	}

	public String getSOSNum1() {
		return SOSNum1;
	}

	public void setSOSNum1(String value) {
		this.SOSNum1 = value;
	}

	public String getSOSNum2() {
		return SOSNum2;
	}

	public void setSOSNum2(String value) {
		this.SOSNum2 = value;
	}

	public String getSOSNum3() {
		return SOSNum3;
	}

	public void setSOSNum3(String value) {
		this.SOSNum3 = value;
	}

	public String getSOSNum4() {
		return SOSNum4;
	}

	public void setSOSNum4(String value) {
		this.SOSNum4 = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
