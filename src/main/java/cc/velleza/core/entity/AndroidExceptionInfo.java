/*
 * Holds a UUID, a free text, version code and version name strings, and a user name and password
 * as one serializable record. Every field is public and also has a getter and setter, so both
 * routes read and write the same value.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;
import java.util.UUID;

public class AndroidExceptionInfo implements Serializable {

    /**
     * Kept at 1L so that compatible field changes do not break earlier serialized instances;
     * changing it makes those instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    public UUID Id;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Version code is kept as a String, so no numeric comparison or parsing happens here.
     */
    public String versionCode;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String versionName;

    public UUID getId() {
        return Id;
    }

    public void setId(UUID id) {
        Id = id;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String Text;

    /**
     * Delegates entirely to JsonConverter.toJson; no field is formatted in this class.
     */
    public String toString() {
        return JsonConverter.toJson(this);
    }


    public String UserName;
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String Password;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
