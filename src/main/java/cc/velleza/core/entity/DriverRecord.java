/*
 * Pairs a start and an end snapshot, each a Lo_Location, an ObdInfo and a Date, for one serial
 * number, and adds three totals: C_AllMill, C_AllTime and C_AOil. Nothing here derives the totals
 * or checks them against the snapshots. Every field is public with accessors.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;
import java.util.Date;

public class DriverRecord implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * A String id, unlike the int id in Device_OptWithDeviceType.
     */
    public String _id;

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

    public String Serialnumber;

    public Lo_Location getStartLocation() {
        return StartLocation;
    }

    public void setStartLocation(Lo_Location StartLocation) {
        this.StartLocation = StartLocation;
    }

    /**
     * Held as an ordinary field, so serializing the record throws NotSerializableException unless
     * Lo_Location and ObdInfo instances are themselves serializable.
     */
    public Lo_Location StartLocation;

    public ObdInfo getStartObdInfo() {
        return StartObdInfo;
    }

    public void setStartObdInfo(ObdInfo StartObdInfo) {
        this.StartObdInfo = StartObdInfo;
    }

    public ObdInfo StartObdInfo;

    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date startTime) {
        StartTime = startTime;
    }

    /**
     * Dates are mutable and shared by reference; nothing checks that StartTime comes before
     * EndTime.
     */
    public Date StartTime;


    public Lo_Location getEndLocation() {
        return EndLocation;
    }

    public void setEndLocation(Lo_Location endLocation) {
        EndLocation = endLocation;
    }

    public Lo_Location EndLocation;

    public ObdInfo getEndObdInfo() {
        return EndObdInfo;
    }

    public void setEndObdInfo(ObdInfo endObdInfo) {
        EndObdInfo = endObdInfo;
    }

    public ObdInfo EndObdInfo;

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
        EndTime = endTime;
    }

    public Date EndTime;

    public double getC_AllMill() {
        return C_AllMill;
    }

    public void setC_AllMill(double c_AllMill) {
        C_AllMill = c_AllMill;
    }

    /**
     * Stored exactly as given; it is not computed from the start and end data, so keeping it
     * consistent is up to whoever sets it.
     */
    public double C_AllMill;

    public String getC_AllTime() {
        return C_AllTime;
    }

    public void setC_AllTime(String c_AllTime) {
        C_AllTime = c_AllTime;
    }

    /**
     * Kept as text, unlike the two double totals; no format is enforced.
     */
    public String C_AllTime;

    public double getC_AOil() {
        return C_AOil;
    }

    public void setC_AOil(double c_AOil) {
        C_AOil = c_AOil;
    }

    public double C_AOil;

    /**
     * Output depends entirely on JsonConverter.toJson, including how the nested location and
     * ObdInfo objects appear.
     */
    public String toString() {
        return JsonConverter.toJson(this);
    }

}
