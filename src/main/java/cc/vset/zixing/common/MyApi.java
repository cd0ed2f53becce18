/*
 * Declares integer identifiers for server operations. Each is obtained once at class
 * initialisation by passing the operation name to the inherited generateApiId.
 */
package cc.vset.zixing.common;

import cc.velleza.core.config.Api;

public class MyApi extends Api {
	/**
	 * Names are passed exactly as written. Renaming a constant keeps its id, while editing the
	 * string hands generateApiId a different name.
	 */
	public static final int classTimeControlApiId = generateApiId("SHX002ClassTimeControl");
	
	public static final int getMobileDevicAndLocationApiId = generateApiId("GetMobileDevicAndLocation");
	
	public static final int searchSHX002COWApiId = generateApiId("SearchSHX002COW");
	
	public static final int setFirewall=generateApiId("SHX520FireWallSetting");

	public static final int requestLocation=generateApiId("SHX520SigleAddressQuery");
	
	public static final int setListenNoApiId=generateApiId("SHX520SetListenNo");
	
	public static final int setManyPhoneConfigApiId=generateApiId("SHX520SetManyPhoneConfig");
	
	public static final int setIntervalApiId=generateApiId("SHX520SetInterval");
	
	public static final int findDevice=generateApiId("SHX520FindDevice");
	
	public static final int setWorkMode=generateApiId("SHX520SetWorkMode");
	
	public static final int setAlarmclockApiId=generateApiId("SHX5200SetAlarmclock");
	
	public static final int getAlarmclockApiId=generateApiId("SHX520Getalarmclock");

    public static final int startRecordApiId=generateApiId("SHX520StartRecord");

    public static final int getUserSCCDNApiId=generateApiId("GetUserSC_CDN");


}
