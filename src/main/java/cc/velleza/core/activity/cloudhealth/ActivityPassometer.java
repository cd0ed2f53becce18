/*
 * Shows pedometer readings for the device serial number. While the activity is visible, a Timer
 * runs PassometerFetchTask at once and then every 20 seconds. The timer is stopped in onPause and
 * onStop and started again in onResume. The reset handler runs PassometerResetRunnable on a new
 * thread, and the toggle, refresh image and title image get listeners built with this activity.
 */
package cc.velleza.core.activity.cloudhealth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cc.velleza.core.config.VellezaCoreApplication;
import cc.velleza.core.entity.SHX009PedometerCur;
import cc.velleza.core.util.ResourceUtil;

import java.util.Locale;
import java.util.Timer;

public class ActivityPassometer extends BaseActivity {
	TextView countText;
	private ImageView refreshImage;
	TextView reliangText;
	TextView timeText;
	private ToggleButton startToggle;
	private TextView titleText;
	private ImageView leftImage;
	private ImageView titleImage;

	TextView milText;

	/**
	 * At most one timer is alive at a time, because startTimer always calls stopTimer before
	 * creating a new one.
	 */
	private Timer timer;
	SHX009PedometerCur pedometer;

	String serialNumber;

	private double threshold = 0.05;

	Handler handler = new PassometerUpdateHandler(this);


	Handler refreshHandler = new PassometerMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(context, "activity_passometer"));
		bindViews();
		setListeners();
		bindTitle();
		serialNumber = getSerialNumber();

		// onResume follows onCreate and calls startTimer again, and stopTimer inside it cancels
		// this timer, so only one remains.
		if (serialNumber != null) {
			startTimer();
		}

		VellezaCoreApplication.activityList.add(this);
	}

	@Override
	protected void onPause() {
		stopTimer();
		super.onPause();
	}

	@Override
	protected void onStop() {
		stopTimer();
		super.onStop();
	}

	/**
	 * Safe to call more than once. The field is set to null because a cancelled Timer cannot be
	 * scheduled again.
	 */
	void stopTimer() {
		try {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		} catch (Exception e) {
		}

	}

	@Override
	protected void onResume() {
		startTimer();
		super.onResume();
	}

	private void startTimer() {
		stopTimer();
		timer = new Timer();
		PassometerFetchTask task = new PassometerFetchTask(this);
		// The first fetch runs immediately, then one runs every 20000 ms (20 s).
		timer.schedule(task, 0, 20000);
	}

	public void doReClick(View V) {
		Intent intent = new Intent(getApplicationContext(), ActivityPassometerTwo.class);
		startActivity(intent);
	}

	public void doReset(View v) {
		// A reset runs only when a serial number is known.
		if (getSerialNumber() != null) {
			new Thread(new PassometerResetRunnable(this)).start();
		}
	}

	private void bindTitle() {
		leftImage = (ImageView) findViewById(ResourceUtil.getViewId(context, "left_image"));
		titleText = (TextView) findViewById(ResourceUtil.getViewId(context, "title_name"));
		titleImage = (ImageView) findViewById(ResourceUtil.getViewId(context, "title_imgview"));
		leftImage.setImageResource(ResourceUtil.getDrawableId(context, "xdt3_an_back"));
		titleImage.setImageResource(ResourceUtil.getDrawableId(context, "device_bar"));
		titleImage.setOnClickListener(new PassometerDeviceListListener(this));
		titleText.setText(ResourceUtil.getStringId(context, "pedometer"));
	}

	private void setListeners() {
		startToggle.setOnCheckedChangeListener(new PassometerCheckedChangeListener(this));
		refreshImage.setOnClickListener(new PassometerNoOpClickListener(this));
	}

	private void bindViews() {
		countText = (TextView) findViewById(ResourceUtil.getViewId(context, "tv_passometer_count"));
		refreshImage = (ImageView) findViewById(ResourceUtil.getViewId(context, "img_refresh"));
		reliangText = (TextView) findViewById(ResourceUtil.getViewId(context, "tv_reliang_value"));
		timeText = (TextView) findViewById(ResourceUtil.getViewId(context, "tv_time_value"));
		milText = (TextView) findViewById(ResourceUtil.getViewId(context, "tv_mil_value"));
		startToggle = (ToggleButton) findViewById(ResourceUtil.getViewId(context, "btn_start"));

		// Chinese locales get a localized toggle background
		Locale locale = getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		String country = locale.getCountry();
		if ("zh".equals(language)) {
			// zh-CN gets the _cn selector and every other zh country gets the _hk selector; other
			// languages keep the background set in the layout.
			if ("CN".equals(country)) {
				startToggle.setBackgroundResource(ResourceUtil.getDrawableId(context, "p_toggle_btn_selector_cn"));
			} else {
				startToggle.setBackgroundResource(ResourceUtil.getDrawableId(context, "p_toggle_btn_selector_hk"));
			}
		}
	}	
}
