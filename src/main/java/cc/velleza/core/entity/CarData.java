/*
 * Plain serializable record of car model parameters held as strings; each public field has a
 * getter and setter that only read or write it, and toString hands the whole object to
 * JsonConverter.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

/**
 * 车型参数（A** 为各项参数）
 */
public class CarData implements Serializable {
	/**
	 * Kept fixed at 1 so Java serialization does not reject streams written with a different set
	 * of fields because of an identifier mismatch.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every field is a String that stays null until assigned; nothing in this class parses, trims
	 * or checks its content.
	 */
	public String A03;
	public String A05;
	public String A06;
	public String A07;
	public String A08;
	public String A09;
	public String A10;
	public String A11;
	public String A12;
	public String A13;
	public String A14;
	public String A15;
	public String A19;
	public String A20;
	public String A21;
	public String A22;
	public String A23;
	public String A24;
	public String A25;
	public String A26;
	public String A27;
	public String A28;
	public String A29;
	public String A32;
	public String A33;
	public String A34;
	public String A35;
	public String A36;
	public String A37;
	public String A38;
	public String A39;
	public String A40;
	public String A41;
	public String A42;
	public String A43;
	public String A44;
	public String A45;
	public String A46;
	public String A47;
	public String A48;
	public String A49;
	public String A50;
	public String A51;
	public String A58;
	/**
	 * T000 is handled exactly like the A fields: stored and returned as given.
	 */
	public String T000;
	/**
	 * BrandName and CarTypeName are plain text fields with the same accessor pattern as the rest.
	 */
	public String BrandName;
	public String CarTypeName;

	/**
	 * Each getter returns its field directly, so a value never set comes back as null.
	 */
	public String getA03() {
		return A03;
	}

	/**
	 * Each setter stores the value as given, with no validation; passing null clears the field.
	 */
	public void setA03(String value) {
		this.A03 = value;
	}

	public String getA05() {
		return A05;
	}

	public void setA05(String value) {
		this.A05 = value;
	}

	public String getA06() {
		return A06;
	}

	public void setA06(String value) {
		this.A06 = value;
	}

	public String getA07() {
		return A07;
	}

	public void setA07(String value) {
		this.A07 = value;
	}

	public String getA08() {
		return A08;
	}

	public void setA08(String value) {
		this.A08 = value;
	}

	public String getA09() {
		return A09;
	}

	public void setA09(String value) {
		this.A09 = value;
	}

	public String getA10() {
		return A10;
	}

	public void setA10(String value) {
		this.A10 = value;
	}

	public String getA11() {
		return A11;
	}

	public void setA11(String value) {
		this.A11 = value;
	}

	public String getA12() {
		return A12;
	}

	public void setA12(String value) {
		this.A12 = value;
	}

	public String getA13() {
		return A13;
	}

	public void setA13(String value) {
		this.A13 = value;
	}

	public String getA14() {
		return A14;
	}

	public void setA14(String value) {
		this.A14 = value;
	}

	public String getA15() {
		return A15;
	}

	public void setA15(String value) {
		this.A15 = value;
	}

	public String getA19() {
		return A19;
	}

	public void setA19(String value) {
		this.A19 = value;
	}

	public String getA20() {
		return A20;
	}

	public void setA20(String value) {
		this.A20 = value;
	}

	public String getA21() {
		return A21;
	}

	public void setA21(String value) {
		this.A21 = value;
	}

	public String getA22() {
		return A22;
	}

	public void setA22(String value) {
		this.A22 = value;
	}

	public String getA23() {
		return A23;
	}

	public void setA23(String value) {
		this.A23 = value;
	}

	public String getA24() {
		return A24;
	}

	public void setA24(String value) {
		this.A24 = value;
	}

	public String getA25() {
		return A25;
	}

	public void setA25(String value) {
		this.A25 = value;
	}

	public String getA26() {
		return A26;
	}

	public void setA26(String value) {
		this.A26 = value;
	}

	public String getA27() {
		return A27;
	}

	public void setA27(String value) {
		this.A27 = value;
	}

	public String getA28() {
		return A28;
	}

	public void setA28(String value) {
		this.A28 = value;
	}

	public String getA29() {
		return A29;
	}

	public void setA29(String value) {
		this.A29 = value;
	}

	public String getA32() {
		return A32;
	}

	public void setA32(String value) {
		this.A32 = value;
	}

	public String getA33() {
		return A33;
	}

	public void setA33(String value) {
		this.A33 = value;
	}

	public String getA34() {
		return A34;
	}

	public void setA34(String value) {
		this.A34 = value;
	}

	public String getA35() {
		return A35;
	}

	public void setA35(String value) {
		this.A35 = value;
	}

	public String getA36() {
		return A36;
	}

	public void setA36(String value) {
		this.A36 = value;
	}

	public String getA37() {
		return A37;
	}

	public void setA37(String value) {
		this.A37 = value;
	}

	public String getA38() {
		return A38;
	}

	public void setA38(String value) {
		this.A38 = value;
	}

	public String getA39() {
		return A39;
	}

	public void setA39(String value) {
		this.A39 = value;
	}

	public String getA40() {
		return A40;
	}

	public void setA40(String value) {
		this.A40 = value;
	}

	public String getA41() {
		return A41;
	}

	public void setA41(String value) {
		this.A41 = value;
	}

	public String getA42() {
		return A42;
	}

	public void setA42(String value) {
		this.A42 = value;
	}

	public String getA43() {
		return A43;
	}

	public void setA43(String value) {
		this.A43 = value;
	}

	public String getA44() {
		return A44;
	}

	public void setA44(String value) {
		this.A44 = value;
	}

	public String getA45() {
		return A45;
	}

	public void setA45(String value) {
		this.A45 = value;
	}

	public String getA46() {
		return A46;
	}

	public void setA46(String value) {
		this.A46 = value;
	}

	public String getA47() {
		return A47;
	}

	public void setA47(String value) {
		this.A47 = value;
	}

	public String getA48() {
		return A48;
	}

	public void setA48(String value) {
		this.A48 = value;
	}

	public String getA49() {
		return A49;
	}

	public void setA49(String value) {
		this.A49 = value;
	}

	public String getA50() {
		return A50;
	}

	public void setA50(String value) {
		this.A50 = value;
	}

	public String getA51() {
		return A51;
	}

	public void setA51(String value) {
		this.A51 = value;
	}

	public String getA58() {
		return A58;
	}

	public void setA58(String value) {
		this.A58 = value;
	}

	public String getT000() {
		return T000;
	}

	public void setT000(String value) {
		this.T000 = value;
	}

	public String getBrandName() {
		return BrandName;
	}

	public void setBrandName(String value) {
		this.BrandName = value;
	}

	public String getCarTypeName() {
		return CarTypeName;
	}

	public void setCarTypeName(String value) {
		this.CarTypeName = value;
	}

	/**
	 * Returns whatever JsonConverter.toJson builds from this object, so string concatenation and
	 * logging call it.
	 */
	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
