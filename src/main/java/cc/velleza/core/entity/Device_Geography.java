/*
 * Serializable record of one electronic fence tied to a device serial number. Every field is
 * public and mirrored by a getter and setter that store values unchanged, and toString renders the
 * record as JSON through JsonConverter.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 电子围栏：Geography 为 "lat,lng;lat,lng;"
 */
public class Device_Geography implements Serializable {
	private static final long serialVersionUID = 1L;

	public String _id;
	public String Name;
	/**
	 * The whole boundary lives in this one string in the format noted above. Nothing here parses
	 * or checks it, so readers must split the pairs themselves.
	 */
	public String Geography;
	/**
	 * Plain int with no range check; it defaults to 0 when not set.
	 */
	public int Type;
	public String Serialnumber;
	public Date CreateTime;

	public String get_id() {
		return _id;
	}

	public void set_id(String value) {
		this._id = value;
	}

	public String getName() {
		return Name;
	}

	public void setName(String value) {
		this.Name = value;
	}

	public String getGeography() {
		return Geography;
	}

	public void setGeography(String value) {
		this.Geography = value;
	}

	public int getType() {
		return Type;
	}

	public void setType(int value) {
		this.Type = value;
	}

	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(String value) {
		this.Serialnumber = value;
	}

	public Date getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Date value) {
		this.CreateTime = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
