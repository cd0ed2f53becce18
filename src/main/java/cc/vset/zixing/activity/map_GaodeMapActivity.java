/*
 * Shows the current device on an AMap map in one of three modes: mode 1 redraws its marker on each
 * refresh, mode 2 also joins each refreshed position into a blue line, and mode 3 opens a
 * time-range form and draws the stored track for that range. A 15-second Timer posts
 * REFRESH_DEVICE_PARAM to messageHandler, which calls loadDeviceDetail; on success
 * LoadDeviceDetailTask reloads VellezaConfig.CurDevice off the main thread, and onPostExecute
 * redraws the marker and an optional fence circle. VellezaConfig.CurDevice is shared state read
 * throughout, and the "lty" value written to the "CurDevice" preferences feeds the info window.
 * The menu popup toggles satellite view, opens other screens or starts navigation, where a
 * location fix leads to searchRoute, whose worker thread reports back through messageHandler so
 * routes are drawn on the main thread. onResume and onPause pair the wake lock, the refresh timer
 * and location updates.
 */
package cc.vset.zixing.activity;

import cc.velleza.core.activity.shoukuxing.ActivityDriverRecord;
import cc.velleza.core.activity.shoukuxing.ActivitySafeSetting;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.client.ApiClient;
import cc.velleza.core.config.Api;
import cc.velleza.core.view.date.JudgeDate;
import cc.velleza.core.view.date.ScreenInfo;
import cc.velleza.core.view.date.WheelMain1;
import cc.vset.zixing.R;
import cc.vset.zixing.common.LogUtil;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.NetHelper;
import cc.vset.zixing.common.RunningTaskUtil;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.gaode.Constants;
import cc.vset.zixing.gaode.RouteOverlay;
import cc.vset.zixing.gaode.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.route.Route;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class map_GaodeMapActivity extends a1_Parent implements AMapLocationListener,
		AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, RouteSearch.OnRouteSearchListener {

    /**
     * Target user whose serial number selects the device; set in onCreate from the "target" intent
     * extra or from refreshUnreadBadge, depending on VellezaConfig.USER_ROLE.
     */
    R_Users user;
    Route route;
    RouteOverlay routeOverlay;
    LatLng lastPoint;
    /**
     * Points of the historical track, rebuilt from scratch by each showTrace call.
     */
    protected List<LatLng> pathPoints = new ArrayList<LatLng>();
    /**
     * Live path for mode 2. aMap.clear in refreshDeviceInMap does not empty it, so points build up
     * across refreshes; only clearMap resets it.
     */
    protected List<LatLng> trackPoints = new ArrayList<LatLng>();
    private ApiClient apiClient = ApiClient.getInstance(appContext);
    int counter = 0;
    private LayoutInflater inflater;
    protected String startTimeText;
    protected String endTimeText;
    private Button selectStartTimeButton;
    private Button selectEndTimeButton;
    private Button selectTimeOkButton;
    private GeocodeSearch geocodeSearch;
    TextView addressText;
    private PowerManager powerManager;
    Device deviceDetail;
    private PowerManager.WakeLock wakeLock;

    ProgressDialog progressDialog3;
    ProgressBar progressBar;
    LinearLayout progressContainer;
    TextView progressText;
    TextView playFinishedText;
    /**
     * Kept in step with the camera by onCameraChangeFinish, so redraws and trace display reuse the
     * zoom the user last chose instead of snapping back to 14.
     */
    float zoomLevel = 14.0F;// 缩放级别
    /**
     * 1 and 2 refresh the device every 15 seconds (2 also draws the live path); 3 is history
     * playback, for which startTimer does nothing.
     */
    public int mode = 1;
    protected long lastRefreshTime = 0;
    private LocationManagerProxy locationProxy = null;
    PopupWindow mapMenuPopup;
    LinearLayout bottomToolLayout;
    LinearLayout bottomIndexLayout;
    SeekBar playSpeedSeekBar;
    Button playButton;
    Button reversePlayButton;
    Button finishButton;
    private ImageButton cancelButton;

    protected WheelMain1 timeWheel;
    private ImageView headerGoBackButton;
    private ImageView mapTypeImage;
    public Timer refreshTimer;
    private TimerTask refreshTask;
    /**
     * Minute-precision pattern shared by the time edits, initDefaultDate and showTimePicker;
     * JudgeDate checks use the same pattern string.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    protected LogUtil.AndroidLogger mapLogger = LogUtil.getLogger(this);

    void showToast11(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    Marker startMarker;

    @Override
    public void btn_return(View v) {
        // The header return button delegates to finishDuplicate from the parent class.
        finishDuplicate();

    }

    ImageButton preIndexButton;
    ImageButton nextIndexButton;

    /**
     * Reads the "user" value through getValue and casts it to R_Users; a value of another type
     * would throw ClassCastException here.
     */
    public R_Users refreshUnreadBadge() {
        return (R_Users) getValue("user");
    }



	/**
	 * Called from the playback segment button and, in mode 3, from LoadDeviceDetailTask after a
	 * device is loaded. Without a device it only toasts; otherwise it empties the map and stops
	 * the refresh timer before building a fresh query popup.
	 */
	public void doPlayBack(View v) {
        if(VellezaConfig.CurDevice == null){
            Toast.makeText(getApplicationContext(), R.string.no_device, Toast.LENGTH_LONG).show();
        }else {
            clearMap();
            // The popup is anchored to this activity's window, so it is only shown when
            // RunningTaskUtil reports this activity as the current one; otherwise a warning is
            // logged.
            if(this == RunningTaskUtil.getCurrentActivity()) {
                playbackPopup = createPlaybackPopup(getApplicationContext());
                playbackPopup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 20, 130);
            }else{
                mapLogger.warn("doPlayBack()","当前Activity不是GaodeMapActivity!");
            }
        }
	}

	public void doImageViewClick(View v) {
		mapMenuPopup = createMapPopup(getApplicationContext());
		mapMenuPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

    Polyline routeLine = null;
    Runnable pendingRunnable;
    Thread workerThread;
    private Button controlButton;
    private Button monitorButton;
    Button playbackButton;

    /**
     * Resets all three segment buttons to their normal drawable, then highlights the pressed one.
     * clearMap runs first so the old timer is cancelled before startTimer creates a new one.
     */
    public void doClick(View v) {//实时监控、历史轨迹点击事件
        controlButton.setBackgroundResource(R.drawable.common_button_white_center_normal);
        monitorButton.setBackgroundResource(R.drawable.common_button_white_left_normal);
        playbackButton.setBackgroundResource(R.drawable.common_button_white_right_normal);

        clearMap();

        if (v.getId() == R.id.ll_control) {
            mode = 1;
            controlButton.setBackgroundResource(R.drawable.common_button_white_center_press);

        } else if (v.getId() == R.id.ll_monitor) {
            mode = 2;
            monitorButton.setBackgroundResource(R.drawable.common_button_white_left_press);
        } else{
            // The playback branch returns before startTimer, so no 15-second refresh runs while a
            // history trace is on screen.
            playbackButton.setBackgroundResource(R.drawable.common_button_white_right_press);
            doPlayBack(playbackButton);
            return;
        }

        if(VellezaConfig.CurDevice == null){
            Toast.makeText(getApplicationContext(), R.string.no_device, Toast.LENGTH_LONG).show();
        }else {
            startTimer();
        }
    }


    // 每15秒刷新一次（回放模式除外）
    void startTimer() {
        // Playback keeps its drawn trace; a refresh would call aMap.clear and erase it, so no
        // timer is created in mode 3.
        if(mode == 3) return;

        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = Constants.REFRESH_DEVICE_PARAM;
                messageHandler.sendMessage(message);
            }
        };
        // Delay 0 makes the first refresh immediate and the period is 15000 ms. The task runs on
        // the Timer's own thread, so it only posts a message and lets messageHandler do the work
        // on the main thread.
        refreshTimer.schedule(refreshTask, 0, 15000);
    }

    @Override
    public void onLowMemory()
    {
        mapLogger.warn("onLowMemory()", "释放资源");
        // Each shared marker frame is recycled before the list is cleared, which frees the bitmaps
        // under them. This is skipped while the device marker is shown.
        if (deviceMarker == null) {
            for(int i=0; i < markerIcons.size(); i++){
                BitmapDescriptor b = markerIcons.get(i);
                b.recycle();
            }
            markerIcons.clear();
        }
        super.onLowMemory();
    }

    /**
     * Fills the list only when it is empty, so calling it from both onCreate and initDeviceInMap
     * never adds duplicate frames; a full list always holds the four mark_red frames in order.
     */
    private void loadMarkerIcons() {
        if (markerIcons.isEmpty()) {
            markerIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.mark_red_1));
            markerIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.mark_red_2));
            markerIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.mark_red_3));
            markerIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.mark_red_4));
        }
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before content is set, which is why this precedes
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);

        // Keeps the screen on for as long as this window is visible, independently of the wake
        // lock acquired in onResume.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.map_activity_gaodemap);

        // These frames are shared by every device marker. onLowMemory may recycle and empty the
        // list while no marker is shown, and initDeviceInMap loads them again.
        loadMarkerIcons();

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressContainer = (LinearLayout) findViewById(R.id.ll_progress_container);
        playFinishedText = (TextView) findViewById(R.id.pop_play_finished);
        playSpeedSeekBar = (SeekBar) findViewById(R.id.SeekBat_PlaySpeed);
        bottomToolLayout = (LinearLayout) findViewById(R.id.view_Bootom_Tool);
        bottomToolLayout.setVisibility(View.GONE);
        playButton = (Button) findViewById(R.id.Btn_Play);
        reversePlayButton = (Button) findViewById(R.id.btn_revPlay);
        finishButton = (Button) findViewById(R.id.btn_Fin);
        progressText = (TextView) findViewById(R.id.progress_text);
        cancelButton = (ImageButton) findViewById(R.id.button_cancle);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//回退按钮
                // With max at Integer.MAX_VALUE and progress 0, the bar shows as empty while the
                // container becomes visible.
                progressBar.setMax(Integer.MAX_VALUE);
                progressBar.setProgress(0);
                progressContainer.setVisibility(View.VISIBLE);
            }
        });
        //header 返回（X）
        headerGoBackButton = (ImageView) findViewById(R.id.header_goback);
        headerGoBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
             // When USER_ROLE is 2722 the user comes from the "target" serializable extra; any
             // other role uses refreshUnreadBadge. LoadDeviceDetailTask repeats the same choice,
             // so both must change together.
             if (VellezaConfig.USER_ROLE == 2722) {
                           user = (R_Users) getIntent().getSerializableExtra("target");
              } else {
                  user = refreshUnreadBadge();
              }
            mapLogger.info("SSSSS", String.valueOf(user));
           if (user != null)
            {
                 loadDeviceDetail();
            }else{
               Toast.makeText(getApplicationContext(), R.string.no_device, Toast.LENGTH_LONG).show();
             }


            // initialize location manager
            locationProxy = LocationManagerProxy.getInstance(this);
        } catch (Exception e) {
            mapLogger.error3("onCreate()", e);
        }
        powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Created once here; onResume acquires it and onPause releases it, so the two calls must
        // stay paired or release would run on an unheld lock.
        wakeLock = this.powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");

        // Binds aMap and the controls; the marker, popup and task code all dereference aMap
        // afterwards.
        initMapAndControls();
        initAddressSearch();
	}

    public void enableMyLocation() {
        try {
            if (locationProxy != null) {
                // Uses the AMap network provider with updates at most every 5000 ms and only after
                // a move of at least 10 metres; this activity is the listener.
                locationProxy.requestLocationUpdates(LocationProviderProxy.AMapNetwork, 5 * 1000, 10, this);
            }
        } catch (Exception e) {
            mapLogger.error3("enableMyLocation()", e);
        }
    }

    public void disableMyLocation() {
        try {
            if (locationProxy != null) {
                locationProxy.removeUpdates(this);
            }
        } catch (Exception e) {
            mapLogger.error3("disableMyLocation()", e);
        }
    }

    private void initAddressSearch() {
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
        } catch (Exception e) {
            mapLogger.error3("initAddressSearch()", e);
        }
    }

    /**
     * Only reverse-geocode results are used: they write the formatted address into the info
     * window's address view.
     */
    private GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // rCode 0 is treated as success; the text is only set while addressText holds a view
            // from getInfoWindow, so a result that arrives before any info window is shown is
            // dropped.
            if (rCode == 0 && result != null && result.getRegeocodeAddress() != null && addressText != null) {
                addressText.setText(result.getRegeocodeAddress().getFormatAddress());
            }
        }
    };

    /**
     * Both the edits and their select buttons open the picker; a tap on an EditText edits itself,
     * while the two buttons pick the start or end edit by id.
     */
    private class TimeSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v instanceof EditText) {
                showTimePicker((EditText) v);
            } else if (v.getId() == R.id.btn_select_start_time) {
                showTimePicker(startTimeEdit);
            } else if (v.getId() == R.id.btn_select_end_time) {
                showTimePicker(endTimeEdit);
            }
        }
    }

    private View.OnClickListener timeOkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String startTime = startTimeEdit.getText().toString();
            String endTime = endTimeEdit.getText().toString();

            // Both strings must match "yyyy-MM-dd HH:mm"; if either fails, a short toast is shown
            // and no request is made.
            if (JudgeDate.isDate(startTime, "yyyy-MM-dd HH:mm")
                    && JudgeDate.isDate(endTime, "yyyy-MM-dd HH:mm")) {//格式都正确
                loadTraceData(startTime, endTime);

            } else {
                Toast.makeText(getApplicationContext(), "时间格式不正确!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Called from onStop; cancelling both timer and task and nulling them lets a later startTimer
     * create fresh ones.
     */
    private void stopTimer() {
        mapLogger.warn("stopTimer()", "停止定时器");
        try {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
            if (refreshTask != null) {
                refreshTask.cancel();
                refreshTask = null;
            }
        } catch (Exception e) {
            mapLogger.error3("stopTimer()", e);
        }
    }

    Activity activity = this;

    void loadTraceData(final String startTime, final String endTime) {

        // playbackPopup is set by doPlayBack, and this method is reached from that popup's OK
        // button, so the popup exists here.
        playbackPopup.dismiss();
        String title = this.getResources().getString(R.string.load_trace_data);
        String message = this.getResources().getString(R.string.load_trace_data_wait);
        // Indeterminate and cancelable; scheduleTask dismisses it once the trace request has
        // returned.
        progressDialog3 = ProgressDialog.show(activity, title, message, true);
        progressDialog3.setCancelable(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                mapLogger.info("loadTraceData()", startTime + " - " + endTime);
                // The network fetch runs on this worker thread; showTrace then moves the drawing
                // onto the UI thread itself.
                showTrace(NetHelper.getInstance().fetchDeviceTraceData(VellezaConfig.CurDevice.getSerialnumber(), startTime, endTime, activity));
                // Runs after fetchDeviceTraceData returns, so the wait dialog stays up for the
                // whole request.
                scheduleTask(startTime);
            }
        }).start();

    }

    /**
     * aMap.clear removes every overlay, including markers, lines, circles and route overlays, so
     * the matching fields are nulled to avoid holding removed objects. It also stops the refresh
     * timer, which is why callers may call startTimer right after.
     */
    void clearMap() {
        aMap.clear();
        // onLowMemory uses a null deviceMarker as the sign that the shared icon frames may be
        // recycled.
        deviceMarker = null;
        startMarker = null;
        routeLine = null;
        trackPoints.clear();
        try {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
            if (refreshTask != null) {
                refreshTask.cancel();
                refreshTask = null;
            }
        } catch (Exception e) {
            mapLogger.error3("ClearMap()", e);
        }
    }

    EditText startTimeEdit;
    EditText endTimeEdit;

    // 历史轨迹查询参数
    PopupWindow playbackPopup;

    /**
     * Builds the history query form. Its edits are stored in startTimeEdit and endTimeEdit, which
     * timeOkListener and TimeSelectListener read later, so a new popup replaces the edits the
     * listeners see.
     */
    public PopupWindow createPlaybackPopup(Context context) {
        PopupWindow popup = new PopupWindow(context);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_view,
                null);
        popup.setContentView(view);
        popup.setAnimationStyle(R.style.popwin_anim_style);

        TextView deviceNameTextView = (TextView) view
                .findViewById(R.id.txt_dev_name);


        if (VellezaConfig.CurDevice != null) {
            deviceNameTextView.setText(VellezaConfig.CurDevice.getDeviecName());
        } else {
            deviceNameTextView.setText(this.getResources().getString(
                    R.string.please_select_device));
        }

        startTimeEdit = (EditText) view.findViewById(R.id.txt_start_time);
        endTimeEdit = (EditText) view.findViewById(R.id.txt_end_time);

        TimeSelectListener listener = new TimeSelectListener();
        startTimeEdit.setOnClickListener(listener);
        endTimeEdit.setOnClickListener(listener);

        // TYPE_NULL stops the soft keyboard, so a tap on the edit only triggers the click listener
        // and the time picker.
        startTimeEdit.setInputType(InputType.TYPE_NULL);
        endTimeEdit.setInputType(InputType.TYPE_NULL);

        selectStartTimeButton = (Button) view
                .findViewById(R.id.btn_select_start_time);
        selectStartTimeButton.setOnClickListener(listener);

        selectEndTimeButton = (Button) view
                .findViewById(R.id.btn_select_end_time);
        selectEndTimeButton.setOnClickListener(listener);

        selectTimeOkButton = (Button) view.findViewById(R.id.btn_select_time_ok);
        selectTimeOkButton.setOnClickListener(timeOkListener);

        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Must come after the two edits are found, because it writes the default range into them.
        initDefaultDate();

        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        // A non-null background lets the popup be dismissed by an outside touch or Back on older
        // Android versions.
        popup.setBackgroundDrawable(new BitmapDrawable());
        return popup;
    }

    /**
     * Takes the device's GPS time as the end and five hours earlier as the start, both at minute
     * precision: a GPS time of 12:30:45 gives an end of 12:30 and a start of 07:30, and 03:10
     * gives a start of 22:10 on the previous day. Any failure, such as a null device or an
     * unparsable time, is caught and logged, leaving the edits unchanged.
     */
    private void initDefaultDate() {
        try {
            //默认显示前5小时
            String gpsTimeString = VellezaConfig.CurDevice.getGpsTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date nowDate = sdf.parse(gpsTimeString);
            long interval = 3600000L * 5;//5小时

            Date startTime2 = new Date(nowDate.getTime() - interval);
            endTimeText = dateFormat.format(nowDate);
            startTimeText = dateFormat.format(startTime2);

            endTimeEdit.setText(endTimeText);
            startTimeEdit.setText(startTimeText);

        } catch (Exception e) {

            mapLogger.error3("initDefaultDate()", e);
        }
    }

    /**
     * Sends the GetDeviceDetial request through ApiClient; the response object is not read here,
     * and success only starts a new LoadDeviceDetailTask bound to this activity. A failure is
     * logged as a warning and the map keeps its current state.
     */
    void loadDeviceDetail() {
        apiClient.request(Api.getDOI(Api.GetDeviceDetial),
                new ApiClient.HttpCallback() {
                    @Override
                    public void onSuccess(final Object result) {
                        try {
                            LoadDeviceDetailTask task = new LoadDeviceDetailTask();
                            task.host = map_GaodeMapActivity.this;
                            task.execute();
                        } catch (Exception e) {
                            mapLogger.error3(
                                    "loadDeviceDetail() 回调",
                                    e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String strMsg) {
                        mapLogger.warn(
                                "loadDeviceDetail() 回调",
                                "4");
                    }

                });
    }

    @Override
    public View getInfoContents(Marker arg0) {
        return null;
    }

    /**
     * Builds the custom info window from the current device: location type from the saved "lty"
     * code, serial number, GPS time and address. The detail icon opens BaseDeviceDetailActivity
     * with the device as the "Device" extra.
     */
    @Override
    public View getInfoWindow(Marker arg0) {
        //自定义Window View OfToShow
        View infoWindow = getLayoutInflater().inflate(
                R.layout.mak_marker_select_popup_window1, null);
        TextView tv_last_online_type = (TextView) infoWindow.findViewById(R.id.tv_last_online_type);
        Activity activity = this.activity;
        Context context = this.appContext;
        SharedPreferences sp = activity.getSharedPreferences("CurDevice", Context.MODE_PRIVATE);
        // Codes 0, 1, 2, 3 and 6 map to a label, with 2 and 6 both shown as LBS; any other code
        // leaves the layout's own text. A missing key counts as "0".
        String lty = sp.getString("lty","0");
        if(lty.equals("0")){
            tv_last_online_type.setText("定位类型:设备未产生定位");
        }else if(lty.equals("1")){
            tv_last_online_type.setText("定位类型:GPS");
        }else if(lty.equals("2")) {
            tv_last_online_type.setText("定位类型:LBS");
        }else if(lty.equals("3")) {
            tv_last_online_type.setText("定位类型:WIFI");
        }else if(lty.equals("6")) {
            tv_last_online_type.setText("定位类型:LBS");
        }
        TextView tv_device_serialnumber = (TextView) infoWindow.findViewById(R.id.tv_device_serialnumber);
        ImageView img_info = (ImageView)infoWindow.findViewById(R.id.img_info);
        tv_device_serialnumber.setText(((String) (getString(R.string.serialnumber)) + VellezaConfig.CurDevice.getSerialnumber()));
        TextView tv_last_online_time = (TextView) infoWindow.findViewById(R.id.tv_last_online_time);
        // Kept in a field so the reverse-geocode listener can later write into this view.
        addressText = (TextView) infoWindow.findViewById(R.id.tv_curent_address);
        addressText.setText(VellezaConfig.CurDevice.getAddress());
        tv_last_online_time.setText(VellezaConfig.CurDevice.getGpsTime());
        addressText.setWidth(200);
        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(map_GaodeMapActivity.this, BaseDeviceDetailActivity.class);
                intent.putExtra("Device", VellezaConfig.CurDevice);
                startActivity(intent);
            }
        });
        return infoWindow;
    }

    /**
     * Returning false keeps the SDK's default click handling, which opens the window built by
     * getInfoWindow.
     */
    @Override
    public boolean onMarkerClick(Marker arg0) {
        return false;
    }

    private RouteSearch routeSearch;
    /**
     * Route choices from the last successful searchRoute; written by the worker thread and read on
     * the main thread after message 2002.
     */
    List<Route> routes;

    /**
     * Animation frames shared by each device marker; see loadMarkerIcons and onLowMemory for when
     * they are filled and freed.
     */
    ArrayList<BitmapDescriptor> markerIcons = new ArrayList<BitmapDescriptor>();
    private void initMapAndControls() {
        // 定位方式
        controlButton = (Button)this.findViewById(R.id.ll_control);
        monitorButton = (Button)this.findViewById(R.id.ll_monitor);
        playbackButton = (Button)this.findViewById(R.id.ll_playback);
        monitorButton.setBackgroundResource(R.drawable.common_button_white_left_normal);
        controlButton.setBackgroundResource(R.drawable.common_button_white_center_normal);
        playbackButton.setBackgroundResource(R.drawable.common_button_white_right_normal);


        // The map comes from the SupportMapFragment declared in the layout, so setContentView must
        // have run first.
        SupportMapFragment fm = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.gaodemap);
        aMap = fm.getMap();

        bottomIndexLayout = (LinearLayout) this.findViewById(R.id.LinearLayoutLayout_index_bottom);

        preIndexButton = (ImageButton) this.findViewById(R.id.pre_index);
        preIndexButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one route. With selectIndex 0 the first check returns; an index
                // beyond the list also returns without touching the overlay.
                if (routes == null || (selectIndex-1) < 0) {
                    return;
                }

                if (selectIndex-1 >= routes.size()) {
                    return;
                }

                selectIndex--;
                route = routes.get(selectIndex);
                routeOverlay.removeFromMap();
                routeOverlay = new RouteOverlay(aMap, route);
                routeOverlay.addToMap();
                bottomIndexLayout.setVisibility(View.VISIBLE);
            }
        });
        nextIndexButton = (ImageButton) this.findViewById(R.id.next_index);
        nextIndexButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Steps forward one route: with three routes, selectIndex goes 0 to 1 to 2, and a
                // tap at 2 returns because 3 is not below the size.
                if (routes == null || selectIndex+1 >= routes.size()) {
                    return;
                }

                selectIndex++;
                route = routes.get(selectIndex);
                routeOverlay.removeFromMap();
                routeOverlay = new RouteOverlay(aMap, route);
                routeOverlay.addToMap();

                bottomIndexLayout.setVisibility(View.VISIBLE);
            }
        });

        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        // A tap on empty map removes the current trace or live-path line from the map; the field
        // is not nulled.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener(){

            @Override
            public void onMapClick(LatLng arg0) {
                if (routeLine != null) {
                    routeLine.remove();
                }
            }

        });
        AMap.OnCameraChangeListener ga = new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition arg0) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition arg0) {
                if (arg0 != null) {
                    zoomLevel = arg0.zoom;
                }
            }
        };
		aMap.setOnCameraChangeListener(ga);

        // Runs before mode is read from the intent, so this first draw uses the default mode 1 and
        // adds no live-path point.
        initDeviceInMap();

        // Reads the "model" int extra; getExtras returns null when the intent carries no extras.
        mode = this.getIntent().getExtras().getInt("model");

        if (mode == 1) {
            controlButton.setBackgroundResource(R.drawable.common_button_white_center_press);
        } else if (mode == 2) {
            monitorButton.setBackgroundResource(R.drawable.common_button_white_left_press);
        }else if (mode == 3){
            playbackButton.setBackgroundResource(R.drawable.common_button_white_right_press);
        }
    }

    /**
     * Adds the animated device marker at the device's offset coordinates and moves the camera
     * there at the saved zoom. Callers clear the map first: refreshDeviceInMap calls aMap.clear,
     * so each call leaves exactly one device marker. Does nothing without a device; any exception
     * is logged.
     */
    final void initDeviceInMap() {
        mapLogger.info("initDeviceInMap()", "生成地图");

        if(VellezaConfig.CurDevice != null){
            try{
                loadMarkerIcons();
                LatLng point = new LatLng(VellezaConfig.CurDevice.getOffsetLat(), VellezaConfig.CurDevice.getOffsetLng());

                // The marker cycles through markerIcons as frames, with period(24) setting how
                // often the frame changes; the 0.5 anchors center the icon on the point.
                MarkerOptions markerOpt = new MarkerOptions()
                        .position(point)
                        .title(VellezaConfig.CurDevice.getDeviecName())
                        .icons(markerIcons)
                        .anchor(0.5f, 0.5f).period(24);

                deviceMarker = aMap.addMarker(markerOpt);
                deviceMarker.setPosition(point);
                deviceMarker.setTitle(VellezaConfig.CurDevice.getDeviecName());

                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, zoomLevel));
                // In mode 2 each refresh adds one point and redraws the whole line: after three
                // refreshes trackPoints holds three points and the blue 6-pixel polyline joins
                // them, since aMap.clear dropped the previous line.
                if (mode == 2) {// 在线轨迹: 每次刷新的位置连成线
                    trackPoints.add(point);
                    routeLine = aMap.addPolyline(new PolylineOptions().addAll(trackPoints).color(Color.BLUE).width(6));
                }


            }catch(Exception e){
                mapLogger.error3("initDeviceInMap()", e);
            }
        }
    }

    /**
     * Runs after the GetDeviceDetial request succeeds. It fetches the detail for the target user's
     * serial number and replaces VellezaConfig.CurDevice with the first row of a one-page, 10-row
     * device list. If the list is empty, CurDevice keeps its previous value.
     */
    class LoadDeviceDetailTask extends AsyncTask<Void, Void, Device> {
        map_GaodeMapActivity host;

        /**
         * Runs off the main thread. It fetches GetDeviceDetial into deviceDetail when a user is
         * found, then lists devices for the login name, with low devices included, and keeps the
         * first row. The returned value is deviceDetail, which is null when no user was found.
         */
        protected Device doInBackground(Void... params) {

            mapLogger.info("LoadDeviceDetailTask", "LoadDeviceDetailTask开始获取设备信息...");

            Map<String, Object> parameterMap = new HashMap<String, Object>();
            R_Users param;
            if (VellezaConfig.USER_ROLE == 2722) {
                param = (R_Users) getIntent().getSerializableExtra("target");
            } else {
                param = refreshUnreadBadge();
            }
            if (param != null) {
                parameterMap.put("SerialNumber", param.getSerialnumber());
                deviceDetail = NetHelper.getInstance().invokeWithMap(
                        "GetDeviceDetial", parameterMap, Device.class, host);
            }
            NetHelper netHelper = NetHelper.getInstance();
            DeviceSearchOpt deviceSearchOpt1 = new DeviceSearchOpt();

            if (param != null) {
                deviceSearchOpt1.setSerialnumber(param.getSerialnumber());
            }

            deviceSearchOpt1.setLoginName(VellezaConfig.GPS_LoginName);
            deviceSearchOpt1.setIncludLow(true);
            deviceSearchOpt1.setPageIndex(1);
            deviceSearchOpt1.setPageSize(10);

            MobileDevicAndLocation tmp = null;
            List<MobileDevicAndLocation> list = netHelper.fetchDeviceList(deviceSearchOpt1, host).getRows();
            mapLogger.info("SSSSS", "我来了");
            if (list != null && list.size() > 0) {
                tmp = list.get(0);
                mapLogger.info("SSSSS", "列表为空");
            }
            if(tmp != null){
                VellezaConfig.CurDevice = tmp;
                // The location-type code is saved under "lty" in the "CurDevice" preferences;
                // getInfoWindow reads it back from there.
                getSharedPreferences("CurDevice", 0).edit().putString("lty", String.valueOf(tmp.getLty())).commit();
                mapLogger.info("SSSSS", VellezaConfig.CurDevice.toString());
                //历史轨迹
                if(mode == 3)
                {
                    if(Looper.myLooper() == null)
                    {
                        Looper.prepare();//确定当前线程有了looper对象 否则会报错
                    }
                    // Views may only be touched on the main thread, so doPlayBack is posted there;
                    // in mode 3 this opens the query form once a device is loaded.
                    runOnUiThread(new Runnable() { public void run() { doPlayBack(playbackButton); } });
                }
            }
            mapLogger.info("SSSSS", "執行完畢");
            return deviceDetail;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the main thread. refreshDeviceInMap clears the map and redraws the marker first,
         * so the fence circle added after it is not erased until the next clear.
         */
        protected void onPostExecute(Device result) {
            mapLogger.info("LoadDeviceDetailTask", "获取完毕！result: "
                    + result);
            refreshDeviceInMap();
            if (result != null) {
                LatLng ll = new LatLng(result.getGF_Offset_Lat(), result.getGF_Offset_Lng());
                // The fence is drawn only when the result's GF_Width is positive; its center is
                // the result's offset coordinates and its radius comes from deviceDetail's
                // GF_Width, with 500 as the fallback.
                if (result.getGF_Width() > 0) {
                    int width1;
                    if (deviceDetail != null) {
                       width1 = deviceDetail.getGF_Width();
                    }else{
                        width1 = 500;// 默认宽度
                    }
                    addCircle(ll, width1);
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }

    AMap aMap;

    /**
     * Returns null without a map. The icon is decoded from the resource on each call instead of
     * using the shared marker frames.
     */
    private Marker addStartMarker(LatLng position) {
        Marker marker = null;
        if (aMap != null) {
            String title = getResources().getString(R.string.start_point);
            marker = aMap.addMarker(new MarkerOptions()
                    .position(position)
                    .title(title)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.nav_route_result_start_point))));
        }
        return marker;
    }

    /** 历史轨迹 "时间,速度,纬度,经度;..." 画成折线, 起点加标记 (主线程). */
    void showTrace(final String trace) {
        runOnUiThread(new Runnable() {
            public void run() {
                pathPoints.clear();
                // A null trace gives no entries. Each entry splits on commas, and fields 2 and 3
                // become latitude and longitude: "t,30,31.2,121.4" yields LatLng(31.2, 121.4).
                // Entries with fewer than four fields are skipped.
                for (String p : trace == null ? new String[0] : trace.split(";")) {
                    String[] f = p.split(",");
                    if (f.length >= 4)
                        pathPoints.add(new LatLng(Double.parseDouble(f[2]), Double.parseDouble(f[3])));
                }
                if (pathPoints.isEmpty()) {
                    showToast11(getString(R.string.no_trace_data));
                    return;
                }
                // The start marker goes on the first point and the camera moves to the last point,
                // at the saved zoom.
                startMarker = addStartMarker(pathPoints.get(0));
                routeLine = aMap.addPolyline(new PolylineOptions().addAll(pathPoints).color(Color.BLUE).width(6));
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pathPoints.get(pathPoints.size() - 1), zoomLevel));
            }
        });
    }

    /**
     * The radius is in metres. The stroke is opaque red, 3 px wide; the fill has alpha 0x7f, about
     * half transparent.
     */
    private void addCircle(LatLng point, double radius) {
        if (aMap != null) {
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(point);
            circleOptions.radius(radius);
            circleOptions.strokeColor(0xFFff0000);
            circleOptions.fillColor(Color.argb(0x7f, 0xff, 0xcc, 0x99));
            circleOptions.strokeWidth(3);
            aMap.addCircle(circleOptions);
        }
    }

    /**
     * Set by initDeviceInMap and nulled by clearMap.
     */
    Marker deviceMarker;

    //设备定时器刷新
    public void refreshDeviceInMap() {
        // aMap.clear here also removes any trace, fence circle or route overlay, so redrawing
        // after a refresh or a map-type toggle leaves only the device marker, plus the live path
        // in mode 2.
        if (aMap != null) {
            aMap.clear();
            initDeviceInMap();
        }
    }

    @Override
    protected void onPause() {
        // Releases the wake lock taken in onResume, then clears the map, which also stops the
        // timer, and stops location updates.
        wakeLock.release();
        isActive = false;
        clearMap();
        disableMyLocation();
        super.onPause();
    }

    @Override
    protected void onStop() {
        stopTimer();
        super.onStop();
    }

    @Override
    protected void onResume() {
        // Acquires the wake lock and restarts the refresh timer; location updates resume after
        // super.onResume.
        wakeLock.acquire();
        startTimer();
        super.onResume();
        enableMyLocation();
    }


    @Override
    protected void onDestroy() {
        mapLogger.info("onDestroy()", "map_GaodeMapActivity has been destoryed");
        try {
            // Unregisters this listener before destroying the proxy, and the field is nulled so
            // enableMyLocation and disableMyLocation skip it afterwards.
            if (locationProxy != null) {
                locationProxy.removeUpdates(this);
                locationProxy.destory();
            }
            locationProxy = null;
        } catch (Exception e) {
            mapLogger.error3("onDestroy()", e);
        }
        super.onDestroy();
    }

    /**
     * Builds the map menu. All five entries share popupClickListener, which tells them apart by
     * view id.
     */
    public PopupWindow createMapPopup(Context context) {
        PopupWindow popup = new PopupWindow(context);
        View view = LayoutInflater.from(this).inflate(
                R.layout.map_gaodemap_popupview, null);
        popup.setContentView(view);
        popup.setAnimationStyle(R.style.popwin_anim_style);

        LinearLayout ll_shefang = (LinearLayout) view.findViewById(R.id.ll_shefang);
        LinearLayout ll_chefang = (LinearLayout) view.findViewById(R.id.ll_chefang);
        LinearLayout ll_map = (LinearLayout) view.findViewById(R.id.ll_map);
        LinearLayout ll_navigation = (LinearLayout) view.findViewById(R.id.ll_navigation);
        LinearLayout ll_driver_record = (LinearLayout) view.findViewById(R.id.ll_driver_record);
        ll_driver_record.setOnClickListener(popupClickListener);
        mapTypeImage = (ImageView) view.findViewById(R.id.img_map);
        // The icon shows the type a tap will switch to: the map icon while satellite is on, the
        // satellite icon otherwise.
        if (aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
            mapTypeImage.setImageResource(R.drawable.ssdw_middle_tc_dt);
        } else {
            mapTypeImage.setImageResource(R.drawable.ssdw_middle_tc_wx);
        }

        ll_chefang.setOnClickListener(popupClickListener);
        ll_map.setOnClickListener(popupClickListener);
        ll_shefang.setOnClickListener(popupClickListener);
        ll_navigation.setOnClickListener(popupClickListener);
        ll_driver_record.setOnClickListener(popupClickListener);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Updates the time edits of any playback form built earlier; if none exists, the failure
        // is caught and logged inside initDefaultDate.
        initDefaultDate();


        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        return popup;
    }

    private View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The menu is dismissed before any branch runs, including those that only toast.
            mapMenuPopup.dismiss();

            // Both safety entries need a device serial, so they stop here with a toast when none
            // is selected.
            if ((v.getId() == R.id.ll_shefang || v.getId() == R.id.ll_chefang) && VellezaConfig.CurDevice == null) {
                Toast.makeText(getApplicationContext(), R.string.no_device, Toast.LENGTH_LONG).show();
                return;
            }

            if (v.getId() == R.id.ll_shefang) {
                Intent intent = new Intent();
                intent.putExtra("imei", VellezaConfig.CurDevice.getSerialnumber());
                intent.setClass(getApplicationContext(), ActivitySafeSetting.class);
                startActivity(intent);
            } else if (v.getId() == R.id.ll_chefang) {
                Intent sintent = new Intent();
                sintent.putExtra("serialnumber", VellezaConfig.CurDevice.getSerialnumber());
                sintent.setClass(getApplicationContext(), ActivitySafeSetting.class);
                startActivity(sintent);
            } else if (v.getId() == R.id.ll_map) {
                // Toggles between satellite and normal, then redraws the device marker.
                if (aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                } else {
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }
                refreshDeviceInMap();
            }

             else if(v.getId() == R.id.ll_navigation){//->此处为导航
                    // Navigation needs the phone's position: the flag is set and location updates
                    // are requested, and onLocationChanged starts the route search on the next
                    // fix.
                    pendingNavigation = true;//先定位当前位置，定位回调中再导航。
                    enableMyLocation();//定位
            }
            else if(v.getId() == R.id.ll_driver_record){//驾驶记录
                Intent intent = new Intent(map_GaodeMapActivity.this,
                        ActivityDriverRecord.class);
                if(VellezaConfig.CurDevice != null){
                    intent.putExtra("imei", VellezaConfig.CurDevice.getSerialnumber());
                    startActivity(intent);
                }else{
                    Toast.makeText(map_GaodeMapActivity.this, "尚未选择设备,无法查询历史数据！",
                            Toast.LENGTH_LONG).show();
                }

            }
        }
    };

    /**
     * Created on the main thread, so every message, including those from the Timer and route
     * worker threads, is handled on it.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Constants.REFRESH_DEVICE_PARAM) {
                loadDeviceDetail();
            } else if (msg.what == 2002) {// 路线查询成功
                // A new result always starts at the first route; the previous overlay is removed
                // only if one exists.
                selectIndex = 0;
                route = routes.get(selectIndex);
                if (routeOverlay != null) routeOverlay.removeFromMap();
                routeOverlay = new RouteOverlay(aMap, route);
                routeOverlay.addToMap();
                bottomIndexLayout.setVisibility(View.VISIBLE);
            } else if (msg.what == 2004) {// 路线查询出错
                ToastUtil.show(getApplicationContext(), String.valueOf(msg.obj));
            }
        }
    };

    /**
     * Set by the navigation menu entry and cleared by the first location fix, so only one route
     * search runs per request even though updates keep arriving.
     */
    protected boolean pendingNavigation = false;

    /**
     * Routes from the last stored phone location to the device's offset coordinates. A missing
     * device or location produces a toast instead of a search.
     */
    final void startNavigation() {
        if (VellezaConfig.CurDevice != null) {
            if (Constants.currentLocation != null) {
                searchRoute(new LatLonPoint(Constants.currentLocation.latitude, Constants.currentLocation.longitude), new LatLonPoint(VellezaConfig.CurDevice.getOffsetLat(), VellezaConfig.CurDevice.getOffsetLng()));
            } else {
                ToastUtil.show(getApplicationContext(), getString(R.string.request_location_before_navigation));
            }
        } else {
            ToastUtil.show(getApplicationContext(), getString(R.string.select_device_before_navigation));
        }
    }

    /**
     * Dismisses the trace wait dialog from a one-shot Timer with zero delay; any error from the
     * dismiss is caught and logged.
     */
    void scheduleTask(String jobParameter) {
        Timer scheduledTimer = new Timer();
        TimerTask scheduledTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    if (progressDialog3 != null) {
                        progressDialog3.dismiss();
                    }
                } catch (Exception e) {
                    mapLogger.error3("scheduleTask() TimerTask", e);
                }
            }
        };
        scheduledTimer.schedule(scheduledTask, 0);
    }

    boolean isActive = true;

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }


    @Override
    public void onLocationChanged(Location location) {

    }


    @Override
    public void onProviderDisabled(String provider) {}


    @Override
    public void onProviderEnabled(String provider) {}


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}


    /**
     * Stores each fix in Constants.currentLocation and the citycode extra in Constants.cityCode,
     * shared state that startNavigation reads, then runs a pending navigation once.
     */
    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        try {
            if (aLocation != null) {
                Double geoLat = aLocation.getLatitude();
                Double geoLng = aLocation.getLongitude();
                Constants.currentLocation = new LatLng(geoLat,geoLng);
                Bundle locBundle = aLocation.getExtras();
                if (locBundle != null) {
                    String cityCode = locBundle.getString("citycode");
                    Constants.cityCode = cityCode;
                }
                // Clearing the flag before startNavigation means a later fix cannot start a second
                // search.
                if(pendingNavigation){//如果pendingNavigation->设置为false
                    pendingNavigation = !pendingNavigation;
                    startNavigation();
                }
            }
        } catch (Exception e1) {
           mapLogger.error3("onLocationChanged()", e1);

        }
    }

    /**
     * Shows a wheel picker in a dialog and writes the chosen time into the given edit only on
     * confirm; cancel leaves the edit unchanged.
     */
    private void showTimePicker(final EditText editText) {
        View timepicker = inflater.inflate(R.layout.timepicker, null);
        ScreenInfo screenInfo = new ScreenInfo(map_GaodeMapActivity.this);
        final WheelMain1 wheelMain = new WheelMain1(timepicker, true);
        wheelMain.screenHeight = screenInfo.getHeight();

        String timeText = editText.getText().toString();
        Calendar calendar = Calendar.getInstance();

        // The wheel starts at the edit's time when it matches the pattern; otherwise, or if
        // parsing fails, it starts at the current time.
        if (JudgeDate.isDate(timeText, "yyyy-MM-dd HH:mm")) {
            try {
                calendar.setTime(dateFormat.parse(timeText));
            } catch (ParseException e1) {
                mapLogger.error3("TimeSelectListener onClick()", e1);
            }
        }

        // Calendar.MONTH is passed as Calendar's zero-based value.
        wheelMain.initDateTimePicker(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        new AlertDialog.Builder(this)
                .setTitle("选择时间")
                .setView(timepicker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The text comes from WheelMain1.getTime; timeOkListener later rejects it
                        // unless it matches "yyyy-MM-dd HH:mm".
                        editText.setText(wheelMain.getTime());
                    }

                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
    }

    /**
     * Route.calculateRoute runs synchronously, so it is called on a worker thread. Results go to messageHandler
     * instead of touching views here: what 2002 means at least one route was found, and what 2004
     * carries the error text in obj. When the list is empty or null, no message is sent.
     */
    private void searchRoute(LatLonPoint start ,LatLonPoint end) {
        try {
        // A new RouteSearch with this activity as listener is made per call; the route itself
        // comes from Route.calculateRoute on the thread below.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        final Route.FromAndTo fromAndTo = new Route.FromAndTo(
                start,// 起点
                end);// 终点
        // fromAndTo包含路径规划的起点和终点
        new Thread(new Runnable() {
            @Override
            public void run() {
        try {
            // The routes field is assigned before message 2002 is sent, so the handler sees the
            // new list when it reads it.
            routes=Route.calculateRoute(map_GaodeMapActivity.this,// 当前Activity上下文
                    fromAndTo,// 起点/终点信息
                    23);// 路径规划模式
            if (routes != null && routes.size() > 0) {
                messageHandler.sendMessage(Message.obtain(messageHandler, 2002));
            }
        } catch (AMapException e) {

            Message msg = new Message();
            msg.what = 2004;
            msg.obj = e.getErrorMessage();

            messageHandler.sendMessage(msg);

        } catch (Exception e) {
            mapLogger.error3("doRouteSearch()", e);
        }
            }
        }).start();
    } catch (Exception e) {
            mapLogger.error3("doRouteSearch()", e);
        }
    }

    /**
     * Index into routes of the overlay on screen; reset to 0 by message 2002 and moved by the
     * previous and next buttons.
     */
    int selectIndex = 0;


}
