package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.business.PopMessageHandler;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApplication;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.service.PopMessageService;
import cc.vset.zixing.view.ElasticTouchListener;

import com.yuntongxun.kitsdk.ECDeviceKit;
import com.yuntongxun.kitsdk.db.IMessageSqlManager;

import java.util.List;

/**
 * 父类界面activity(底部栏组件)
 */
public class a1_Parent extends BaseActivity {

	protected ImageView headerGoBack;		// 头部返回按钮
	private FrameLayout frame;
	protected TextView headerTitle;		// 头部标题文字
	protected LinearLayout bodyContent;			// 页面主体内容父布局
	protected LinearLayout headerMore; 	// 头部“更多”按钮
	protected LinearLayout bottomOperate; //底部操作
	protected LinearLayout bottomIndex;		// 底部按钮-首页
	protected LinearLayout bottomChildGuardian; // 底部按钮-儿童监护
	protected LinearLayout bottomMessageCenter; // 底部按钮-消息中心
	protected LinearLayout bottomMoreSetting; // 底部按钮-更多设置
	protected ImageView indexIcon;
	protected ImageView childGuardianIcon;
	protected ImageView messageCenterIcon;
	protected ImageView moreSettingIcon;
	protected TextView indexLabel;
	protected TextView childGuardianLabel;
	protected TextView messageCenterLabel;
	protected TextView moreSettingLabel;
	protected TextView messageBadge; // 未读消息数量
	protected LinearLayout allLayout;
	
	private R_Users user;
	
	private PopMessageHandler sessionManager;

	/**
	 * Remembered even while bodyContent is null, so the chosen setting is kept until the view
	 * exists.
	 */
	private boolean elastic = true; // 应用于bodyContent高度是否使用弹性效果
	
	/**
	 * 隐藏frame布局
	 */
	public void hideFrame(){
		frame.setVisibility(View.GONE);
	}
	
	/**
	 * 设置body内容添加弹性控制
	 * @param isElastic
	 */
	public void setElastic(boolean isElastic) {
		this.elastic = isElastic;
		// Before initViews has run, bodyContent is null; the flag is stored and only the touch
		// listener is skipped.
		if (null == bodyContent) {
			log.d("setIsElastic", "template_body_content为空!无法设置控件弹性效果!");
			return;
		}
		if (isElastic) {
			bodyContent.setOnTouchListener(new ElasticTouchListener()); //添加控件高度弹性效果
		} else {
			bodyContent.setOnTouchListener(null);
		}
	}
	
	/**
	 * Stops onStart from loading again right after onCreate has loaded. The flag is set true in
	 * onCreate and cleared once in onStart, so every later onStart reloads.
	 */
	private boolean dataLoaded = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user = (R_Users)getValue("user");
		sessionManager = PopMessageHandler.getInstance(this);
        
		// Calls the base setContentView so the shared template becomes the root; subclasses add
		// their content into bodyContent.
		super.setContentView(R.layout.a_parent);
		initAction();
		// initViews runs before loadData and bindListeners, so subclasses may use all template
		// views in both.
		initViews();
		if(!dataLoaded){//第一次进入
			loadData();
			dataLoaded = true;
		}
		bindListeners();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if(dataLoaded){//onCreate中已加载过数据
			dataLoaded = false;
		}else{
			loadData();
		}
	}
	
	protected void initAction() {
	}

	/**
	 * 布局渲染完成 回调方法
	 */
	protected void onLayoutReady() {
		
	}
	
	/**
	 * 根据数据加载结果设置主体背景
	 */
	protected void applyBodyBackground(boolean is_loaddata_sucess){
		if(is_loaddata_sucess){
			// Clears the failure image first so the plain color is not drawn under the old
			// drawable.
			bodyContent.setBackgroundDrawable(null);
			bodyContent.setBackgroundColor(getResources().getColor(R.color.bgcolor));
		}else{
			bodyContent.setBackgroundResource(R.drawable.loaddata_fail);
		}
	}
	
	@Override
	protected void initViews() {
		headerGoBack = (ImageView) findViewById(R.id.template_header_goback);
		frame = (FrameLayout) findViewById(R.id.frame);
		headerTitle = (TextView) findViewById(R.id.template_header_title);
		bodyContent = (LinearLayout) findViewById(R.id.template_body_content);
		headerMore = (LinearLayout) findViewById(R.id.template_header_more);
		bottomOperate = (LinearLayout) findViewById(R.id.template_buttom_operate);
		bottomIndex = (LinearLayout) findViewById(R.id.template_buttom_index);
		allLayout = (LinearLayout) findViewById(R.id.template_all);
		bottomChildGuardian = (LinearLayout) findViewById(R.id.template_buttom_childGuardian);
		bottomMessageCenter = (LinearLayout) findViewById(R.id.template_buttom_messageCenter);
		bottomMoreSetting = (LinearLayout) findViewById(R.id.template_buttom_more_setting);
		
		indexIcon = (ImageView) bottomOperate.findViewById(R.id.template_iv_index);
		indexLabel = (TextView) bottomOperate.findViewById(R.id.template_tv_index);
		childGuardianIcon = (ImageView) bottomOperate.findViewById(R.id.template_iv_childGuardian);
		childGuardianLabel = (TextView) bottomOperate.findViewById(R.id.template_tv_childGuardian);
		messageCenterIcon = (ImageView) bottomOperate.findViewById(R.id.template_iv_messageCenter);
		messageCenterLabel = (TextView) bottomOperate.findViewById(R.id.template_tv_messageCenter);
		moreSettingIcon = (ImageView) bottomOperate.findViewById(R.id.template_iv_more_setting);
		moreSettingLabel = (TextView) bottomOperate.findViewById(R.id.template_tv_more_setting);
		messageBadge = (TextView) bottomOperate.findViewById(R.id.template_has_message);
		
		// For role 2722 with device type -1, the second and fourth tabs become personal center and
		// settings. navigateTo checks the same condition, so labels and targets stay matched.
		if (VellezaConfig.USER_ROLE == 2722 
				&& VellezaConfig.CurDeviceType == -1) { // 底部第二、四按钮改为个人中心和设置
			childGuardianIcon.setBackgroundResource(R.drawable.btn_personal_selector);
			childGuardianLabel.setText(R.string.personal_center);
			moreSettingIcon.setBackgroundResource(R.drawable.btn_setting_selector);
			moreSettingLabel.setText(R.string.setting);
		}
		
		setElastic(true);
		updateBottomBar();
		
		// Called before every draw, not just the first one, so onLayoutReady must be safe to run
		// many times. Returning true lets the draw go ahead.
		allLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				onLayoutReady();
				return true;
			}
		});
	}
	
	protected void updateBottomBar() {
		if(PopMessageService.isBottomBarActivity(getClass().getName()))
		{
			bottomOperate.setVisibility(View.VISIBLE);
		}
		else
		{
			bottomOperate.setVisibility(View.GONE);
		}
	}

	/**
	 * 底部按钮监听
	 */
	private View.OnClickListener bottomClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Selection is updated before navigating, so the tab highlight changes even when the
			// message center returns early.
			updateBottomSelection(id);
			navigateTo(id);
		}

	};
	
	private void navigateTo(int id) {
		Intent intent = null;
		boolean isStart = false;
		switch (id) {
		case R.id.template_buttom_index: // 跳转到首页
			intent = new Intent(this, a2_1_MainActivity.class);
			isStart = true;
			break;
		case R.id.template_buttom_childGuardian: // 跳转到儿童监护页或个人中心
			if (VellezaConfig.USER_ROLE == 2722 
					&& VellezaConfig.CurDeviceType == -1)	{
				intent = new Intent(this, a2_2_2_PersonalCenterActivity.class);
			} else {
				intent = new Intent(this, a2_2_1_ChildGuardianActivity.class);
				intent.putExtra("target", user);
			}
			isStart = true;
			break;
		case R.id.template_buttom_messageCenter: // 跳转到消息中心
			// Without the IM kit the click does nothing. It returns before the common start path,
			// because the conversation list is opened by the kit, not by an intent.
			if(ECDeviceKit.isInitialized()){
				ECDeviceKit.getIMKitManager().startConversationListActivity();
			}else{
				return;
			}
			break;
		case R.id.template_buttom_more_setting: // 跳转到系统设置
			intent = new Intent(this, a2_3_SystemSetActivity.class);
			isStart = true;
			break;
		// An unknown id leaves isStart false, so a null intent is never started.
		default:
			break;
		}
		if (isStart) {
			startActivityWithZoom(intent);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (this instanceof a2_1_MainActivity || this instanceof a2_2_1_ChildGuardianActivity 
				|| this instanceof a2_2_2_PersonalCenterActivity) {	
			// Only these three pages react to pushed pop messages; a missing or empty list leaves
			// the badge as it is.
			List temp = (List) intent.getSerializableExtra("realTimePopMessages");
			if(temp == null || temp.size() == 0){
				return;	
			}			
			// The personal center refreshes only in the role/device mode where its tab replaces
			// child guardian.
			if (this instanceof a2_2_2_PersonalCenterActivity) {
				if (VellezaConfig.USER_ROLE == 2722 
						&& VellezaConfig.CurDeviceType == -1) { //刷新未读消息提示
					refreshUnreadBadge();
				}				
			} else {
				refreshUnreadBadge();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshUnreadBadge();
	}

	private void refreshUnreadBadge() {
		int count = IMessageSqlManager.qureyAllSessionUnreadCount();
		if (0 != count) {
			messageBadge.setVisibility(View.VISIBLE);
			// Caps the display: 150 unread shows "99+", 7 shows "7".
			String text = count > 99? "99+" : String.valueOf(count);
			messageBadge.setText(text);
		} else {
			messageBadge.setVisibility(View.GONE);
			// The text is cleared as well as hidden, so an old count cannot flash if the badge is
			// shown again.
			messageBadge.setText("");
		}
	}

	protected void updateBottomSelection(int id) {
		updateBottomBar();
	// Visibility is recomputed first so a hidden bar is never given a selection.
	if (bottomOperate.getVisibility() == View.VISIBLE)
		{
			switch (id) {
			case R.id.template_buttom_index:
				indexIcon.setSelected(true);
				indexLabel.setSelected(true);
				childGuardianIcon.setSelected(false);
				childGuardianLabel.setSelected(false);
				messageCenterIcon.setSelected(false);
				messageCenterLabel.setSelected(false);
				moreSettingIcon.setSelected(false);
				moreSettingLabel.setSelected(false);
				break;
			case R.id.template_buttom_childGuardian:
				indexIcon.setSelected(false);
				indexLabel.setSelected(false);
				childGuardianIcon.setSelected(true);
				childGuardianLabel.setSelected(true);
				messageCenterIcon.setSelected(false);
				messageCenterLabel.setSelected(false);
				moreSettingIcon.setSelected(false);
				moreSettingLabel.setSelected(false);
				break;
			case R.id.template_buttom_messageCenter:
				indexIcon.setSelected(false);
				indexLabel.setSelected(false);
				childGuardianIcon.setSelected(false);
				childGuardianLabel.setSelected(false);
				messageCenterIcon.setSelected(true);
				messageCenterLabel.setSelected(true);
				moreSettingIcon.setSelected(false);
				moreSettingLabel.setSelected(false);
				break;
			case R.id.template_buttom_more_setting:
				indexIcon.setSelected(false);
				indexLabel.setSelected(false);
				childGuardianIcon.setSelected(false);
				childGuardianLabel.setSelected(false);
				messageCenterIcon.setSelected(false);
				messageCenterLabel.setSelected(false);
				moreSettingIcon.setSelected(true);
				moreSettingLabel.setSelected(true);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void bindListeners() {
		bottomIndex.setOnClickListener(bottomClickListener);
		bottomChildGuardian.setOnClickListener(bottomClickListener);
		bottomMessageCenter.setOnClickListener(bottomClickListener);
		bottomMoreSetting.setOnClickListener(bottomClickListener);

		headerGoBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishDuplicate();
			}
		});
	}
	
	/**
	 * 当前界面不是列表中第一个界面时关闭
	 */
	protected void finishDuplicate() {
		// An index of 0 means the page is the bottom of the app's list and stays open; an index of
		// -1, not registered, also stays open.
		int index = MyApplication.activityList.indexOf(this);
		if (index > 0) {
			finish();
		}
	}
	
}
