/*
 * Serializable key and value row whose Value string may hold a bracketed, comma-separated list of
 * numbers, which getListValue turns into a cached list of doubles.
 */
package cc.velleza.core.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SHX009ResultDataRow implements Serializable {
    private static final long serialVersionUID = 1L;

    public String Key;

    public String getValue() {
        return this.Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public String Value;

    public ArrayList<java.lang.Double> ListValue;

    // Lazily parses Value ("[1.0,2.0,...]") into a list of doubles
    public ArrayList<java.lang.Double> getListValue() {
        // Once built, the list is returned as is, so a later setValue does not change what this
        // method returns.
        if (ListValue != null) {
            return ListValue;
        }
        ListValue = new ArrayList<>();

        if (TextUtils.isEmpty(Value) == false) {
            try {
                // Brackets are removed from Value itself, not from a copy; for example "[1.5,2]"
                // becomes "1.5,2" and yields [1.5, 2.0].
                Value = Value.replace("[", "");
                Value = Value.replace("]", "");
                String[] dataList = Value.split(",");
                for (String valueStr : dataList) {
                    double valueDouble = Double.parseDouble(valueStr);
                    ListValue.add(valueDouble);
                }
            } catch (Exception ex) {
                // A bad entry ends parsing, keeping only the numbers read before it: "1,x,3"
                // leaves just [1.0].
                System.out.println(ex.getMessage());
            }
        }
        return ListValue;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
