/*
 * Serializable snapshot of a device's latest fix and status: alarm type, battery, signal, two
 * timestamps, coordinates, source, speed and address. Primitive fields default to 0 when not set,
 * so a Lat and Lng of 0 cannot be told apart from an unset position by this class alone. toString
 * renders it as JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备最后位置
 */
public class LastLocation implements Serializable {
	private static final long serialVersionUID = 1L;

	public int AlarmType;
	public int Electricity;
	public int Signal;
	/**
	 * GpsTime and LastActivityTime are separate Dates and each may be null on its own.
	 */
	public Date GpsTime;
	public Date LastActivityTime;
	/**
	 * Primitive doubles, so an unset coordinate reads as 0.0 rather than null.
	 */
	public double Lat;
	public double Lng;
	public int Source;
	public double Speed;
	/**
	 * Free text stored as given; nothing here derives it from Lat and Lng.
	 */
	public String Address;

	public int getAlarmType() {
		return AlarmType;
	}

	public void setAlarmType(int value) {
		this.AlarmType = value;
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

	public Date getGpsTime() {
		return GpsTime;
	}

	public void setGpsTime(Date value) {
		this.GpsTime = value;
	}

	public Date getLastActivityTime() {
		return LastActivityTime;
	}

	public void setLastActivityTime(Date value) {
		this.LastActivityTime = value;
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

	public int getSource() {
		return Source;
	}

	public void setSource(int value) {
		this.Source = value;
	}

	public double getSpeed() {
		return Speed;
	}

	public void setSpeed(double value) {
		this.Speed = value;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String value) {
		this.Address = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
