/*
 * Shows a dialog for choosing a device's over-speed alarm threshold and saving it to the server.
 * onCreate inflates the layout, binds the views and starts LoadOverSpeedTask, which fetches the
 * device detail and preselects the spinner entry matching the stored speed. SaveOverSpeedTask
 * sends the selected entry as a bare number, using 0 for the 禁用 entry, and closes the dialog only
 * when the reply is non-empty. Both tasks key on serialNumber, and the save task refills the
 * shared params map on each run.
 */
package cc.velleza.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.SHX007Device_Config;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class OverSpeedAlarmDialog extends Dialog {
	
	Context context; //上下文
	
	/**
	 * Device serial number, fixed at construction and sent by both the load task and the save
	 * task.
	 */
	private String serialNumber;
	
	
	/* 车速报警显示下拉选择框 */
	private Spinner overSpeedSpinner;
	
	/* 设置按钮 */
	private Button setButton;
	/* 取消按钮 */
	private Button cancelButton;
	
	/* 标题文本 */
	private TextView titleText;
	
	/* 关闭窗口图片按钮 */
	private ImageView closeImage;
	
	/*请求参数集合*/
	Map<String, String> params = new HashMap<String, String>();
	
	/*消息处理器，更新UI*/
	private Handler handler =  new ResultHandler(this);
	
	/**
	 * 设置按钮监听器
	 *
	 */
    private View.OnClickListener setClickListener =  new StartClickListener(this);

	
	/**
	 * 构造一个超速报警设置框
	 * @param context 上下文
	 * @param theme 主题样式
	 * @param serialNumber 设备序列号
	 */
	public OverSpeedAlarmDialog(Context context, int theme, String serialNumber) {
		super(context, theme);
		this.context = context;
		this.serialNumber = serialNumber;
	}
	
	
	/**
	 * @see Dialog#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(ResourceUtil.getLayoutId(context, "device_detail_over_speed_alarm"));
		// Views must be bound before the load task starts, because its onPostExecute sets the
		// selection on overSpeedSpinner.
		this.initViews();
		
		this.new LoadOverSpeedTask().execute();
	}
	
	/**
	 * 初始化组件视图
	 */
	private void initViews(){
		this.overSpeedSpinner = (Spinner) this.findViewById(ResourceUtil.getViewId(context, "spinner_alarm_over_speed"));
		this.setButton = (Button) this.findViewById(ResourceUtil.getViewId(context, "btn_set_alarm_over_speed"));
		this.setButton.setOnClickListener(setClickListener);
		
		this.titleText = (TextView) findViewById(ResourceUtil.getViewId(context, "device_detail_dialog_title"));
		this.titleText.setText(context.getString(ResourceUtil.getStringId(context, "set_over_speed_alarm")));
		
		this.cancelButton = (Button)findViewById(ResourceUtil.getViewId(context, "btn_cancel"));
		this.cancelButton.setOnClickListener(new CloseClickListener(this));
		
		this.closeImage = (ImageView) this.findViewById(ResourceUtil.getViewId(context, "imgview_close"));		
		this.closeImage.setOnClickListener(new CancelClickListener(this));
	}
	
	
	/**
	 * 保存车速的任务
	 *
	 */
	class SaveOverSpeedTask extends AsyncTask<Void, Void, String>{

		@Override
		protected String doInBackground(Void... params) {
			// Cleared first because the same map serves every save, so no entry from an earlier
			// run remains.
			OverSpeedAlarmDialog.this.params.clear();
			
			OverSpeedAlarmDialog.this.params.put("Serialnumber", OverSpeedAlarmDialog.this.serialNumber);
			String speed = OverSpeedAlarmDialog.this.overSpeedSpinner.getSelectedItem().toString();
			// The literal entry 禁用 is sent as speed 0; every other entry has each KM/H removed, so
			// '80KM/H' becomes '80'.
			if("禁用".equals(speed)){
				speed = "0";
			}else 
				speed = speed.replace("KM/H", "");
			
			OverSpeedAlarmDialog.this.params.put("Speed", speed);
			
			// The reply is only checked for emptiness in onPostExecute.
			return MobileServiceClient.callForString("SHX007ConfigOverSpeedAlarm", OverSpeedAlarmDialog.this.params);
		}

		@Override
		protected void onPostExecute(String result) {
			
			// A null or empty reply counts as failure and keeps the dialog open for another
			// attempt.
			if(TextUtils.isEmpty(result)){
				showToast(context.getString(ResourceUtil.getStringId(context, "opt_false")));
			}else{
				showToast(context.getString(ResourceUtil.getStringId(context, "opt_success")));
				OverSpeedAlarmDialog.this.dismiss();  //关闭当前对话框
			}
		}
		
		
	}
	
	/**
	 * 取得当前设备的超速报警值，并更新车速报警选择列表的默认选择值
	 *
	 */
	class LoadOverSpeedTask extends AsyncTask<Void, Void, Device>{

		@Override
		protected Device doInBackground(Void... params) {
			Map<String, String> param = new HashMap<String, String>();
			param.put("SerialNumber", OverSpeedAlarmDialog.this.serialNumber);
			return MobileServiceClient.callForValue("GetDeviceDetial", param, Device.class);
		}

		
		@Override
		protected void onPostExecute(Device device) {
			if(device != null){
				SHX007Device_Config deviceConfig =  device.getSHX007Device_Config();
				
				if(deviceConfig != null){
					String configSpeed = deviceConfig.getOverSpeed();
					// A null or empty stored speed leaves the spinner at its layout default, as
					// does a null device or a null config.
					if(!TextUtils.isEmpty(configSpeed)){
						String[] speedArray = context.getResources().
								getStringArray(ResourceUtil.getIdentifier(context, "array", "spinner_array_alarm_over_speed"));
						/*动态设置选择项的默认值,注意：这里设置为true*/
						int speedArrayIndex = 0; //速度选择列表中的位置
						// Stops at the first entry whose text without KM/H equals the stored
						// speed, e.g. '80KM/H' matches '80'. If nothing matches, the index stays
						// 0. The 禁用 entry is compared by its own text, not as 0.
						for(int i = 0; i < speedArray.length; i++){
							if(speedArray[i].replace("KM/H", "").equals(configSpeed)){
								speedArrayIndex = i;
								break;
							}
						}
						// The second argument asks the spinner to animate the change of selection.
						overSpeedSpinner.setSelection(speedArrayIndex, true);
					}
				}
			}
		}
		
	}
	
	
	/**
	 * 提示对话框
	 * @param  message 对话框提示内容
	 */
	final void showToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	
}
