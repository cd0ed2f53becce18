/*
 * Serializable option record holding an id, a phone number, trigger type, alarm type, disarm
 * status and two administrator entries, all as strings. Accessors come first and the private
 * fields are declared at the end; each setter stores its argument unchanged.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

/**
 * SHX-912配置
 */
public class SHX912Opt implements Serializable {
    private static final long serialVersionUID = 1L;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getTrigerType() {
        return TrigerType;
    }

    public void setTrigerType(String trigerType) {
        TrigerType = trigerType;
    }

    public String getAlarmType() {
        return AlarmType;
    }

    public void setAlarmType(String alarmType) {
        AlarmType = alarmType;
    }

    public String getDisarmStatus() {
        return DisarmStatus;
    }

    public void setDisarmStatus(String disarmStatus) {
        DisarmStatus = disarmStatus;
    }

    public String getAdminstrator1() {
        return Adminstrator1;
    }

    public void setAdminstrator1(String adminstrator1) {
        Adminstrator1 = adminstrator1;
    }

    public String getAdminstrator2() {
        return Adminstrator2;
    }

    public void setAdminstrator2(String adminstrator2) {
        Adminstrator2 = adminstrator2;
    }

    /**
     * All seven fields start as null, so unset entries read back as null rather than empty
     * strings.
     */
    private String Id;
    private String PhoneNumber;
    private String TrigerType;
    private String AlarmType;
    private String DisarmStatus;
    private String Adminstrator1;
    private String Adminstrator2;
}
