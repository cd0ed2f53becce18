package cc.vset.zixing.entity;

import java.io.Serializable;

/**
 * SHX520手表的配置
 */
public class SHX520Device_Config implements Serializable {
	private static final long serialVersionUID = 1L;
	public String ButtonNo1;
	public String ButtonNo2;
	public String SOSNo;
	public String ListenNo;
	public String Fanghuoqiang;
	public int WorkMode;

	/**
	 * Getters only: the configuration is read through accessors, and any change goes through the
	 * public fields.
	 */
	public String getButtonNo1() {
		return ButtonNo1;
	}

	public String getButtonNo2() {
		return ButtonNo2;
	}

	public String getSOSNo() {
		return SOSNo;
	}

	public String getListenNo() {
		return ListenNo;
	}

	public String getFanghuoqiang() {
		return Fanghuoqiang;
	}

	public int getWorkMode() {
		return WorkMode;
	}
}
