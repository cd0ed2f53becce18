package cc.vset.zixing.entity;

import java.io.Serializable;
import java.util.List;

/**
 * SHX520手表的闹钟设置; 保存时整个对象按"SHX520AlarmClock"发回服务器.
 */
public class SHX520Alarmclock implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Serialnumber;
	/**
	 * The whole object is sent back, so field names here are what the server receives; the field
	 * shares its name with the nested class.
	 */
	public List<SHX520AlarmClockEntity> SHX520AlarmClockEntity;

	public List<SHX520AlarmClockEntity> getSHX520AlarmClockEntity() {
		return SHX520AlarmClockEntity;
	}

	/** 一个闹钟: H时S分, Mode 0关 1开 */
	public static class SHX520AlarmClockEntity implements Serializable {
		private static final long serialVersionUID = 1L;
		public int H;
		public int S;
		public int Mode;

		public void setH(int h) {
			H = h;
		}

		public void setS(int s) {
			S = s;
		}

		public int getH() {
			return H;
		}

		public int getS() {
			return S;
		}

		public int getMode() {
			return Mode;
		}

		public void setMode(int mode) {
			Mode = mode;
		}
	}
}
