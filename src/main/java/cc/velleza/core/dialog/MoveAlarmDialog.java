/*
 * Shows a dialog for choosing a device's movement-alarm distance and saving it to the server.
 * onCreate inflates the layout and wires the buttons. It then starts LoadMoveAlarmTask, which
 * fetches the device detail and preselects the spinner entry that matches the stored value. The
 * setting button's listener starts SaveMoveAlarmTask, which sends the selected entry with its 'm'
 * removed; the dialog closes only when the reply is non-empty. Both tasks read serialNumber, and
 * the save task refills the shared params map on each run.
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

public class MoveAlarmDialog extends Dialog {
	
	Context context; //上下文
	
	/**
	 * Device serial number, fixed at construction and sent with both the load request and the save
	 * request.
	 */
	private String serialNumber;
	
	
	/* 位移报警显示下拉选择框 */
	private Spinner moveAlarmSpinner;
	
	/* 设置按钮 */
	private Button  settingButton;

	
	/* 取消按钮 */
	private Button cancelButton;
	
	/* 标题文本 */
	private TextView titleText;
	
	/* 关闭窗口图片按钮 */
	private ImageView closeImage;
	
	/*请求参数集合*/
	Map<String, String> params = new HashMap<String, String>();
	
	/*消息处理器，更新UI*/
	private Handler handler =  new MoveAlarmHandler(this);
	
	/*位移报警设置按钮监听器*/
    private View.OnClickListener settingClickListener =  new MoveAlarmSettingListener(this);

	
	public MoveAlarmDialog(Context context, int theme, String serialNumber) {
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
		this.setContentView(ResourceUtil.getLayoutId(context, "device_detail_alarm_move"));
		// Views must be bound before the load task starts, because its onPostExecute writes to
		// moveAlarmSpinner.
		this.initViews();
		//初始化时，从服务器获取位移报警设置值
		this.new LoadMoveAlarmTask().execute();
	}
	
	
	/**
	 * 初始化组件视图
	 */
	private void initViews(){
		this.moveAlarmSpinner = (Spinner) this.findViewById(ResourceUtil.getViewId(context, "spinner_alarm_move"));
		this.settingButton = (Button) this.findViewById(ResourceUtil.getViewId(context, "btn_alarm_move_setting"));

		this.closeImage = (ImageView) this.findViewById(ResourceUtil.getViewId(context, "imgview_close"));
		
		this.titleText = (TextView) findViewById(ResourceUtil.getViewId(context, "device_detail_dialog_title"));
		this.titleText.setText(context.getString(ResourceUtil.getStringId(context, "set_move_alarm")));
		
		this.cancelButton = (Button)findViewById(ResourceUtil.getViewId(context, "btn_cancel"));
		this.cancelButton.setOnClickListener(new MoveAlarmCancelListener(this));
		
		this.settingButton.setOnClickListener(settingClickListener);
		
		this.closeImage.setOnClickListener(new MoveAlarmCloseListener(this));
	}
	
	

	/**
	 * 保存位移报警的任务
	 *
	 */
	class SaveMoveAlarmTask extends AsyncTask<Void, Void, String>{

		@Override
		protected String doInBackground(Void... params) {
			// The same map is reused by every save, so clearing it first drops entries left over
			// from an earlier run.
			MoveAlarmDialog.this.params.clear();
			
			MoveAlarmDialog.this.params.put("Serialnumber", MoveAlarmDialog.this.serialNumber);
			String length = MoveAlarmDialog.this.moveAlarmSpinner.getSelectedItem().toString();
			if(length != null){
				// Removes every 'm' character, so an entry such as '100m' is sent as '100'.
				length = length.replace("m", "");
			}
			MoveAlarmDialog.this.params.put("Length", length);
			// Returns the server reply as a string; onPostExecute only checks whether it is empty.
			return MobileServiceClient.callForString("SHX007SetMovementAler", MoveAlarmDialog.this.params);
		}

		@Override
		protected void onPostExecute(String result) {
			
			// A null or empty reply counts as failure; the dialog then stays open so another value
			// can be chosen and saved.
			if(TextUtils.isEmpty(result)){
				showToast(context.getString(ResourceUtil.getStringId(context, "opt_false")));
			}else{
				showToast(context.getString(ResourceUtil.getStringId(context, "opt_success")));
				MoveAlarmDialog.this.dismiss();  //关闭当前对话框
			}
		}
		
		
	}
	
	
	/**
	 * 取得指定设备的位移报警值，并更新位移报警选择列表的默认选择值
	 *
	 */
	class LoadMoveAlarmTask extends AsyncTask<Void, Void, Device>{

		@Override
		protected Device doInBackground(Void... params) {
			Map<String, String> param = new HashMap<String, String>();
			param.put("SerialNumber", MoveAlarmDialog.this.serialNumber);
			return MobileServiceClient.callForValue("GetDeviceDetial", param, Device.class);
		}

		
		@Override
		protected void onPostExecute(Device device) {
			// A null device or a null config leaves the spinner at its layout default.
			if(device != null){
				SHX007Device_Config deviceConfig =  device.getSHX007Device_Config();
				
				if(deviceConfig != null){
					String[] moveAlarmAry = context.getResources().
							getStringArray(ResourceUtil.getIdentifier(context, "array", "spinner_array_alarm_move"));
					String dbMoveAlarmValue = deviceConfig.getMoveAlarm();
					/*动态设置选择项的默认值,注意：这里设置为true*/
					int moveAlarmIndex = 0; //位移报警列表中的位置
					// Stops at the first entry whose text without 'm' equals the stored value,
					// e.g. '100m' matches '100'; if nothing matches, the index stays 0 and the
					// first entry is selected.
					for(int i = 0; i < moveAlarmAry.length; i++){
						String mArrayValue = moveAlarmAry[i];
						if(mArrayValue.replace("m", "").equals(dbMoveAlarmValue)){
							moveAlarmIndex = i;
							break;
						}
					}
					// The second argument asks the spinner to animate the change of selection.
					MoveAlarmDialog.this.moveAlarmSpinner.setSelection(moveAlarmIndex, true);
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
