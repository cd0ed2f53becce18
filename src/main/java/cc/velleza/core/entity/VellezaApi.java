package cc.velleza.core.entity;

/**
 * API identifiers whose ordinal is used as an index, so reordering or inserting constants shifts
 * every index after that point.
 */
public enum VellezaApi {

	AddressInfo, GPSInfo, DeviceInfo, GPSMon,
	/* 实时跟踪 */
	GPSOnline,
	/* 历史轨迹 */
	GPSTrack, SheFang, CheFang, SearchDevice_Geography,
	/*导航*/
	Navigation,
	/*报警主机*/
	DeviceAlarm,
	/* 发送SMS */
	TianQinSendSMS,
	/* 发起通话 */
	TianQinCall,
	/*开启星时快传*/
	TianqinSetinterval,
	/*设置中心号码*/
	TianQinSetCenterNo,
	/*开启监听*/
	TianQinSetListen,
	
	/*SHX008 获取远程当前位置  0xA5*/
	SHX008GetCurLocation,
	/*SHX008 远程断油断电  0x90*/
	SHX008ElectricClose,
	/*SHX008 远程恢复供油   0xB2*/
	SHX008ElectricOpen,
	/*SHX008 定时跟踪 A6*/
	SHX008ActivityGPS,
	/*SHX008 设置中心号码  10*/
	SHX008SetCenter,
	/*SHX008 设置授权号码  A0*/
	SHX008SetPhoneNumber,
	/*SHX008 系统重启  A2*/
	SHX008Reset,
	
	/*SHX007 设置运动模式 (开启休眠 关闭休眠)*/
	SHX007SetGPSOpen,
	/*SHX007 设置震动*/
	SHX007SetDeviceVibrate,
	/*SHX007 设置震动值*/
	SHX007SetVibrateValue,
	/*SHX007 设置连续定位时间*/
	SHX007SetTCITYEASYIntervalforContinuousTracking,
	/*模拟设防撤防*/
	SHX007SendSoundCommand,
	/*SHX007 超速报警设置*/
	SHX007ConfigOverSpeedAlarm,
	/*SHX007 位移报警设置*/
	SHX007SetMovementAler,
	/*SHX007 手动设防撤防*/
	SHX007SetTCITYEASYZone,
	/*SHX007 指令下发*/
	SHX007SendSMS,
	/*SHX007 定位*/
	SHX007RequestOneSingleLocationReport,
	/*电子围栏*/
	FireWall,
	/*监听SHX007*/
	SHX007SetTelephoneNumberforWiretapping,
	/*授权号码1*/
	SHX007SetAuthorizedPhoneNumber1,
	/*授权号码2*/
	SHX007SetAuthorizedPhoneNumber2,
	/*SOS9*/
	SHX007BatchSetSOSNum1,
	/*SOS10*/
	SHX007BatchSetSOSNum2,
	/*SOS11*/
	SHX007BatchSetSOSNum3,
	/*SHX606U更新数据*/
	SHX606UpdateData,
	/*SHX606U拍照*/
	SHX606SendLuKuang,
	/*SHX007雷达设防值*/
	SHX007SettingRadaValue,
	/*SHX007雷达离开报警值*/
	SHX007SettingLeaveRadaValue,
	/*SHX606U查看余额*/
	SHX606SendBalance,
	/*SHX606U雷达*/
	SHX606Rada,
	/*SHX007 OBD电压设置*/
	SHX007SetODBEl,
	
	/*添加熄火检测仪*/
	EDOGAdd,
	
	/**
	 * Add new constants only at the end to keep existing ordinals stable.
	 */
	GetOBDStateInfoDeviceState,
	
	/*GetSHX913SHX913Resp*/
	GetSHX913SHX913Resp,
	/*SHX913SetSHX913DOpt1*/
	SetSHX913DOpt1,
	/*SetSHX913DOpt2*/
	SetSHX913DOpt2,
	
	/*驾驶记录*/
	SearchDriverRecord,
	
	/*体检报告*/
	OBDphysicalexamination,
	
	SearchRep_OBDMilList,
	
	GetSHX009DataEntityBySerialnumber1,
	
	GetSHX009DataEntityBySerialnumber2,
	
	GetSHX009DataEntityBySerialnumber3,
	
	GetSHX009DataEntityBySerialnumber4,
	
	GetSHX009PedometerCur,
	
	/*多日的报告*/
	GetSHX009PedometerReport,
	
	/*设置运动时间*/
	SHX009SetPedometerTime,
	
	SHX009OpenHeartUI,
	
	SHX009Resetdometer,
	/*闹铃设置*/
	SHX007Setalarmclock,
	
	SHX007SetScenemode;
	
	/**
	 * Returns the constant whose ordinal equals index; anything outside 0 to values().length-1
	 * throws RuntimeException. Since ordinal i is at values()[i], the final null return is never
	 * reached.
	 */
	public static VellezaApi findApiAt(int index) {
		VellezaApi[] array = VellezaApi.values();
		if (index < 0 || index >= array.length)
			throw new RuntimeException(
					"Can not find the VellezaApi at position:" + index);
		for (int i = 0; i < array.length; i++) {
			if (index == array[i].ordinal()) {
				return array[i];
			}
		}
		return null;
	}

	/**
	 * Returns the position of api in values(), which equals api.ordinal(); a null api throws
	 * NullPointerException at equals, and -1 is returned only when no match is found.
	 */
	public static int indexOf(VellezaApi api) {
		VellezaApi[] array = VellezaApi.values();
		int index = -1;
		for (int i = 0; i < array.length; i++) {
			if (api.equals(array[i])) {
				index = i;
			}
		}
		return index;
	}
}
