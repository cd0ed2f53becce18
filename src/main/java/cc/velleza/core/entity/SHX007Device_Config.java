/*
 * Serializable configuration for one SHX007 device keyed by Serialnumber: key call numbers, a
 * listen number, an interval, several alarm settings and two on/off flags. Apart from the two
 * booleans every value is a String stored exactly as given, so numeric-looking settings such as
 * IntervalTime and OverSpeed are neither parsed nor range-checked here. toString serializes it as
 * JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

/**
 * SHX007 设备配置
 */
public class SHX007Device_Config implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Serialnumber;
	/**
	 * KeySOSCallNo and Key1CallNo to Key3CallNo are free text with no format, emptiness or
	 * duplicate check.
	 */
	public String KeySOSCallNo;
	public String Key1CallNo;
	public String Key2CallNo;
	public String Key3CallNo;
	public String ListenNum;
	/**
	 * Held as text; convert before any arithmetic and expect parse failures on non-numeric input.
	 */
	public String IntervalTime;
	public String Fanghuoqiang;
	/**
	 * Both flags default to false, so an unset config reads as off.
	 */
	public boolean GPSState;
	public boolean IsClassTimeOpen;
	/**
	 * MoveAlarm and OverSpeed are strings too; no numeric meaning is enforced here.
	 */
	public String MoveAlarm;
	public String OverSpeed;

	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(String value) {
		this.Serialnumber = value;
	}

	public String getKeySOSCallNo() {
		return KeySOSCallNo;
	}

	public void setKeySOSCallNo(String value) {
		this.KeySOSCallNo = value;
	}

	public String getKey1CallNo() {
		return Key1CallNo;
	}

	public void setKey1CallNo(String value) {
		this.Key1CallNo = value;
	}

	public String getKey2CallNo() {
		return Key2CallNo;
	}

	public void setKey2CallNo(String value) {
		this.Key2CallNo = value;
	}

	public String getKey3CallNo() {
		return Key3CallNo;
	}

	public void setKey3CallNo(String value) {
		this.Key3CallNo = value;
	}

	public String getListenNum() {
		return ListenNum;
	}

	public void setListenNum(String value) {
		this.ListenNum = value;
	}

	public String getIntervalTime() {
		return IntervalTime;
	}

	public void setIntervalTime(String value) {
		this.IntervalTime = value;
	}

	public String getFanghuoqiang() {
		return Fanghuoqiang;
	}

	public void setFanghuoqiang(String value) {
		this.Fanghuoqiang = value;
	}

	public boolean getGPSState() {
		return GPSState;
	}

	public void setGPSState(boolean value) {
		this.GPSState = value;
	}

	public boolean getIsClassTimeOpen() {
		return IsClassTimeOpen;
	}

	public void setIsClassTimeOpen(boolean value) {
		this.IsClassTimeOpen = value;
	}

	public String getMoveAlarm() {
		return MoveAlarm;
	}

	public void setMoveAlarm(String value) {
		this.MoveAlarm = value;
	}

	public String getOverSpeed() {
		return OverSpeed;
	}

	public void setOverSpeed(String value) {
		this.OverSpeed = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
