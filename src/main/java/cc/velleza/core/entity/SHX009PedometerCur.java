/*
 * Serializable snapshot of a pedometer reading for one device: the step count, upload and start
 * times, an open flag, and string-typed StrLength, K and Mi values. Fields are public and also
 * wrapped by accessors, and the boolean accessor follows the bean is-prefix, giving isIsOpen for a
 * field named IsOpen.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.Date;

public class SHX009PedometerCur implements Serializable {

    /**
     * 计步值
     */
    public int value;

    /**
     * 设备号
     */
    public String Serialnumber;

    /**
     * 上传时间
     */
    public Date UDate;
    /**
     * StartTime and UDate stay null on a fresh instance until set.
     */
    public Date StartTime;
    /**
     * Reads false until set, the Java default for a boolean field.
     */
    public boolean IsOpen;
    private static final long serialVersionUID = 1L;

    public String _id;

    /**
     * StrLength
     */
    public String StrLength;

    /**
     * K and Mi are strings rather than numbers, so a caller must parse them before doing
     * arithmetic.
     */
    public String K;

    public String Mi;


    public String get_id() {
        return _id;
    }

    public String getStrLength() {
        return StrLength;
    }

    public void setStrLength(String StrLength) {
        this.StrLength = StrLength;
    }

    public String getK() {
        return K;
    }

    public void setK(String K) {
        this.K = K;
    }

    public String getMi() {
        return Mi;
    }

    public void setMi(String Mi) {
        this.Mi = Mi;
    }

    /**
     * 设置 _id
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getSerialnumber() {
        return Serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.Serialnumber = serialnumber;
    }

    /**
     * 获取 value
     */
    public int getValue() {
        return this.value;
    }

    /**
     * 设置 value
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * 获取 UDate
     */
    public Date getUDate() {
        return this.UDate;
    }

    /**
     * 设置 UDate
     */
    public void setUDate(Date UDate) {
        this.UDate = UDate;
    }

    /**
     * 获取 StartTime
     */
    public Date getStartTime() {
        return this.StartTime;
    }

    /**
     * 设置 StartTime
     */
    public void setStartTime(Date StartTime) {
        this.StartTime = StartTime;
    }

    /**
     * 获取 IsOpen
     */
    public boolean isIsOpen() {
        return this.IsOpen;
    }

    /**
     * 设置 IsOpen
     */
    public void setIsOpen(boolean IsOpen) {
        this.IsOpen = IsOpen;
    }

}
