/*
 * Holds one position report as a serializable record: time, device serial, coordinates and their
 * offset pair, speed, altitude, battery, signal, state and button event, raw and spare text,
 * cell-tower identifiers, and an address string. Every field is public and also has a plain getter
 * and setter, so a value can be read or written either way with the same effect. No method checks
 * or converts a value.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.Date;

public class Lo_Location implements Serializable {
	/**
	 * Fixed stream identifier for Java serialization. Changing it makes previously serialized
	 * instances fail to deserialize, while adding fields under the same value is tolerated.
	 */
	private static final long serialVersionUID = -5596752197215610946L;

	public Lo_Location() {

	}

	/**
	 * The accessors hand back this same Date object, so a caller that mutates it changes the
	 * stored time.
	 */
	public Date GpsTime;

	/**
	 * Typed as android.R.string, not String, and its getter and setter use that same type, so
	 * callers must pass that type.
	 */
	public android.R.string Serialnumber;

	public int LTy;

	// longitude 经度
	public double Lng;

	// latitude 纬度
	public double Lat;

	public double OffsetLat;

	public double OffsetLng;

	// Sp Speed 当前速度
	public double Spd;

	// Altitude海拔
	public double Altit;

	// Res Resolution 精度(分辨率)
	public double Srce;

	// Elect 电池电量 100表示100%
	public short Elect;
	
	/**
	 * 信号强度
	 */
	public short Signal;

	// State State 状态
	public short State;

	// Aty 按钮事件
	public short Aty; // 按钮事件

	public double HDOP;

	// PAR1 原始报文
	public String Par1;

	// 用户备用
	public String Par2;

	public double Mil;

	// MCC Mobile Country Code 移动国家代码（中国的为460）
	public int MCC;

	// MNC Mobile Network Code
	// 移动网络号码（中国移动为00，中国联通为01）中国电信：中国电信CDMA运行商号是03(E网)

	public int MNC;

	// CLID Cell ID 基站编号
	public String CLID;

	public Date getGpsTime() {
		return GpsTime;
	}

	public void setGpsTime(Date gpsTime) {
		GpsTime = gpsTime;
	}

	public android.R.string getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(android.R.string serialnumber) {
		Serialnumber = serialnumber;
	}

	public int getLTy() {
		return LTy;
	}

	public void setLTy(int lTy) {
		LTy = lTy;
	}

	public double getLat() {
		return Lat;
	}

	public void setLat(double lat) {
		Lat = lat;
	}

	public double getLng() {
		return Lng;
	}

	public void setLng(double lng) {
		Lng = lng;
	}

	public double getOffsetLat() {
		return OffsetLat;
	}

	public void setOffsetLat(double offsetLat) {
		OffsetLat = offsetLat;
	}

	public double getOffsetLng() {
		return OffsetLng;
	}

	public void setOffsetLng(double offsetLng) {
		OffsetLng = offsetLng;
	}

	public double getSpd() {
		return Spd;
	}

	public void setSpd(double spd) {
		Spd = spd;
	}

	public double getSrce() {
		return Srce;
	}

	public void setSrce(double srce) {
		Srce = srce;
	}

	public short getElect() {
		return Elect;
	}

	public void setElect(short elect) {
		Elect = elect;
	}
	
	public short getSignal(){
		return Signal;
	}
	
	public void setSignal(short signal){
		Signal=signal;
	}

	public short getState() {
		return State;
	}

	public void setState(short state) {
		State = state;
	}

	public short getAty() {
		return Aty;
	}

	public void setAty(short aty) {
		Aty = aty;
	}

	public double getAltit() {
		return Altit;
	}

	public void setAltit(double altit) {
		Altit = altit;
	}

	public double getHDOP() {
		return HDOP;
	}

	public void setHDOP(double dop) {
		HDOP = dop;
	}

	public String getPar1() {
		return Par1;
	}

	public void setPar1(String par1) {
		Par1 = par1;
	}

	public String getPar2() {
		return Par2;
	}

	public void setPar2(String par2) {
		Par2 = par2;
	}

	public double getMil() {
		return Mil;
	}

	public void setMil(double mil) {
		Mil = mil;
	}

	public int getMCC() {
		return MCC;
	}

	public void setMCC(int mCC) {
		MCC = mCC;
	}

	public int getMNC() {
		return MNC;
	}

	public void setMNC(int mNC) {
		MNC = mNC;
	}

	public String getCLID() {
		return CLID;
	}

	public void setCLID(String cLID) {
		CLID = cLID;
	}

	/**
	 * Declared after the accessor block but serialized like every other instance field. It starts
	 * null until it is set.
	 */
	public String Address;

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	/**
	 * Static accessor that exposes the serialization identifier declared above.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
