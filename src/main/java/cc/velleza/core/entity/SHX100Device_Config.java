/*
 * Serializable per-device configuration keyed by serial number, holding speed bounds, timing
 * values for the continuous-overspeed reminder, two vehicle-type flags, upload intervals for ACC
 * on and off, a mileage figure and a version string. All fields are private and reached only
 * through getters and setters, which store values as given with no range or consistency checks, so
 * Co_MinSpeed can exceed Co_MaxSpeed and both vehicle flags can be true together.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

public class SHX100Device_Config implements Serializable {

    /**
     * Pinned at 1 so serialized copies stay readable across compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 主键id
     */
    private String Serialnumber;


    /**
     * 自定义的最高速度设置
     */
    private int Co_MaxSpeed;

    /**
     * 自定义的最低速度设置
     */
    private int Co_MinSpeed;

    /**
     * 超速提醒的数据更新时间间隔
     */
    private int Co_ContinTimeSpan;

    /**
     * 判断连续超速提醒的分钟数
     */
    private int Co_ContinTimeMin;

    /**
     * 判断连续超速提醒的小时数
     */
    private int Co_ContinTimeHour;


    /**
     * 是否是汽油车辆
     */
    private boolean Co_Gasoline;


    /**
     * 是否是电动车辆
     */
    private boolean Co_Electric;

    /**
     * Acc开启时，数据上传最小间隔
     */
    private int Con_AccOpenSendTimeSpan;

    /**
     * Acc关闭时，数据上传最小间隔
     */
    private int Con_AccCloseSendTimeSpan;


    /**
     * 里程表信息
     */
    private int Dev_Mileage;


    /**
     * 设备版本信息
     */
    private String Vision;

    /**
     * Leaves every int at 0, both booleans false and both strings null until the setters are
     * called.
     */
    public SHX100Device_Config() {
    }

    public String getSerialnumber() {
        return Serialnumber;
    }

    public void setSerialnumber(String Serialnumber) {
        this.Serialnumber = Serialnumber;
    }


    public int getCo_MaxSpeed() {
        return Co_MaxSpeed;
    }

    public void setCo_MaxSpeed(int Co_MaxSpeed) {
        this.Co_MaxSpeed = Co_MaxSpeed;
    }

    public int getCo_MinSpeed() {
        return Co_MinSpeed;
    }

    public void setCo_MinSpeed(int Co_MinSpeed) {
        this.Co_MinSpeed = Co_MinSpeed;
    }

    public int getCo_ContinTimeSpan() {
        return Co_ContinTimeSpan;
    }

    public void setCo_ContinTimeSpan(int Co_ContinTimeSpan) {
        this.Co_ContinTimeSpan = Co_ContinTimeSpan;
    }

    public int getCo_ContinTimeMin() {
        return Co_ContinTimeMin;
    }

    public void setCo_ContinTimeMin(int Co_ContinTimeMin) {
        this.Co_ContinTimeMin = Co_ContinTimeMin;
    }

    public int getCo_ContinTimeHour() {
        return Co_ContinTimeHour;
    }

    public void setCo_ContinTimeHour(int Co_ContinTimeHour) {
        this.Co_ContinTimeHour = Co_ContinTimeHour;
    }

    /**
     * Boolean accessors use the is prefix rather than get.
     */
    public boolean isCo_Gasoline() {
        return Co_Gasoline;
    }

    public void setCo_Gasoline(boolean Co_Gasoline) {
        this.Co_Gasoline = Co_Gasoline;
    }

    public boolean isCo_Electric() {
        return Co_Electric;
    }

    public void setCo_Electric(boolean Co_Electric) {
        this.Co_Electric = Co_Electric;
    }

    public int getCon_AccOpenSendTimeSpan() {
        return Con_AccOpenSendTimeSpan;
    }

    public void setCon_AccOpenSendTimeSpan(int Con_AccOpenSendTimeSpan) {
        this.Con_AccOpenSendTimeSpan = Con_AccOpenSendTimeSpan;
    }

    public int getCon_AccCloseSendTimeSpan() {
        return Con_AccCloseSendTimeSpan;
    }

    public void setCon_AccCloseSendTimeSpan(int Con_AccCloseSendTimeSpan) {
        this.Con_AccCloseSendTimeSpan = Con_AccCloseSendTimeSpan;
    }

    public int getDev_Mileage() {
        return Dev_Mileage;
    }

    public void setDev_Mileage(int Dev_Mileage) {
        this.Dev_Mileage = Dev_Mileage;
    }

    /**
     * Vision is the only text value besides Serialnumber and reads null on a fresh instance.
     */
    public String getVision() {
        return Vision;
    }

    public void setVision(String Vision) {
        this.Vision = Vision;
    }


}
