/*
 * Serializable record of one device's details with plain accessors: identity and type fields, a
 * LastLocation, the GF_ offsets and width, and several configuration objects named by model, one
 * of them from the cc.vset.zixing.entity package instead of this one. toString hands the object to
 * JsonConverter.
 */
package cc.velleza.core.entity;

import cc.vset.zixing.entity.SHX520Device_Config;
import java.io.Serializable;
import java.util.Date;

/**
 * 设备详情（GetDeviceDetial）
 */
public class Device implements Serializable {
	private static final long serialVersionUID = 1L;

	public String _id;
	public String SerialNumber;
	public String DeviceName;
	/**
	 * Primitive fields default to 0 when not set, so a DeviceType or GF_Width of 0 can also mean
	 * the value was never filled.
	 */
	public int DeviceType;
	public Date OutDatetime;
	public String DescContet;
	public LastLocation LastLocation;
	public double GF_Offset_Lat;
	public double GF_Offset_Lng;
	public int GF_Width;
	public SHX007Device_Config SHX007Device_Config;
	/**
	 * This configuration type comes from another package, unlike the other configuration types
	 * here.
	 */
	public SHX520Device_Config SHX520Device_Config;
	public SHX006 SHX006Device_Config;
	public SSHX008_Config SHX008_DeviceConfig;
	public SHX913DOpt SHX913Device_Config;

	public String get_id() {
		return _id;
	}

	public void set_id(String value) {
		this._id = value;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(String value) {
		this.SerialNumber = value;
	}

	public String getDeviceName() {
		return DeviceName;
	}

	public void setDeviceName(String value) {
		this.DeviceName = value;
	}

	public int getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(int value) {
		this.DeviceType = value;
	}

	public Date getOutDatetime() {
		return OutDatetime;
	}

	/**
	 * Second name for getOutDatetime; both return the same Date object, so changing that Date also
	 * changes the field.
	 */
	public Date getOutDate() {
		return OutDatetime;
	}

	public void setOutDatetime(Date value) {
		this.OutDatetime = value;
	}

	public String getDescContet() {
		return DescContet;
	}

	public void setDescContet(String value) {
		this.DescContet = value;
	}

	public LastLocation getLastLocation() {
		return LastLocation;
	}

	public void setLastLocation(LastLocation value) {
		this.LastLocation = value;
	}

	public double getGF_Offset_Lat() {
		return GF_Offset_Lat;
	}

	public void setGF_Offset_Lat(double value) {
		this.GF_Offset_Lat = value;
	}

	public double getGF_Offset_Lng() {
		return GF_Offset_Lng;
	}

	public void setGF_Offset_Lng(double value) {
		this.GF_Offset_Lng = value;
	}

	public int getGF_Width() {
		return GF_Width;
	}

	public void setGF_Width(int value) {
		this.GF_Width = value;
	}

	public SHX007Device_Config getSHX007Device_Config() {
		return SHX007Device_Config;
	}

	public void setSHX007Device_Config(SHX007Device_Config value) {
		this.SHX007Device_Config = value;
	}

	public SHX520Device_Config getSHX520Device_Config() {
		return SHX520Device_Config;
	}

	public void setSHX520Device_Config(SHX520Device_Config value) {
		this.SHX520Device_Config = value;
	}

	/**
	 * The field name and its type differ: SHX006Device_Config holds an SHX006, and the accessors
	 * follow the field name.
	 */
	public SHX006 getSHX006Device_Config() {
		return SHX006Device_Config;
	}

	public void setSHX006Device_Config(SHX006 value) {
		this.SHX006Device_Config = value;
	}

	/**
	 * Likewise the accessors follow the field name SHX008_DeviceConfig while the type is
	 * SSHX008_Config.
	 */
	public SSHX008_Config getSHX008_DeviceConfig() {
		return SHX008_DeviceConfig;
	}

	public void setSHX008_DeviceConfig(SSHX008_Config value) {
		this.SHX008_DeviceConfig = value;
	}

	public SHX913DOpt getSHX913Device_Config() {
		return SHX913Device_Config;
	}

	public void setSHX913Device_Config(SHX913DOpt value) {
		this.SHX913Device_Config = value;
	}

	/**
	 * Returns whatever JsonConverter.toJson builds from this object, nested configuration objects
	 * included.
	 */
	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
