/*
 * Hosts two tab pages in one container. The device page is inflated from view_edog_main at start.
 * The pull-to-refresh XListView page is inflated only the first time its tab is shown. Clicks, the
 * device-select dialog callback, list refresh and both loaders are separate classes given this
 * activity. They share its package-visible fields, such as hasReference, deviceLocationSet,
 * searchOptions and the adapters. onCreate builds the views and then starts backgroundLoader on a
 * new thread; the list page starts its own first load in showListById.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cc.velleza.core.adapter.DeviceAdapter;
import cc.velleza.core.adapter.EDogAdapter;
import cc.velleza.core.adapter.EdogSummaryAdapter;
import cc.velleza.core.dialog.DeviceListDialog;
import cc.velleza.core.entity.EDOGDDataSet;
import cc.velleza.core.entity.EDOGDataSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.DeviceSelectCallback;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.XListView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EDogMainActivity extends BaseActivity {

	XListView xListView;
	EDOGDDataSet edogData;
	Handler handler;
	private ImageView selectImage;
	View deviceListView;
	private View listContainer;
	EDogAdapter edogAdapter;
	private Button addButton;
	Button deviceListButton;
	private LinearLayout pageContainer;
	Button edogListButton;
	int selectedTabId;
	DeviceAdapter deviceAdapter;
	ListView odbList;
	protected MobileDevicAndLocationSet deviceLocationSet;
	/**
	 * Gates doAdd: while it is false, tapping add only shows a toast asking the user to pick a
	 * reference device.
	 */
	Boolean hasReference=false;
	EDOGDDataSet selectedEdogData = null;
	Map<String, EDOGDataSearchOpt> searchOptions = new HashMap<String, EDOGDataSearchOpt>();
	private View.OnClickListener clickListener = new EDogClickListener(
			this);
	private DeviceSelectCallback dialogListener = new EDogStatusListener(this);
	private View.OnClickListener tabClickListener = new TabClickListener(this);
	XListView.IXListViewListener listListener = new ListRefreshListener(
			this);
	private Runnable loadListRunnable = new SearchEdogTask(this);
	Handler uiHandler = new ListInitHandler(this);
	EditText deviceSearchInput;
	Runnable backgroundLoader = new LoadDataTask(this);
	EdogSummaryAdapter summaryAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.layout(self, "activity_edog_main"));
		handler = new Handler();
		initViews();
		initData();

		// Started only after initViews and initData, so the loader thread begins with every view
		// already created.
		new Thread(backgroundLoader).start();
		registerActivity();
	}

	private void initViews() {
		deviceListView = LayoutInflater.from(getApplicationContext()).inflate(
				ResourceUtil.layout(appContext, "view_edog_main"), null);
		odbList = (ListView) deviceListView.findViewById(ResourceUtil.id(self,
				"odb_list"));
		deviceListButton = (Button)this.findViewById(ResourceUtil.id(self,
				"btn_device_list"));
		edogListButton = (Button)this.findViewById(ResourceUtil.id(self,
				"btn_edog_list"));
		odbList = (ListView) deviceListView.findViewById(ResourceUtil.id(self,
				"odb_list"));
		deviceSearchInput = (EditText) deviceListView
				.findViewById(ResourceUtil.id(self, "txt_device"));

		pageContainer = (LinearLayout) findViewById(ResourceUtil.id(self,
				"page"));
		// Clears whatever the layout put in the container, so the device page becomes its only
		// child; showListById does the same on every tab switch.
		pageContainer.removeAllViews();
		pageContainer.addView(deviceListView);
		selectImage = (ImageView) deviceListView
				.findViewById(ResourceUtil.id(self, "img_doSelect"));
		addButton = (Button) deviceListView.findViewById(ResourceUtil.id(self,
				"btn_add"));
		selectImage.setOnClickListener(clickListener);
		addButton.setOnClickListener(clickListener);
		deviceListButton.setOnClickListener(tabClickListener);
		edogListButton.setOnClickListener(tabClickListener);
		// The device tab starts selected. Its button gets the pressed left background, and
		// selectedTabId is set to the same id that showListById compares against.
		this.deviceListButton.setBackgroundResource(ResourceUtil
				.drawable(self, "common_button_white_left_press"));
		selectedTabId = ResourceUtil.id(self, "btn_device_list");
	}

	/**
	 * Opens DRS_SelectTypeActivity with the base class's animation, but only after a reference
	 * device has been chosen.
	 */
	public void doAdd(final View v) {
		if(hasReference) {
			this.startActivityWithAnim(new Intent(appContext,DRS_SelectTypeActivity.class));
		} else {
			showToast("请选择一个参照设备");
		}
	}

	/**
	 * Passes whatever deviceLocationSet holds at the moment of the click. The chosen device is
	 * reported back through dialogListener.
	 */
	public void doSelect(final View v) {
		new DeviceListDialog(this,
				ResourceUtil.style(appContext, "MyDialog"),
				dialogListener, deviceLocationSet).show();
	}

	protected void initData() {
	}

	/**
	 * Stops both the refresh and the load-more animations, so one method serves either gesture. It
	 * then stamps the current local time and shows a long success toast. xListView only exists
	 * after showListById has shown the list tab once, so this must not be called earlier.
	 */
	final void onLoadComplete() {
		xListView.stopRefresh();
		xListView.stopLoadMore();
		xListView.setRefreshTime(("刷新时间" + new Date().toLocaleString()));

		Toast.makeText(getApplicationContext(), "加载成功", Toast.LENGTH_LONG).show();
	}

	/**
	 * Any id other than the device tab's shows the list page. For example, the first switch to the
	 * list inflates layout_xlistview, wires listListener and starts loadListRunnable. Later
	 * switches only re-add the same view, so the first load runs once and the list keeps its rows.
	 */
	void showListById(final int tabId) {
		selectedTabId = tabId;
		pageContainer.removeAllViews();

		if (tabId == ResourceUtil.id(self, "btn_device_list")) {
			pageContainer.addView(deviceListView);
		} else {
			if (listContainer == null) {
				listContainer = LayoutInflater.from(getApplicationContext())
						.inflate(
								ResourceUtil.layout(appContext,
										"layout_xlistview"), null);
				xListView = (XListView) listContainer
						.findViewById(ResourceUtil.id(self, "xlist"));
				xListView.setXListViewListener(listListener);

				pageContainer.addView(listContainer);
				new Thread(loadListRunnable).start();// 首次加载数据
			} else
				pageContainer.addView(listContainer);
		}
	}
}
