/*
 * Serializable value holder for a phone number, a money amount as a double, and the time it was
 * last updated. Each field is reached only through its getter and setter.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

public class MobileCart implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String TelNo;
	
	private double Money;
	
	private java.util.Date LastUpdateTime;

	public String getTelNo() {
		return TelNo;
	}

	public void setTelNo(String telNo) {
		TelNo = telNo;
	}

	public double getMoney() {
		return Money;
	}

	public void setMoney(double money) {
		Money = money;
	}

	public java.util.Date getLastUpdateTime() {
		return LastUpdateTime;
	}

	public void setLastUpdateTime(java.util.Date lastUpdateTime) {
		LastUpdateTime = lastUpdateTime;
	}
	
	
}
