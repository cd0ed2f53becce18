/*
 * Serializable summary row of pedometer data for one date, with a value, a count and string-typed
 * Mi, K and StrLength. Logging an instance prints every field, because toString renders the object
 * as JSON.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;
import java.util.Date;

public class SHX009PedometerReport implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * date
     *
     */
    public Date Dt;
    /**
     * value
     */
    public int value;

    /**
     * Stored independently of value; nothing here derives one from the other.
     */
    public int Count;


    public String Mi;

    public String K;

    /**
     * StrLength
     **/
    public String StrLength;

    /**
     * 获取 date
     */
    public Date getDt() {
        return this.Dt;
    }

    /**
     * 设置 date
     */
    public void setDt(Date date) {
        this.Dt = date;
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

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }


    public String getMi() {
        return Mi;
    }

    public void setMi(String Mi) {
        this.Mi = Mi;
    }


    public String getK() {
        return K;
    }

    public void setK(String K) {
        this.K = K;
    }

    public String getStrLength() {
        return StrLength;
    }

    public void setStrLength(String StrLength) {
        this.StrLength = StrLength;
    }

    @Override
    public String toString() {
        // Delegates to JsonConverter.toJson, so the field names and layout of the output follow
        // that converter rather than anything defined in this class.
        return JsonConverter.toJson(this);
    }
}
