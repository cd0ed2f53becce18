/*
 * Serializable query for pedometer reports: a device serial number, a StartTime and an hour count,
 * rendered as JSON by toString.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.Date;

public class SearchBox_SHX009PedometerReport implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Serialnumber;
	public Date StartTime;
	/**
	 * Plain int with no range check; it defaults to 0, and negative values are stored as given.
	 */
	public int HourCount;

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

	public int getHourCount() {
		return HourCount;
	}

	public void setHourCount(int value) {
		this.HourCount = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
