/*
 * Carries search options: serial number, device name, an int device type, login name, the
 * IncludLow flag and paging values. Fields are public with plain accessors, so unset values stay
 * at null, 0 or false. toString delegates to JsonConverter.toJson.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;

public class DeviceSearchOpt implements Serializable {

    private static final long serialVersionUID = 3246756100754245416L;
    public String Serialnumber;
    public String DeviceName;
    public int DeviceType;
    public String LoginName;
    /**
     * Defaults to false when never set, so callers must set it explicitly to turn it on.
     */
    public boolean IncludLow;

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public boolean getIncludLow() {
        return IncludLow;
    }

    public void setIncludLow(boolean IncludLow) {
        this.IncludLow = IncludLow;
    }

    /**
     * No range is checked, so whether indexing starts at 0 or 1 is left to whoever reads it.
     */
    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getSerialnumber() {
        return Serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        Serialnumber = serialnumber;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    /**
     * Both paging values default to 0 when not set; nothing here rejects zero or negative values.
     */
    public int PageIndex;
    public int PageSize;

    public String toString() {
        return JsonConverter.toJson(this);
    }

}
