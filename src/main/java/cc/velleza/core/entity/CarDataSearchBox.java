/*
 * A serializable holder for a car series name, a series id and a brand name, each a public field
 * with matching accessors; toString delegates to JsonConverter.toJson.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;

public class CarDataSearchBox implements Serializable {
    private static final long serialVersionUID = 1L;


    public String getCarSeriesName() {
        return CarSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        CarSeriesName = carSeriesName;
    }

    public String CarSeriesName;

    public String getCarSeriesId() {
        return CarSeriesId;
    }

    public void setCarSeriesId(String carSeriesId) {
        CarSeriesId = carSeriesId;
    }

    /**
     * The series id is a String, so ids are passed and compared as text.
     */
    public String CarSeriesId;

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String BrandName;

    public String toString() {
        return JsonConverter.toJson(this);
    }
}
