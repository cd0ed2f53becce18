/*
 * Serializable scene-mode settings for one device: a serial number, the int CModel and four fields
 * of type SHX007ScenemodeEntity held as separate members rather than a list, so code that walks
 * them must name each one. Any of the four may be null. toString writes the whole object as JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

/**
 * 情景模式：CModel 为当前模式，M0..M3 为各模式
 */
public class SHX007Scenemode implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Serialnumber;
	/**
	 * Plain int with no range check; it defaults to 0 when not set, and nothing checks it against
	 * the four entry fields.
	 */
	public int CModel;
	public SHX007ScenemodeEntity M0;
	public SHX007ScenemodeEntity M1;
	public SHX007ScenemodeEntity M2;
	public SHX007ScenemodeEntity M3;

	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(String value) {
		this.Serialnumber = value;
	}

	public int getCModel() {
		return CModel;
	}

	public void setCModel(int value) {
		this.CModel = value;
	}

	public SHX007ScenemodeEntity getM0() {
		return M0;
	}

	public void setM0(SHX007ScenemodeEntity value) {
		this.M0 = value;
	}

	public SHX007ScenemodeEntity getM1() {
		return M1;
	}

	public void setM1(SHX007ScenemodeEntity value) {
		this.M1 = value;
	}

	public SHX007ScenemodeEntity getM2() {
		return M2;
	}

	public void setM2(SHX007ScenemodeEntity value) {
		this.M2 = value;
	}

	public SHX007ScenemodeEntity getM3() {
		return M3;
	}

	public void setM3(SHX007ScenemodeEntity value) {
		this.M3 = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
