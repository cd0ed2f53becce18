/*
 * Builds the home screen shown after login. It inflates the main layout into the parent's body
 * area and fills eight menu tiles whose icons, labels and target screens depend on the user role
 * and current device type, plus an ad gallery and a work-message counter. On creation it starts
 * the DeviceBusiness requester and initializes the ECDeviceKit SDK with the saved user id. A
 * one-minute device poll runs only between onStart and onStop, and only for role 2721. Cached
 * results are replayed to the HomeContentHandler created in initAction, and the static logout
 * tears down the session and opens the login screen.
 */
package cc.vset.zixing.activity;

import cc.velleza.core.activity.automation.GaoDeElectronicFenceListActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.broadcastreceiver.XSKSystemBroadcastReceiver;
import cc.vset.zixing.business.DeviceBusiness;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApplication;
import cc.vset.zixing.common.NetHelper;
import cc.vset.zixing.common.RunningTaskUtil;
import cc.vset.zixing.entity.App_Home_Advertisement;
import cc.vset.zixing.entity.MobileImage;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.gaode.ToastUtil;
import cc.vset.zixing.service.PopMessageService;
import cc.vset.zixing.view.AdGalleryHelper;
import cc.vset.zixing.view.Advertising;
import cc.vset.zixing.view.AudioRecordDialog;
import cc.vset.zixing.yuntongxun.sdk.SdkCoreHelper;
import cc.vset.zixing.yuntongxun.provider.ProviderRegistry;

import com.yuntongxun.kitsdk.ECDeviceKit;
import com.yuntongxun.kitsdk.db.OnMessageChange;
import com.yuntongxun.kitsdk.db.WorkObservable;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered with WorkObservable in initViews, so onChanged keeps the work-message counter in step
 * with the stored count.
 */
public class a2_1_MainActivity extends a1_Parent implements
        OnMessageChange {

    LinearLayout deviceInfoLayout;
    TextView deviceNameView;
    TextView serviceTimeView;
    TextView locationView;

    /**
     * A fresh timer and task are built on every onStart and dropped in stopPolling, because a
     * cancelled Timer or TimerTask cannot be scheduled again.
     */
    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Thread.currentThread().setName("UIThread");

        // Assigned before super.onCreate, so it is already set if the parent's setup reaches
        // initAction, which calls requester.setHandler.
        requester = DeviceBusiness.getInstance(thisActivity);

        super.onCreate(savedInstanceState);

        requester.execute(10, null, true);
        user = (R_Users) thisActivity.getValue("user");

        this.updateBottomSelection(R.id.template_buttom_index);

        // 初始化ECDeviceKit的sdk
        String userid = VellezaConfig.getFromConfig(MyApplication.getInstance(), "userid", String.class);
        SdkCoreHelper helper = SdkCoreHelper.getInstance();
        helper.activity = this;
        ECDeviceKit.init(userid, getApplicationContext(), helper);
        ProviderRegistry.registerProviders();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is brought back with a new intent instead of being recreated, the home
        // tab is selected again.
        updateBottomSelection(R.id.template_buttom_index);
    }

    /**
     * iconIds, labelIds and activityClasses are parallel arrays indexed by tile position 0 to 7;
     * configureByRole fills them, and iconIds stays null until a role and device combination
     * matches.
     */
    private int[] iconIds;
    Class<? extends Activity>[] activityClasses;

    private Handler handler;
    DeviceBusiness requester;
    // 主界面父容器
    private LinearLayout mainView;

    /**
     * Calls configureByRole, then binds each tile position i to the views rl_i, imv_i and tv_i
     * inside mainView, setting icon, label and a click listener that carries the position.
     */
    private void refreshUnreadBadge() {
        R.id self = new R.id();
        configureByRole();
        // configureByRole finishes the activity without filling the arrays when the role is not
        // recognised; this return stops the tiles from being built in that case.
        if (iconIds == null) {
            return;
        }
        try {
            for (int i = 0; i < labelIds.length; i++) {
                // 获取控件
                Field layoutId = R.id.class.getField("rl_" + i);
                Field itemImaeId = R.id.class.getField("imv_" + i);
                Field itemTextId = R.id.class.getField("tv_" + i);

                RelativeLayout layout = (RelativeLayout) mainView.findViewById(layoutId.getInt(self));
                ImageView img = (ImageView) mainView.findViewById(itemImaeId.getInt(self));
                TextView txt = (TextView) mainView.findViewById(itemTextId.getInt(self));

                // For role 2722 each icon gets 20-pixel left, top and right margins and none at
                // the bottom.
                if (VellezaConfig.USER_ROLE == 2722) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(20, 20, 20, 0);
                    img.setLayoutParams(layoutParams);
                }

                // 添加数据
                if (i > 4 && VellezaConfig.CurDeviceType == 27) {
                    layout.setVisibility(View.INVISIBLE);
                } else {
                    img.setImageResource(iconIds[i]);
                    txt.setText(labelIds[i]);
                    // The tile's position is handed to the listener, which can use it to index
                    // activityClasses.
                    layout.setOnClickListener(new MenuTileClickListener(this, i));
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private TextView workMessageView;

    private String[] itemKeys = new String[]{"item_img", "item_tv"};
    /**
     * Only a default; configureByRole replaces it before any tile is bound.
     */
    private int[] labelIds = new int[]{R.string.my_classmates_1,
            R.string.my_teachers, R.string.my_curriculums, R.string.leave_manage,
            R.string.attendance_record, R.string.score_management, R.string.week_dinner, R.string.my_homework};
    private List<HashMap<String, Object>> menuItems = new ArrayList<HashMap<String, Object>>();

    private List<View> adViews = new ArrayList<View>();
    private LayoutInflater inflater;
    private List<View> menuViews = new ArrayList<View>();
    private AdGalleryHelper adGalleryHelper;
    private ImageButton logoutButton;
    private RelativeLayout galleryContainer;
    private boolean isFirstLayout = true;
    // 图片配置
    List<MobileImage> mobileImages;
    List<App_Home_Advertisement> homeAdvertisements;
    R_Users user;
    AudioRecordDialog recordDialog;

    /**
     * Downloading runs on a new thread because downloadBitmap does blocking network I/O, which
     * Android does not allow on the UI thread.
     */
    final void loadAdvertisements() {
        new Thread(new AdImageDownloadRunnable(this)).start();
    }

    /**
     * Returns null on any exception and also when the response cannot be decoded as an image, so
     * callers must check for null.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap mbitMap = null;
        try {
            URL mURL = new URL(url);
            HttpURLConnection conn2 = (HttpURLConnection) mURL
                    .openConnection();
            // Only connecting is limited to 6 seconds; no read timeout is set.
            conn2.setConnectTimeout(6000);
            conn2.setDoInput(true);
            conn2.setUseCaches(false);

            InputStream bis = conn2.getInputStream();
            mbitMap = BitmapFactory.decodeStream(bis);
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mbitMap;
    }

    /**
     * 显示广告栏
     */
    final void showAdGallery() {
        try {
            // A null image list is treated as empty, giving a gallery with no entries rather than
            // failing.
            if (this.mobileImages == null) {
                this.mobileImages = new ArrayList<MobileImage>();
            }
            int size = this.mobileImages.size();
            Advertising[] ads = new Advertising[size];
            for (int i = 0; i < size; i++) {
                MobileImage imageConfig = this.mobileImages.get(i);
                ads[i] = new Advertising(imageConfig.getImageUrl(), imageConfig.getTargetUrl(), imageConfig.getName());
            }
            // Each Advertising carries image URL, target URL and name in the same order as
            // mobileImages; the helper's root view is added to galleryContainer before auto-play
            // starts.
            this.adGalleryHelper = new AdGalleryHelper(this, ads, 5000, imageDir);
            this.galleryContainer.addView(this.adGalleryHelper.getRootView());
            this.adGalleryHelper.startAutoPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Polling starts here and stops in onStop, so it only runs while the screen is visible.
        this.startPolling();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.stopPolling();
    }

    private void startPolling() {
        this.timer = new Timer();
        timerTask = new DevicePollTimerTask(this);
        //一分钟查询一次
        if (VellezaConfig.USER_ROLE == 2721) {
            this.timer.schedule(timerTask, 0, 60000);
        }
    }

    /**
     * Looks up the cached result for the given business key and replays its MESSAGE_WHAT and
     * MESSAGE_DATA through the handler, so it must be called after initAction has created the
     * handler.
     */
    void navigateTo(int business) {
        if (resultCache == null) {
            return;
        }
        Map<String, Object> result = (Map<String, Object>) resultCache.get(business);
        int what = -1;
        Serializable data = null;
        // Missing entries fall back to what = -1 and data = null; for example, a result holding
        // only MESSAGE_DATA is posted with what = -1.
        if (result.get("MESSAGE_WHAT") != null) {
            what = (int) result.get("MESSAGE_WHAT");
        }
        if (result.get("MESSAGE_DATA") != null) {
            data = (Serializable) result.get("MESSAGE_DATA");
        }

        Message message = handler.obtainMessage(what, data);
        handler.sendMessage(message);
    }

    private void stopPolling() {
        // The null checks and resets make a second call harmless, for example onStop after a
        // startPolling that scheduled nothing.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
    }

    /**
     * 根据用户角色及其设备类型配置资源
     */
    private void configureByRole() {
        // Checks run in order. Role 2721 with device type 22 gets the student set, and role 2722
        // with device type -1 gets the teacher set. Any role with device type 27 reaches the third
        // branch; for example, role 2721 with type 27 fails the first test because 27 is not 22.
        if (VellezaConfig.USER_ROLE == 2721
                && VellezaConfig.CurDeviceType == 22) {
            activityClasses = new Class[]{c1_MySchoolmateActivity.class,
                    c1_MyTeacherActivity.class, c1_CurriculumTableActivity.class,
                    c1_LeaveActivity.class, c1_CheckWorkActivity.class, c1_ExamActivity.class,
                    c1_HomeworkActivity.class, c1_m1_MoreFunctionsActivity.class};
            iconIds = new int[]{cc.vset.zixing.R.drawable.my_student,
                    cc.vset.zixing.R.drawable.my_teacher, cc.vset.zixing.R.drawable.my_class,
                    cc.vset.zixing.R.drawable.my_rest, cc.vset.zixing.R.drawable.my_kq,
                    cc.vset.zixing.R.drawable.my_cj,
                    cc.vset.zixing.R.drawable.my_homework, cc.vset.zixing.R.drawable.main_more};
            labelIds = new int[]{
                    cc.vset.zixing.R.string.my_classmates_1,
                    cc.vset.zixing.R.string.my_teachers,
                    cc.vset.zixing.R.string.my_curriculums,
                    cc.vset.zixing.R.string.leave_manage,
                    cc.vset.zixing.R.string.attendance_record,
                    cc.vset.zixing.R.string.score_management,
                    cc.vset.zixing.R.string.my_homework, R.string.more_functions};
        } else if (VellezaConfig.USER_ROLE == 2722
                && VellezaConfig.CurDeviceType == -1) {
            activityClasses = new Class[]{c2_MyClassActivity.class,
                    c2_LeaveManageActivity.class, c1_CurriculumTableActivity.class,
                    c2_TeachingSubjectActivity.class, c2_IssuedHomeworkListActivity.class, c2_ReleasingNoticeActivity.class,
                    c2_AnnouncementActivity.class, c2_school_Activity_Activity.class};
            iconIds = new int[]{R.drawable.main_mdbj, R.drawable.main_qjsp,
                    R.drawable.main_wdkb, R.drawable.main_skkm, R.drawable.main_bzzy, R.drawable.main_fbtz,
                    R.drawable.main_zxgg, R.drawable.main_jchd};
            labelIds = new int[]{R.string.my_class,
                    R.string.approve_leave, R.string.my_curriculum_table,
                    R.string.teach_subject, R.string.Setting_Homework, R.string.releasing_notices,
                    R.string.newest_notice, R.string.wonderful_activity};
        } else if (VellezaConfig.CurDeviceType == 27) {
            activityClasses = new Class[]{GaoDeElectronicFenceListActivity.class,
                    map_GaodeMapActivity.class, c1_CheckWorkActivity.class,
                    Dev_AlarmClockActivity.class, null, null, null, null};
            iconIds = new int[]{R.drawable.main_dzwl, R.drawable.main_live_monitor,
                    R.drawable.my_kq, R.drawable.main_alarm_clock, R.drawable.main_sdly, 0, 0, 0};
            labelIds = new int[]{R.string.electronic_fence, R.string.live_monitor,
                    R.string.attendance_record, R.string.alarm_clock, R.string.watch_record, 0, 0, 0};
        } else {
            // An unmatched combination shows a toast and finishes the activity, leaving iconIds as
            // it was, which is null on the first call.
            ToastUtil.show(this.appContext, "无效的登录!");
            this.finish();
            return;
        }
    }

    @Override
    protected void onLayoutReady() {
        // Runs once, because bodyContent only has a real width and height after layout.
        if (this.isFirstLayout) {
            this.isFirstLayout = false;
            // 角色 2722 隐藏设备信息区域
            if (VellezaConfig.USER_ROLE == 2722) {
                deviceInfoLayout.setVisibility(View.GONE);
            }
            // mainView was inflated without a parent, so it has no layout params of its own; here
            // it is sized to fill bodyContent exactly.
            mainView.setLayoutParams(new LinearLayout.LayoutParams(bodyContent.getWidth(), bodyContent.getHeight()));
        }
    }

    /**
     * Keeps the resource text before its first colon and appends the value; for example, a
     * resource reading "Name:--" with value "Watch" gives "Name:Watch", and text without a colon
     * is kept whole.
     */
    String formatLabel(int resId, String value) {
        String text = super.getResources().getString(resId).split(":")[0];
        return text + ":" + value;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.setElastic(false);

        this.inflater = LayoutInflater.from(this);
        // Inflating with a null root skips the XML root's layout attributes, which is why
        // onLayoutReady sets the size explicitly.
        mainView = (LinearLayout) inflater.inflate(R.layout.a2_1_main, null);

        deviceInfoLayout = (LinearLayout) mainView.findViewById(R.id.template_main_device_info);
        deviceInfoLayout.setEnabled(false);


        bodyContent.addView(mainView);

        // 初始化其他控件
        logoutButton = new ImageButton(this.thisActivity);
        logoutButton.setBackgroundResource(R.drawable.btn_logout_selector1);
        headerMore.addView(logoutButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.
                MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((View) headerGoBack.getParent()).setVisibility(View.GONE);
        headerTitle.setText(R.string.app_name);
        // 初始化广告区域
        this.galleryContainer = (RelativeLayout) findViewById(R.id.home_gallery);

        // 初始化Item 处理
        refreshUnreadBadge();
        this.refreshUnreadBadge();

        workMessageView = (TextView) mainView.findViewById(R.id.mian_work_message);
        deviceNameView = (TextView) mainView.findViewById(R.id.tv_device_name);
        serviceTimeView = (TextView) mainView.findViewById(R.id.tv_service_time);
        locationView = (TextView) mainView.findViewById(R.id.current_location);

        WorkObservable.getInstance().registerObserver(this);

        // The counter comes from the "count" entry of the private WORKICON preferences, default 0;
        // it is hidden at 0 and shown with its value otherwise.
        int count = thisActivity.getSharedPreferences("WORKICON", MODE_PRIVATE).getInt("count", 0);
        String text = String.valueOf(count);
        workMessageView.setText(text);
        if (count > 0) {
            workMessageView.setVisibility(View.VISIBLE);
        } else {
            workMessageView.setVisibility(View.INVISIBLE);
        }
    }

    /*
     * 退出登录
     */
    public static void logout(Context context) {
        // Clears the app cache, then finishes and unregisters every listed activity whose class
        // differs from the caller's. Activities of the caller's own class, including the caller,
        // stay open.
        MyApplication.chache.clear();
        for (int i = 0; i < MyApplication.activityList.size(); i++) {
            Activity activity = MyApplication.activityList.get(i);
            if (activity.getClass() != context.getClass()) {
                activity.finish();
                MyApplication.activityList.remove(activity);
                // Removing shifts the next activity into index i, so i is stepped back to avoid
                // skipping it; with [A, B, Main] and a Main caller, A and B are both finished and
                // only Main remains.
                i--;
            }
        }
        Intent intent = new Intent(XSKSystemBroadcastReceiver.RECEIVER_NAME);
        intent.putExtra("OPTION", 1);
        // Tells the system receiver OPTION 1, stops PopMessageService and turns message push off,
        // before the login state and cookies are cleared and the login screen is started.
        RunningTaskUtil.dispatchIntent(context, intent);
        Intent messageService = new Intent(context, PopMessageService.class);
        messageService.addCategory("android.intent.category.default");
        context.stopService(messageService);
        VellezaConfig.putInConfig(context, "isMessagePush", false);

        // 清空COOKIE缓存
        NetHelper.cookieStore = null;
        Intent intent1 = new Intent(context, a0_2_LoginActivity.class);
        VellezaConfig.putInConfig(context, "hasLogined", "False");
        VellezaConfig.putInConfig(context, "cookies", null);
        context.startActivity(intent1);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // Depends on initViews having created deviceInfoLayout and logoutButton.
        deviceInfoLayout.setOnClickListener(new DeviceInfoClickListener(this));
        logoutButton.setOnClickListener(new LogoutClickListener(this));

    }

    @Override
    protected void initAction() {
        super.initAction();
        // The handler is created here and given to requester; navigateTo also posts through it, so
        // both need this step to have run.
        handler = new HomeContentHandler(this);
        requester.setHandler(handler);
    }

    @Override
    public void onChanged(String key) {
        int count = thisActivity.getSharedPreferences("WORKICON", MODE_PRIVATE).getInt("count", 0);
        String text = String.valueOf(count);
        workMessageView.setText(text);
        if (count > 0) {
            workMessageView.setVisibility(View.VISIBLE);
        } else {
            workMessageView.setVisibility(View.INVISIBLE);
        }
    }

}
