/*
 * Builds a device's command menu from command-group and device-type data cached in
 * VellezaCoreConfig, then requests that device's details. onCreate reads the serial number and
 * type id from the intent and wires the views and listeners. If both caches are already filled, it
 * builds the menu at once; otherwise it asks VellezaCoreConfig to load them and leaves the menu
 * build to a DeviceDetailHandler. filterGroups keeps only the groups and commands enabled for the
 * type, and buildMenu inflates one header per group and one row per command, attaching either a
 * click listener or a switch. tryToLoadDevice must follow buildMenu because it finds the address
 * row by an id that buildMenu assigns.
 */
package cc.velleza.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velleza.core.config.Api;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.Device_OptWithDeviceType;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.client.ApiClient;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.util.ServiceClient;
import cc.velleza.core.view.SwitchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeviceDatailActivity extends VellezaBaseActivity {

	public static Device currentDevice;

	private Button topRightButton;
	private LinearLayout bottomLayout;
	private LayoutInflater inflater = null;
	/**
	 * Group headers and command rows are both added here as direct children, in order, so each row
	 * follows its header instead of being nested inside it.
	 */
	LinearLayout functionMenu;

	/* 标题栏组件 */
	TextView titleView;

	ServiceClient appManager = null;
	private List<DOG.DOI> doiList = null;
	private List<Device_OptWithDeviceType.De_OItem> deOItems = null;

	String serialNumber;
	int deviceTypeId;
	private Locale locale;
	ApiClient apiClient;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(ResourceUtil.getLayoutId(this, "activity_device_detail_menu"));

		Intent intent = this.getIntent();
		this.serialNumber = intent.getStringExtra("SerialNumber");
		// Defaults to -1 when the extra is missing; filterGroups then matches no type entry unless
		// one has id -1, and the menu stays empty.
		this.deviceTypeId = intent.getIntExtra("DeviceTypeID", -1);
		// Used by getName(locale) on groups and commands to pick the label language.
		this.locale = getResources().getConfiguration().locale;

		apiClient = ApiClient.from(this);
		appManager = ServiceClient.getInstance();
		initViews();
		initListeners();

		// filterGroups iterates both lists, so the menu is built here only when both are present;
		// otherwise the build and the detail request wait for the load callback.
		if(VellezaCoreConfig.DATA_ALL_DEVICE != null && VellezaCoreConfig.DATA_DEVICE_GROUP != null){
			 buildMenu(filterGroups(deviceTypeId, VellezaCoreConfig.DATA_ALL_DEVICE, VellezaCoreConfig.DATA_DEVICE_GROUP));
			 tryToLoadDevice();
		}else{
			// The handler's handleMessage runs buildMenu with the now-loaded caches and then
			// tryToLoadDevice, in the same order as the branch above.
			VellezaCoreConfig.initDeviceInterfaceData(this, new DeviceDetailHandler(this));
		}
		
	}   

	/**
	 * 加载当前设备详细信息
	 */
	final void tryToLoadDevice() {
		// The response is handled by DeviceDetailLoadAction, which is given this activity.
		apiClient.request(Api.getDOI(Api.GetDeviceDetial), new DeviceDetailLoadAction(this));

		//请求地址
		if(VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_CLOUDHEALTH || 
		   VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_SHOUKUXING){
			
			MobileDevicAndLocation model = getCurDevice();
			if(model != null){
				// buildMenu gives the address row's text view the id "AddressInfo".hashCode(), so
				// this finds it only after the menu is built; it is null when the device type has
				// no AddressInfo command.
				TextView posView = (TextView) functionMenu.findViewById("AddressInfo".hashCode());
				if(posView != null)
					posView.setText(model.getAddress());
			}
		}
	}

	protected void initViews() {
		// 初始化视图
		inflater = LayoutInflater.from(this);
		titleView = (TextView) findViewById(ResourceUtil.getViewId(this, "title_name"));
		topRightButton = (Button) findViewById(ResourceUtil.getViewId(this, "device_detail_top_right"));
		bottomLayout = (LinearLayout) findViewById(ResourceUtil.getViewId(this, "device_detail_bottom"));
		functionMenu = (LinearLayout) findViewById(ResourceUtil.getViewId(this, "device_detail_function_menu"));

		// Only the visibility changes; initListeners still attaches the navigation click to the
		// hidden button.
		if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_XSK) {
			topRightButton.setVisibility(View.GONE);
		}

	}

	@Override
	public void btn_return(View view) {
		finish();
	}

	/**
	 * 过滤并整理命令功能项，剔除当前设备不需要的功能项，并按功能分组排序
	 * 
	 * @param deviceTypeID 当前设备类型编号
	 * @param categories 原始命令分组
	 * @param items 所有设备支持的命令配置
	 * @return 当前设备支持的命令分组列表
	 */
	List<DOG> filterGroups(int deviceTypeID,
			List<DOG> categories, List<Device_OptWithDeviceType.De_OItem> items) {
		// 最后经分组后生成的命令分组
		List<DOG> category_List = new ArrayList<DOG>();

		// 组-项 映射关系池
		Map<DOG, List<DOG.DOI>> map = new LinkedHashMap<DOG, List<DOG.DOI>>();
		// 组-项 映射关系缓存
		Map<DOG, List<DOG.DOI>> cacheMap = new HashMap<DOG, List<DOG.DOI>>();

		// 逐条抽取有效命令，已知设备类型内的所有命令中，一般只有某一条与参数设备类型编号相同
		for (Device_OptWithDeviceType.De_OItem item : items) {
			// 找到当前设备的设备型号
			if (deviceTypeID != item.getI())
				continue;

			// 如果找到匹配的设备号，遍历所有实效命令
			for (int opt : item.getD()) {
				// 逐条匹配有效命令，把分好组的命令从原始集合中移到新的集合中
				for (DOG category : categories) {
					// The group's full command list from the config, searched for the current
					// command id.
					List<DOG.DOI> options = category.getI();
					// 此命令组的命令项
					List<DOG.DOI> optList = cacheMap.get(category);
					// Each group's result list is created lazily in cacheMap. A group enters the
					// ordered map only when its first command matches, so groups with no enabled
					// command are dropped.
					if (optList == null) {
						optList = new ArrayList<DOG.DOI>();
						cacheMap.put(category, optList);
					}

					DOG.DOI option = null;
					// 找到第一个匹配项后就退出查找
					for (DOG.DOI op : options) {
						// Only the first group containing the id receives the command. Commands
						// keep the order of the type's id list, and a repeated id is added again.
						if (opt == op.getI()) {
							option = op;
							break;
						}
					}

					if (option != null) {
						optList.add(option);
						
						// 缓存组和其对应的项
						map.put(category, optList);

						// 一个命令只对应一个组
						break;
					}
				}
			}

			// 当前设备只需要匹配一次
			break;
		}

		// 遍历映射关系池，组织成组-项对象
		for (DOG category : map.keySet()) {
			// Because put on an existing LinkedHashMap key keeps its place, groups are ordered by
			// their first matched command. For example, ids [5, 2] with 5 in group B and 2 in
			// group A give [B, A].
			List<DOG.DOI> opts = map.get(category);
			// A new DOG is built so the shared config group keeps its full command list; only
			// these four fields and the filtered list are carried over.
			DOG cate = new DOG();
			cate.setD(category.getD());
			cate.setE(category.getE());
			cate.setG(category.getG());
			cate.setH(category.getH());
			cate.setI(opts);
			// 设置对应组内的命令，未分组的命令将在结果集中丢失掉

			// 放到最终的返回结果集中
			category_List.add(cate);
		}

		// Empty when no type entry matches deviceTypeID.
		return category_List;
	}

	// 获取命令图标id
	private int getIconResId(String optName) {
		// Spaces are removed and the name is lowercased, e.g. "Family number" becomes
		// velleza_core_detail_familynumber; 0 means no drawable was found.
		return ResourceUtil.getDrawableId(this, "velleza_core_detail_" + optName.replace(" ", "").toLowerCase());
	}

	// 根据配置文件动态生成命令布局
	void buildMenu(List<DOG> categories) {
		for (DOG category : categories) {
			// 创建只含一组标题的模板
			LinearLayout optoion_group = (LinearLayout) inflater.inflate(ResourceUtil.getLayoutId(this, "menu_function_group"), null);
			functionMenu.addView(optoion_group);

			// 添加标题
			TextView titleView = (TextView) optoion_group.findViewById(ResourceUtil.getViewId(this, "function_item_group"));
			// This local titleView hides the title-bar field of the same name.
			titleView.setText(category.getName(locale));

			// 从配置中循环取出此命令组的命令
			List<DOG.DOI> items = category.getI();
			// 添加此命令组下的所以命令项
			for (int i=0;i<items.size();i++) {
				DOG.DOI item = items.get(i);

				// 只有最后一个item命令的模板才有圆角
				LinearLayout option_item = null;
				// The AddressInfo row always uses the item3 template, whatever its position.
				// Otherwise the last row uses item1 and the rest use item2. For example, [A,
				// AddressInfo, C] gives item2, item3, item1.
				if("AddressInfo".equals(item.getO())){
					option_item = (LinearLayout) inflater.inflate(ResourceUtil.getLayoutId(this, "menu_function_item3"), null);
				}else if (i == items.size() - 1) {
					option_item = (LinearLayout) inflater.inflate(ResourceUtil.getLayoutId(this, "menu_function_item1"), null);
				} else {
					option_item = (LinearLayout) inflater.inflate(ResourceUtil.getLayoutId(this, "menu_function_item2"), null);
				}

				ImageView imgIcon = (ImageView) option_item.findViewById(ResourceUtil.getViewId(this, "functions_item_icon"));
				TextView txtText = (TextView) option_item.findViewById(ResourceUtil.getViewId(this, "functions_item_text"));
				LinearLayout layRight = (LinearLayout) option_item.findViewById(ResourceUtil.getViewId(this, "functions_item_right"));

				// 图标名称
				String optName = item.getE();
				// Commands whose getL label equals one of these two fixed labels take a fixed icon
				// name instead of getE.
				if ("监听号码".equals(item.getL())) {
					optName = "ListenNo";
				} else if ("亲情号码".equals(item.getL()))
					optName = "Family number";
				int resId = getIconResId(optName);
				
				// 设置命令的图标和名称
				if("AddressInfo".equals(item.getO())){
					// The address row gets no label or icon here; this id lets tryToLoadDevice
					// write the address into it.
					txtText.setId("AddressInfo".hashCode());
				}else{
					txtText.setText(item.getName(locale));
					// A zero id means no matching drawable, so the template's own image stays.
					if (resId != 0) {
						imgIcon.setImageResource(resId);
					}
				}
				
				
				//是否使用切换控件
				if("SHX007SetGPSOpen".equals(item.getO())
						|| "FireWall".equals(item.getO()) 
						|| "SHX009SetPedometerTime".equals(item.getO()) 
						|| "SHX009OpenHeartUI".equals(item.getO())){
					
					// For these four command codes, the right-hand area is replaced by a
					// SwitchView. The switch carries the command as its tag and an id derived from
					// the code, and the row itself gets no click listener.
					layRight.removeAllViews();
					SwitchView swv = new SwitchView(self);
					swv.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					
					layRight.addView(swv);
					
					swv.setTag(item);
					swv.setId(("switchView_"+item.getO()).hashCode());
					swv.setOnSwitchChangeListener(switchListener);
					
				}else{
					// The tag gives the shared click listener the command this row stands for.
					option_item.setTag(item);
					option_item.setOnClickListener(itemClickListener);
				}
				
				

				// 将动态生成的命令项添加到组的容器中
				functionMenu.addView(option_item);
			}

		}

	}
	private SwitchView.OnSwitchChangeListener switchListener;
	/**
	 * onCreate calls this before buildMenu, so the two listener fields are set before any row or
	 * switch receives them. Each listener is given this activity.
	 */
	protected void initListeners() {
		topRightButton.setOnClickListener(new DeviceListNavClick(this));
		switchListener = new DeviceSwitchListener(this);
		itemClickListener = new DeviceCommandClick(this);
	}
	
	private View.OnClickListener itemClickListener;
	
}
