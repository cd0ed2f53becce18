/*
 * Serializable row combining a device's identity and type with its latest position and status; it
 * is the element type of MobileDevicAndLocationSet. It carries two coordinate pairs: OffsetLat and
 * OffsetLng are boxed Doubles that can be null, while Lat and Lng are primitives that fall back to
 * 0. Only Datetime is a Date; GpsTime, LastAcitivtyTime and OutTime are kept as plain strings.
 * toString renders the row as JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备与其最新位置（GetDeviceList 的行）
 */
public class MobileDevicAndLocation implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Serialnumber;
	public String DeviecName;
	public int DeviceType;
	/**
	 * Boxed so an absent value stays null; unboxing either into a double without a null check
	 * throws NullPointerException.
	 */
	public Double OffsetLat;
	public Double OffsetLng;
	/**
	 * Primitive pair, independent of the offset pair; setting one never updates the other.
	 */
	public double Lat;
	public double Lng;
	public String Address;
	/**
	 * Kept as text, so no date parsing or format check happens here; parse before comparing or
	 * sorting.
	 */
	public String GpsTime;
	/**
	 * The only Date-typed time in this row, and null until set.
	 */
	public Date Datetime;
	public double Speed;
	public int Derect;
	/**
	 * Plain ints with no range check; each defaults to 0 when not set.
	 */
	public int DeviceOnLineState;
	public int Electricity;
	public int Signal;
	public int Lty;
	/**
	 * Text like GpsTime, stored exactly as received.
	 */
	public String LastAcitivtyTime;
	public String OutTime;

	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(String value) {
		this.Serialnumber = value;
	}

	public String getDeviecName() {
		return DeviecName;
	}

	public void setDeviecName(String value) {
		this.DeviecName = value;
	}

	public int getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(int value) {
		this.DeviceType = value;
	}

	/**
	 * Returns the boxed value, which may be null.
	 */
	public Double getOffsetLat() {
		return OffsetLat;
	}

	public void setOffsetLat(Double value) {
		this.OffsetLat = value;
	}

	public Double getOffsetLng() {
		return OffsetLng;
	}

	public void setOffsetLng(Double value) {
		this.OffsetLng = value;
	}

	public double getLat() {
		return Lat;
	}

	public void setLat(double value) {
		this.Lat = value;
	}

	public double getLng() {
		return Lng;
	}

	public void setLng(double value) {
		this.Lng = value;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String value) {
		this.Address = value;
	}

	public String getGpsTime() {
		return GpsTime;
	}

	public void setGpsTime(String value) {
		this.GpsTime = value;
	}

	public Date getDatetime() {
		return Datetime;
	}

	public void setDatetime(Date value) {
		this.Datetime = value;
	}

	public double getSpeed() {
		return Speed;
	}

	public void setSpeed(double value) {
		this.Speed = value;
	}

	public int getDerect() {
		return Derect;
	}

	public void setDerect(int value) {
		this.Derect = value;
	}

	public int getDeviceOnLineState() {
		return DeviceOnLineState;
	}

	public void setDeviceOnLineState(int value) {
		this.DeviceOnLineState = value;
	}

	public int getElectricity() {
		return Electricity;
	}

	public void setElectricity(int value) {
		this.Electricity = value;
	}

	public int getSignal() {
		return Signal;
	}

	public void setSignal(int value) {
		this.Signal = value;
	}

	public int getLty() {
		return Lty;
	}

	public void setLty(int value) {
		this.Lty = value;
	}

	public String getLastAcitivtyTime() {
		return LastAcitivtyTime;
	}

	public void setLastAcitivtyTime(String value) {
		this.LastAcitivtyTime = value;
	}

	public String getOutTime() {
		return OutTime;
	}

	public void setOutTime(String value) {
		this.OutTime = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
