/*
 * Serializable settings record for one SHX913 device, identified by both _id and Serialnumber. It
 * holds four boolean switches, a purchase date, the code fields CarBodyCode, CarCode and CartTId,
 * an int Mil and an image string. Each setter stores its value unchanged, and toString renders the
 * record as JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * SHX913（OBD）设备配置
 */
public class SHX913DOpt implements Serializable {
	private static final long serialVersionUID = 1L;

	public String _id;
	public String Serialnumber;
	/**
	 * The four AlV flags are primitives, so each defaults to false when not set.
	 */
	public boolean AlV1;
	public boolean AlV2;
	public boolean AlV3;
	public boolean AlV4;
	/**
	 * Null until set; no check against other dates.
	 */
	public Date BuyTime;
	public String CarBodyCode;
	public String CarCode;
	public String CartTId;
	/**
	 * Plain int with no range check; defaults to 0.
	 */
	public int Mil;
	/**
	 * Stored as a string; this class neither loads nor checks it.
	 */
	public String BrandImg;

	public String get_id() {
		return _id;
	}

	public void set_id(String value) {
		this._id = value;
	}

	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(String value) {
		this.Serialnumber = value;
	}

	public boolean getAlV1() {
		return AlV1;
	}

	public void setAlV1(boolean value) {
		this.AlV1 = value;
	}

	public boolean getAlV2() {
		return AlV2;
	}

	public void setAlV2(boolean value) {
		this.AlV2 = value;
	}

	public boolean getAlV3() {
		return AlV3;
	}

	public void setAlV3(boolean value) {
		this.AlV3 = value;
	}

	public boolean getAlV4() {
		return AlV4;
	}

	public void setAlV4(boolean value) {
		this.AlV4 = value;
	}

	public Date getBuyTime() {
		return BuyTime;
	}

	public void setBuyTime(Date value) {
		this.BuyTime = value;
	}

	public String getCarBodyCode() {
		return CarBodyCode;
	}

	public void setCarBodyCode(String value) {
		this.CarBodyCode = value;
	}

	public String getCarCode() {
		return CarCode;
	}

	public void setCarCode(String value) {
		this.CarCode = value;
	}

	public String getCartTId() {
		return CartTId;
	}

	public void setCartTId(String value) {
		this.CartTId = value;
	}

	public int getMil() {
		return Mil;
	}

	public void setMil(int value) {
		this.Mil = value;
	}

	public String getBrandImg() {
		return BrandImg;
	}

	public void setBrandImg(String value) {
		this.BrandImg = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
