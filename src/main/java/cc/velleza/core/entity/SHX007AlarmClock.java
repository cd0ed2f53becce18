/*
 * Serializable alarm-clock settings for one device: a serial number plus a list of entries of the
 * nested SHX007AlarmClockEntity type. toString renders the whole structure, entries included, as
 * JSON through JsonConverter.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;
import java.util.List;

/**
 * SHX007 闹钟：每项为时 H、分 S 与开关 Isopen。
 */
public class SHX007AlarmClock implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Serialnumber;
	/**
	 * The field shares its name with the nested type; in type positions the simple name still
	 * means the class. The list is null until set and kept by reference.
	 */
	public List<SHX007AlarmClockEntity> SHX007AlarmClockEntity;

	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(String value) {
		this.Serialnumber = value;
	}

	public List<SHX007AlarmClockEntity> getSHX007AlarmClockEntity() {
		return SHX007AlarmClockEntity;
	}

	public void setSHX007AlarmClockEntity(List<SHX007AlarmClockEntity> value) {
		this.SHX007AlarmClockEntity = value;
	}

	public String toString() {
		return JsonConverter.toJson(this);
	}

	/**
	 * Static nested class, so entries can be built without an outer instance.
	 */
	public static class SHX007AlarmClockEntity implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * No range check on either int; both default to 0 and Isopen to false.
		 */
		public int H;
		public int S;
		public boolean Isopen;

		public int getH() {
			return H;
		}

		public void setH(int value) {
			this.H = value;
		}

		public int getS() {
			return S;
		}

		public void setS(int value) {
			this.S = value;
		}

		public boolean getIsopen() {
			return Isopen;
		}

		public void setIsopen(boolean value) {
			this.Isopen = value;
		}
	}
}
