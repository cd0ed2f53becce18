/*
 * A serializable point record with a UUID, a name, latitude and longitude, an angle, an int type,
 * a speed, a creation Date, a login name and an int state. Unlike its neighbours, every instance
 * field is private, so access goes through the accessors only. toString delegates to
 * JsonConverter.toJson.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class EDOGData implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Static accessor that simply returns the fixed constant 1L.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    public double getAngle() {
        return Angle;
    }

    public void setAngle(double angle) {
        Angle = angle;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public double getSpeed() {
        return Speed;
    }

    public void setSpeed(double speed) {
        Speed = speed;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    /**
     * Stays null until setId is called; nothing here generates one.
     */
    private UUID id;
    private String Name;
    /**
     * Plain doubles with no range check, so out-of-range coordinates are stored as given.
     */
    private double Lat;
    private double Lng;
    private double Angle;
    private int Type;
    private double Speed;

    public String toString() {
        return JsonConverter.toJson(this);
    }

    public Date getCreteTime() {
        return CreteTime;
    }

    public void setCreteTime(Date creteTime) {
        CreteTime = creteTime;
    }

    /**
     * The Date is stored and returned by reference, so a caller changing it also changes this
     * record.
     */
    private Date CreteTime;

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    private String LoginName;
    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    /**
     * Defaults to 0 when never set.
     */
    private int State;
}
