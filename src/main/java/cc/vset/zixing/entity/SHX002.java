/*
 * Holds one serializable event record with an id, a serial number, a numeric Type, a timestamp and
 * a code, and derives a text label from Type when asked.
 */
package cc.vset.zixing.entity;

import java.io.Serializable;
import java.util.Date;

public class SHX002 implements Serializable {
	private static final long serialVersionUID = -7390227124931927295L;
	public String _id;
	public String Serialnumber;
	public int Type;
	public Date Time;
	public String Code;
	public String Ty;
	/**
	 * Computed from Type alone and ignoring the stored Ty field: 1 gives the entering label, 2
	 * gives the leaving label, and any other value gives an empty string.
	 */
	public String getTy() {
		switch (Type) {
		case 1:
			return "进入";
		case 2:
			return "出去";
		default:
			break;
		}
		return "";
	}
	
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getSerialnumber() {
		return Serialnumber;
	}
	public void setSerialnumber(String serialnumber) {
		Serialnumber = serialnumber;
	}
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		this.Type = type;
	}
	public Date getTime() {
		return Time;
	}
	public void setTime(Date time) {
		Time = time;
	}
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}

	public void setTy(String ty) {
		this.Ty = ty;
	}
	/**
	 * Prints the stored Ty field rather than calling getTy, so a label shows here only after setTy
	 * has been called.
	 */
	@Override
	public String toString() {
		return "SHX002 [_id=" + _id + ", Serialnumber=" + Serialnumber
				+ ", Type=" + Type + ", Time=" + Time + ", Code=" + Code
				+ ", Ty=" + Ty + "]";
	}
	
	
	
	
	
}
