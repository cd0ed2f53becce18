/*
 * Serializable holder for four String values, center, listen and SMS numbers plus a time, kept in
 * private fields reached only through getters and setters.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

public class SHX006 implements Serializable {

	private static final long serialVersionUID = 2211866925569094651L;

	private String CenterNum;

	private String ListenNum;

	private String SMSNum;

	/**
	 * Time is kept as a plain String, so setting it does no date parsing or format check.
	 */
	private String Time;

	public String getCenterNum() {
		return CenterNum;
	}

	public void setCenterNum(String centerNum) {
		CenterNum = centerNum;
	}

	public String getListenNum() {
		return ListenNum;
	}

	public void setListenNum(String listenNum) {
		ListenNum = listenNum;
	}

	public String getSMSNum() {
		return SMSNum;
	}

	public void setSMSNum(String sMSNum) {
		SMSNum = sMSNum;
	}

	public String getTime() {
		return Time;
	}

	public void setTime(String time) {
		Time = time;
	}

}
