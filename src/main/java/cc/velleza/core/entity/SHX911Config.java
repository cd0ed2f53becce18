/*
 * Serializable device configuration holding three private int switches for heart beat, timing
 * tracking and vibrate alarm, each defaulting to 0, plus public int fields for the last latitude,
 * longitude and version. The switches are reachable only through accessors, while the last-update
 * fields can also be written directly.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

public class SHX911Config implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 智能心跳
     */
    private int _heart_beat  = 0;


    /**
     * 定时定位
     */
    private int _timing_tracking = 0;

    /**
     * 震动报警
     */
    private int _vibrate_alarm = 0;

    /**
     * 获取最后当前点的合法lat
     */
    public int LastUpdateLat;

    /**
     * 获取最后当前点的合法Lng
     */
    public int LastUpdateLng ;

    /**
     * 最后更新的版本
     */
    public int LastUpdateVer ;


    public SHX911Config() {
    }

    public int get_heart_beat() {
        return _heart_beat;
    }

    public void set_heart_beat(int _heart_beat) {
        this._heart_beat = _heart_beat;
    }

    public int get_timing_tracking() {
        return _timing_tracking;
    }

    public void set_timing_tracking(int _timing_tracking) {
        this._timing_tracking = _timing_tracking;
    }

    public int get_vibrate_alarm() {
        return _vibrate_alarm;
    }

    public void set_vibrate_alarm(int _vibrate_alarm) {
        this._vibrate_alarm = _vibrate_alarm;
    }

    public int getLastUpdateLat() {
        return LastUpdateLat;
    }

    /**
     * Latitude is an int, so a fractional degree value cannot be stored unless the caller scales
     * it first.
     */
    public void setLastUpdateLat(int lat) {
        LastUpdateLat = lat;
    }

    public int getLastUpdateLng() {
        return LastUpdateLng;
    }

    public void setLastUpdateLng(int lng) {
        LastUpdateLng = lng;
    }

    public int getLastUpdateVer() {
        return LastUpdateVer;
    }

    /**
     * Overwrites the stored version with no comparison, so an older number can replace a newer
     * one.
     */
    public void setLastUpdateVer(int  version) {
        LastUpdateVer = version;
    }
}
