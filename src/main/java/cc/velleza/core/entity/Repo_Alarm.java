/*
 * Serializable alarm record holding an id, a serial number, a GPS time, position and motion
 * values, status integers, an alarm type code with a string form, and altitude and HDOP readings.
 * Each public field has a getter and setter, and toString renders JSON through JsonConverter.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;
import java.util.Date;

public class Repo_Alarm implements Serializable{

	private static final long serialVersionUID = 1L;

	public String _id;
	
	public String get_id() {
        return _id;
    }

    public void set_id(String id) {
        this._id = id;
    }
	
	public String Serialnumber;
	
	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(String serialnumber) {
		this.Serialnumber = serialnumber;
	}
	
	/**
	 * LocationType, Electricity, Signal, State and AlarmType are primitive ints, so an unset value
	 * reads as 0 and cannot be told apart from a real zero.
	 */
	public int LocationType;
	
	public int getLocationType() {
		return LocationType;
	}

	public void setLocationType(int locationTypeint) {
		this.LocationType = locationTypeint;
	}
	
	public Date GpsTime;
	
	public Date getGpsTime() {
		return GpsTime;
	}

	public void setGpsTime(Date gpsTime) {
		this.GpsTime = gpsTime;
	}
	
	/**
	 * Lat, Lng, Speed, Source, Altitude and HDOP are boxed Double and may be null; unboxing a null
	 * one into a double throws NullPointerException.
	 */
	public Double Lat;
	
	public Double getLat() {
		return Lat;
	}

	public void setLat(Double lat) {
		this.Lat = lat;
	}
	
	public Double Lng;
	
	public Double getLng() {
		return Lng;
	}

	public void setLng(Double lng) {
		this.Lng = lng;
	}

	public Double Speed;
	
	public Double getSpeed() {
		return Speed;
	}

	public void setSpeed(Double speed) {
		this.Speed = speed;
	}

	public Double Source;
	
	public Double getSource() {
		return Source;
	}

	public void setSource(Double source) {
		this.Source = source;
	}	

	public int Electricity;

	public int getElectricity() {
        return Electricity;
    }

    public void setElectricity(int electricity) {
        this.Electricity = electricity;
    }

    public int Signal;

    public int getSignal() {
        return Signal;
    }

    public void setSignal(int signal) {
        this.Signal = signal;
    }

    public int State;

    public int getState() {
        return State;
    }

    public void setState(int state) {
        this.State = state;
    }

    /**
     * AlarmType and AlarmTypeStr are set independently; neither setter touches the other, so
     * callers must keep the two consistent.
     */
    public int AlarmType;

    public int getAlarmType() {
        return AlarmType;
    }

    public void setAlarmType(int alarmType) {
        this.AlarmType = alarmType;
    }

    public Double Altitude;

    public Double getAltitude() {
        return Altitude;
    }

    public void setAltitude(Double altitude) {
        this.Altitude = altitude;
    }

    public Double HDOP;

    public Double getHDOP() {
        return HDOP;
    }

    public void setHDOP(Double hDOP) {
        this.HDOP = hDOP;
    }

    public String AlarmTypeStr;

    public String getAlarmTypeStr() {
        return AlarmTypeStr;
    }

    public void setAlarmTypeStr(String alarmTypeStr) {
        this.AlarmTypeStr = alarmTypeStr;
    }

	@Override
	public String toString() {
		// Null Double fields and the int defaults both pass through to the JSON as JsonConverter
		// renders them.
		return JsonConverter.toJson(this);
	}

}
