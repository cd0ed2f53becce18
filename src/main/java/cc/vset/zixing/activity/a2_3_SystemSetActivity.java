package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.business.PopMessageHandler;
import cc.vset.zixing.common.DataCleanManager;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApi;
import cc.vset.zixing.common.RunningTaskUtil;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.service.PopMessageService;
import cc.velleza.core.view.SwitchView;

import cc.velleza.core.client.ApiClient;
import com.image.loader.ImageLoader;
import com.yuntongxun.kitsdk.db.IMessageSqlManager;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Settings screen: shows the user's profile header and unread badge, hides items by role and
 * device type, and wires each row to its screen or action.
 */
public class a2_3_SystemSetActivity extends a1_Parent {
	private LinearLayout contentView;

	private LinearLayout topLayout;

	private ImageView headImage;

	private TextView userNameView;

	private TextView sexView;

	private TextView imeiView;

	private TextView msgNum1View;

	private TextView msgNum2View;

	private LinearLayout personalCenterItem;

	private LinearLayout alarmClockItem;

	private LinearLayout popMsgItem;

	private LinearLayout msgCenterItem;

	private LinearLayout suggestionsItem;

	private LinearLayout clearCacheItem;

	private LinearLayout classModeItem;

	private SwitchView pushSwitch;

	private LinearLayout updateVersionItem;

	private LinearLayout aboutItem;

	private LinearLayout updatePasswordItem;

	private LinearLayout sceneModeItem;

	private LinearLayout languageItem;

	private PopMessageHandler helper;

	private ImageLoader headLoader;
	
	/**
	 * Read from getValue("user") in initViews; the listeners and API actions read the serial
	 * number from here, so it must be set before bindListeners runs.
	 */
	R_Users user;

	ApiClient apiClient = null;
	SwitchView classModeSwitch;
	
	/**
	 * Boxed; stays null until the device detail response carries a config, so unboxing it before
	 * then would throw.
	 */
	Boolean isClassTimeOpen;

	@Override
	protected void initViews() {
		super.initViews();
		setElastic(false);
		updateBottomSelection(R.id.template_buttom_more_setting);
		LayoutInflater inflater = LayoutInflater.from(this);
		apiClient = ApiClient.getInstance(appContext);
		user = (R_Users) getValue("user");
		contentView = (LinearLayout) inflater.inflate(
				R.layout.a2_3_template_systemset, null);// 获得view对象
		bodyContent.addView(contentView);// 把该view对象添加到显示内容的LinearLayout容器中

		userNameView = (TextView) contentView.findViewById(R.id.template_systemset_uname);
		sexView = (TextView) contentView.findViewById(R.id.template_systemset_sex);
		imeiView = (TextView) contentView.findViewById(R.id.template_systemset_imei);
		msgNum1View = (TextView) contentView.findViewById(R.id.template_systemset_msgNum1);
		msgNum2View = (TextView) contentView.findViewById(R.id.template_systemset_msgNum2);
		personalCenterItem = (LinearLayout) contentView.findViewById(R.id.template_systemset_personalCenter);
		alarmClockItem = (LinearLayout) contentView.findViewById(R.id.template_systemset_alarmclock);
		msgCenterItem = (LinearLayout) contentView.findViewById(R.id.template_systemset_msgCenter);
		suggestionsItem = (LinearLayout) contentView.findViewById(R.id.template_systemset_suggestions);
		clearCacheItem = (LinearLayout) contentView.findViewById(R.id.template_systemset_clearCache);
		popMsgItem = (LinearLayout) contentView.findViewById(R.id.template_systemset_popMsg);
		classModeItem = (LinearLayout) contentView.findViewById(R.id.template_systemset_classmode);
		updateVersionItem = (LinearLayout) contentView.findViewById(R.id.template_systemset_updateVersion);
		aboutItem = (LinearLayout) contentView.findViewById(R.id.template_systemset_about);
		updatePasswordItem = (LinearLayout)contentView.findViewById(R.id.template_systemset_updatePassWord);
		sceneModeItem = (LinearLayout)contentView.findViewById(R.id.template_systemset_scene_mode);
		languageItem = (LinearLayout)contentView.findViewById(R.id.template_systemset_languagetSetting);
		
		// Teachers with no current device type (-1) get no alarm clock, class mode or scene mode
		// rows.
		if (user.getIsTeacher() && VellezaConfig.CurDeviceType == -1) {
			alarmClockItem.setVisibility(View.GONE);
			classModeItem.setVisibility(View.GONE);
			sceneModeItem.setVisibility(View.GONE);
		}
		 // USER_ROLE is parsed on each check; a non-numeric value throws NumberFormatException
		 // here.
		 if(Integer.valueOf(VellezaConfig.USER_ROLE)==2721
				 && VellezaConfig.CurDeviceType == 27){
			 sceneModeItem.setVisibility(View.GONE);
			 classModeItem.setVisibility(View.GONE);
			 alarmClockItem.setVisibility(View.GONE);
		 }

		 // For role 2721 on device type 22, class mode stays visible but the personal center row
		 // is hidden.
		 if(Integer.valueOf(VellezaConfig.USER_ROLE)==2721
				 && VellezaConfig.CurDeviceType == 22){
			 sceneModeItem.setVisibility(View.GONE);
			 alarmClockItem.setVisibility(View.GONE);
			 personalCenterItem.setVisibility(View.GONE);
		 }		 
		 
		headImage = (ImageView) contentView.findViewById(R.id.template_systemset_head);
		topLayout = (LinearLayout) contentView.findViewById(R.id.template_systemset_top);
		LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
		// Header height follows the screen width: a 1080 px wide screen gives 1080 * 11 / 40 = 297
		// px.
		para.height = this.getScreenWidth() * 11 / 40;
		topLayout.setLayoutParams(para);
		pushSwitch = (SwitchView) contentView.findViewById(R.id.template_systemset_switch);
		classModeSwitch = (SwitchView) contentView.findViewById(R.id.template_systemset_switch_classmode);
		helper = PopMessageHandler.getInstance(this);
		headerTitle.setText(R.string.app_setting);
		// 加载基本数据

		userNameView.setText(user.getUserName());
		String sex = user.getSex();
		// Any value other than exactly "男", including null, is shown as female.
		sexView.setText("男".equals(sex)? "♂ 男" : "♀ 女");
		imeiView.setText(user.getSerialnumber());

		headLoader = new ImageLoader(this, imageDir);
		headLoader.loadImage(headImage, user.getU_ImageUrl());

		refreshUnreadBadge();
		// The push switch reflects whether PopMessageService is running now, not the stored
		// "isMessagePush" flag.
		if (RunningTaskUtil.isServiceRunning(this, PopMessageService.class)) {
			pushSwitch.setSwitchStatus(true);
		} else
			pushSwitch.setSwitchStatus(false);
		
		// Asynchronous; the class mode switch keeps its default state until the response sets it.
		apiClient.execute(MyApi.getDOI(MyApi.GetDeviceDetial),
				new ClassModeLoadApiAction(this));
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		personalCenterItem.setOnClickListener(new PersonalCenterClickListener(this));
		alarmClockItem.setOnClickListener(new AlarmClockClickListener(this));
		sceneModeItem.setOnClickListener(new SceneModeClickListener(this));
		
		updatePasswordItem.setOnClickListener(new PasswordEditClickListener(this));
		
		msgCenterItem.setOnClickListener(new MessageCenterClickListener(this));
		suggestionsItem.setOnClickListener(new SuggestionsClickListener(this));
		
		languageItem.setOnClickListener(new LanguageClickListener(this));
		
		clearCacheItem.setOnClickListener(new ClearCacheClickListener(this));

		classModeItem.setOnClickListener(new ClassModeRowClickListener(this));

		popMsgItem.setOnClickListener(new PopMessageRowClickListener(this));

		updateVersionItem.setOnClickListener(new UpdateVersionClickListener(this));

		aboutItem.setOnClickListener(new AboutClickListener(this));

		pushSwitch
				.setOnSwitchChangeListener(new MessagePushSwitchChangeListener(this));
//班级模式 on/off
		classModeSwitch.setOnSwitchChangeListener(
				new ClassModeSwitchChangeListener(this)
		);
	}

	/**
	 * Shows the same count on both list labels and the bottom badge, capped at "99+" (for example,
	 * 150 shows "99+"); zero clears and hides all three.
	 */
	private void refreshUnreadBadge() {
		int num = IMessageSqlManager.qureyAllSessionUnreadCount();
		if(num != 0){
			msgNum1View.setVisibility(View.VISIBLE);
			msgNum2View.setVisibility(View.VISIBLE);
			messageBadge.setVisibility(View.VISIBLE);
			String text = "";
			if(num > 99)
				text = "99+";
			else
				text = String.valueOf(num);
			msgNum1View.setText(text);
			msgNum2View.setText(text);
			messageBadge.setText(text);
		}else {
			messageBadge.setText("");
			msgNum1View.setText("");
			msgNum2View.setText("");
			msgNum1View.setVisibility(View.GONE);
			msgNum2View.setVisibility(View.GONE);
			messageBadge.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only role 2722 reselects the settings tab when the activity is brought back by a new
		// intent.
		if(Integer.valueOf(VellezaConfig.USER_ROLE)==2722)
			updateBottomSelection(R.id.template_buttom_more_setting);
		refreshUnreadBadge();
	}

	@Override
	protected void onResume() {
		// Runs on every resume so the count is current after returning from the conversation list.
		refreshUnreadBadge();
		super.onResume();
	}

	/**
	 * Removes internal and external caches, the package folder on external storage when it is
	 * mounted, the webview databases, xsk.db and XSK_Config.xml, so user configuration is lost as
	 * well.
	 */
	final void clearCache() {
		DataCleanManager.cleanInternalCache(this, null);
		DataCleanManager.cleanExternalCache(this, null);
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			DataCleanManager.deleteFilesByDirectory2(
					new File(Environment.getExternalStorageDirectory()
							.getAbsolutePath()
							+ File.separator + getPackageName()), null);
		}
		DataCleanManager.cleanDatabaseByName2(this, "webview.db");
		DataCleanManager.cleanDatabaseByName2(this, "webviewCache.db");
		DataCleanManager.cleanDatabaseByName2(this, "webviewCookiesChromium.db");
		DataCleanManager.cleanDatabaseByName2(this,
				"webviewCookiesChromiumPrivte.db");
		
		DataCleanManager.cleanDatabaseByName2(this, "xsk.db");		
		Set<String> fileNameSet = new HashSet<String>();
		fileNameSet.add("XSK_Config.xml");
		DataCleanManager.cleanSharedPreferences(this, fileNameSet);
	}

	@Override
	public void finishDuplicate() {
		// Returns to the main activity rather than leaving a duplicate of this screen.
		Intent intent = new Intent(this, a2_1_MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back always goes to the main activity and closes this screen, so it never drops to an
		// earlier stack entry.
		Intent intent = new Intent(this, a2_1_MainActivity.class);
		startActivity(intent);
		finish();
	}
}
