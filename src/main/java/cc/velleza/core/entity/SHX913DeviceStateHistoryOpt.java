/*
 * Serializable query options for SHX913 state history: a device serial number and a time window
 * from StartTime to EndTime.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.Date;

public class SHX913DeviceStateHistoryOpt implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Serialnumber;
	/**
	 * Nothing checks that StartTime precedes EndTime or that either is set; both stay null by
	 * default.
	 */
	public Date StartTime;
	public Date EndTime;

	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(String value) {
		this.Serialnumber = value;
	}

	public Date getStartTime() {
		return StartTime;
	}

	public void setStartTime(Date value) {
		this.StartTime = value;
	}

	public Date getEndTime() {
		return EndTime;
	}

	public void setEndTime(Date value) {
		this.EndTime = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
