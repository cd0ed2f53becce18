/*
 * Pairs one event record with a count, and turns a raw JSON state string into a localized
 * notification. getLocalStateData parses Type and State, reads the locale, the stored user and the
 * configured current device, and builds a bracketed device label. It then formats the send time
 * for the locale and picks a short label, a full sentence and a warning flag for the event type.
 * It also writes the device it fetches into the shared static VellezaConfig.CurDevice.
 */
package cc.vset.zixing.entity;

import android.content.res.Resources;

import cc.vset.zixing.R;
import cc.vset.zixing.common.DateUtil;
import cc.vset.zixing.common.JSONHelper;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApplication;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.R_Users;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

public class SHX002COWResult implements Serializable{
	private static final long serialVersionUID = 506602884136469378L;
	private SHX002COW SHX002COW;
	private int count;
	public SHX002COW getSHX002COW() {
		return SHX002COW;
	}
	public void setSHX002COW(SHX002COW sHX002COW) {
		SHX002COW = sHX002COW;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	@Override
	public String toString() {
		return JSONHelper.toJson(this);
	}
	
	
	/**
	 * The static helper below reads none of these fields; it works only from the JSON string and
	 * the time passed in.
	 */
	public static class SHX002COW implements Serializable{
		private static final long serialVersionUID = -7655872787972390544L;
		private String _id;
		private String Serialnumber;
		private int Type;
		private Date Time;
		private String State;
		private String Code;
		private String Ty;
		/**
		 * Returns keys isWarn, title, context and type, or null if the state text cannot be
		 * parsed; sendTime only feeds the time text.
		 */
		public static JSONObject getLocalStateData(String state,Date sendTime){
			JSONObject result = null;
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(state);
				// A missing Type or State throws before result is created, so the caller gets
				// null.
				int type = jsonObj.getInt("Type") ;
				state = jsonObj.getString("State") ;
				result = new JSONObject();
				String searchResult = null;
				String title = null;
				Resources resource = MyApplication.getInstance().getResources();
				String language = resource.getConfiguration().locale.getLanguage();
				String country = resource.getConfiguration().locale.getCountry();
				// Together zh and cn pick one of three variants: non-Chinese, Chinese for country
				// CN (simplified characters), and any other Chinese locale (traditional
				// characters).
				boolean zh = "zh".equals(language);
				boolean cn = "CN".equals(country);
				boolean isWarn = false;
				// If no user is stored, any branch below that reads it throws; the catch then
				// leaves result as an empty object.
				R_Users user =(R_Users)MyApplication.getInstance().getStoredValue("user");
				int curType = VellezaConfig.getFromConfig(MyApplication.getInstance(), "CurDeviceType", Integer.class).intValue();
				String dev = "";
				// Stores the fetched device in the shared static field, so other code reading
				// VellezaConfig.CurDevice sees this value afterwards.
				VellezaConfig.CurDevice = VellezaConfig.getFromConfig(MyApplication.getInstance(), "CurDevice", MobileDevicAndLocation.class);
				// With no configured device the label comes from the user's serial number, e.g.
				// serial 123 in an English locale gives [Device 123]; with no serial it stays
				// [unknow].
				if(VellezaConfig.CurDevice==null){
					String serialnum = user.getSerialnumber();
					String strDv = "unknow";
					String dv = "[unknow]";
					if(serialnum!=null){
						
						if(zh) {
							if(cn) {
								strDv = "设备"+serialnum;
							}else{
								strDv = "設備"+serialnum;
							}
						}else{
							strDv = "Device "+serialnum;
						}
						dev = dv.replace("unknow", strDv);
					}else{
						dev = "[unknow]";
					}
				}else if(curType == 22){
					String dv = "[unknow]";
					dev = dv.replace("unknow", user.getUserName());
				}else if(curType == 27){
					String strDv = "unknow";
					String dv = "[unknow]";
					String serialnumber = user.getSerialnumber();
					if(zh) {
						if(cn) {
							strDv = "设备"+serialnumber;
						}else{
							strDv = "設備"+serialnumber;
						}
					}else{
						strDv = "Device "+serialnumber;
					}
					dev = dv.replace("unknow", strDv);
					dev = VellezaConfig.CurDevice.getDeviecName()+dev;
				}else{
					dev = "[unknow]";
				}
				// Always 24-hour time: English gives 08:05, while the Chinese variants add hour
				// and minute characters after the numbers.
				String timeStr = null;
				if(!zh){
					timeStr = DateUtil.format("HH:mm",sendTime);
				}else if(cn){
					timeStr = DateUtil.format("HH时mm分",sendTime);
				}else{
					timeStr = DateUtil.format("HH時mm分",sendTime);
				}
				// In types 1 and 2, an unrecognized state falls back to the normal message with no
				// warning. A type outside 1 to 4 leaves the label and the sentence null, so those
				// keys are not written.
				switch(type){
				case 1:
					if("正常".equals(state)){
						isWarn = false;
						// Type 1 uses index 0 of check_recorder_title and type 2 uses index 1, so
						// the array needs at least two entries.
						searchResult = resource.getStringArray(R.array.check_recorder_title)[0];
						
						if(zh){
							// Chinese order is device, time, then message; English order is
							// device, message, At, then time.
							title = dev+"在"+timeStr+resource.getString(R.string.into_school_normal);
						}else{
							title = dev+" "+resource.getString(R.string.into_school_normal)+" At "+timeStr;
						}
					}else if("迟到".equals(state)){
						// Only late arrival here and early leaving in type 2 set isWarn to true.
						isWarn = true;
						searchResult = resource.getString(R.string.come_late);
						if(zh){
							title = dev+"在"+timeStr+resource.getString(R.string.come_late);
						}else{
							title = dev+" "+resource.getString(R.string.come_late)+" At "+timeStr;
						}
					}else{
						isWarn = false;
						searchResult = resource.getStringArray(R.array.check_recorder_title)[0];
						
						if(zh){
							title = dev+"在"+timeStr+resource.getString(R.string.into_school_normal);
						}else{
							title = dev+" "+resource.getString(R.string.into_school_normal)+" At "+timeStr;
						}
					}
					break;
				case 2:
					if("正常".equals(state)){
						isWarn = false;
						searchResult = resource.getStringArray(R.array.check_recorder_title)[1];
						if(zh){
							title = dev+"在"+timeStr+resource.getString(R.string.leave_school_normal);
						}else{
							title = dev+" "+resource.getString(R.string.leave_school_normal)+" At "+timeStr;
						}
						
					}else if("早退".equals(state)){
						isWarn = true;
						searchResult = resource.getString(R.string.leave_early);
						if(zh){
							title = dev+"在"+timeStr+resource.getString(R.string.leave_early);
						}else{
							title = dev+" "+resource.getString(R.string.leave_early)+" At "+timeStr;
						}
					}else{
						isWarn = false;
						searchResult = resource.getStringArray(R.array.check_recorder_title)[1];
						if(zh){
							title = dev+"在"+timeStr+resource.getString(R.string.leave_school_normal);
						}else{
							title = dev+" "+resource.getString(R.string.leave_school_normal)+" At "+timeStr;
						}
					}
					break;
				case 3:
					// Types 3 and 4 ignore state and never warn.
					isWarn = false;
					searchResult = resource.getString(R.string.get_on_bus);
					if(zh){
						title = dev+"在"+timeStr+resource.getString(R.string.get_on_bus);
					}else{
						title = dev+" "+resource.getString(R.string.get_on_bus)+" At "+timeStr;
					}
					break;
				case 4:
					isWarn = false;
					searchResult = resource.getString(R.string.get_off_bus);
					if(zh){
						title = dev+"在"+timeStr+resource.getString(R.string.get_off_bus);
					}else{
						title = dev+" "+resource.getString(R.string.get_off_bus)+" At "+timeStr;
					}
					break;
				}
				
				result.put("isWarn", isWarn);
				// The title key holds the short label and the context key holds the full sentence.
				result.put("title", searchResult);
				result.put("context", title);
				result.put("type", type);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// If parsing succeeded but a later step threw, this returns a non-null object that
			// lacks the keys.
			return result;
		}
		
		public int getType() {
			return Type;
		}
		public void setType(int type) {
			this.Type = type;
		}
		public String get_id() {
			return _id;
		}
		public void set_id(String _id) {
			this._id = _id;
		}
		public String getSerialnumber() {
			return Serialnumber;
		}
		public void setSerialnumber(String serialnumber) {
			Serialnumber = serialnumber;
		}
		public Date getTime() {
			return Time;
		}
		public void setTime(Date time) {
			Time = time;
		}
		public String getState() {
			return State;
		}
		public void setState(String state) {
			State = state;
		}
		public String getCode() {
			return Code;
		}
		public void setCode(String code) {
			Code = code;
		}
		public String getTy() {
			return Ty;
		}
		public void setTy(String ty) {
			Ty = ty;
		}
		
		
	}

}
