/*
 * Serializable record for one report: an id, a timestamp, device identifiers, a user login name
 * and two double readings. Each public field also has a getter and setter, and toString renders
 * the whole object as JSON through JsonConverter.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;
import java.util.Date;

/**
 * 故障灯
 *
 */

public class Rep_OBDMil implements Serializable {

    /**
     * A fixed UID keeps serialized copies readable after recompiling, as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fields are public and also have accessors, so both paths read and write the same state.
     */
    public String _Id;

    public String get_Id() {
        return _Id;
    }

    public void set_Id(String _id) {
        this._Id = _id;
    }

    public Date DateTime;

    public Date getDateTime() {
        return DateTime;
    }

    public void setDateTime(Date dateTime) {
        this.DateTime = dateTime;
    }

    public String Serialnumber;

    public String getSerialnumber() {
        return Serialnumber;
    }

    public void setSerialnumber(String value) {
        this.Serialnumber = value;
    }

    public String DeviceName;

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.DeviceName = deviceName;
    }

    public String DeviceType;

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
    }

    public String UserLoginName;

    public String getUserLoginName() {
        return UserLoginName;
    }

    public void setUserLoginName(String userLoginName) {
        this.UserLoginName = userLoginName;
    }

    /**
     * ALV045 and AVV041 are primitive doubles, so an unset value reads as 0.0, never null.
     */
    public double ALV045;

    public double getALV045() {
        return ALV045;
    }

    public void setALV045(double ALV045) {
        this.ALV045 = ALV045;
    }

    public double AVV041;

    public double getAVV041() {
        return AVV041;
    }

    public void setAVV041(double AVV041) {
        this.AVV041 = AVV041;
    }

    @Override
    public String toString() {
        // The string form follows JsonConverter's field naming, not a hand-built format.
        return JsonConverter.toJson(this);
    }
}
