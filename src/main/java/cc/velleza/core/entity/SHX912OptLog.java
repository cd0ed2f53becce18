/*
 * Serializable log entry keyed by an id and a device serial number, with the time of the operation
 * and three text fields for trigger, alarm and disarm operations. Fields are private and reachable
 * only through plain accessors that store values as given.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * SHX-912操作日志
 */
public class SHX912OptLog implements Serializable {
    private static final long serialVersionUID = 1L;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Date getOptTime() {
        return OptTime;
    }

    public void setOptTime(Date optTime) {
        OptTime = optTime;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public String getTrigerOptLog() {
        return TrigerOptLog;
    }

    public void setTrigerOptLog(String trigerOptLog) {
        TrigerOptLog = trigerOptLog;
    }

    public String getAlarmOptLog() {
        return AlarmOptLog;
    }

    public void setAlarmOptLog(String alarmOptLog) {
        AlarmOptLog = alarmOptLog;
    }

    public String getDisarmOptLog() {
        return DisarmOptLog;
    }

    public void setDisarmOptLog(String disarmOptLog) {
        DisarmOptLog = disarmOptLog;
    }

    private String Id;
    private String SerialNumber;
    /**
     * A Date is mutable and the setter keeps the reference it receives, so changing that object
     * after setOptTime also changes this entry.
     */
    private Date OptTime;
    private String TrigerOptLog;
    private String AlarmOptLog;
    private String DisarmOptLog;

}
