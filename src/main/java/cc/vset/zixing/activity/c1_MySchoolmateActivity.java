/*
 * Shows the signed-in user's classmates in a list and opens a chat with one when a row is tapped.
 * onCreate sends request code 9 to UserListBusiness, and loadData registers a Handler on that same
 * object to receive the reply. On success, each returned user except the current one becomes a map
 * of display strings in users. A SimpleAdapter binds those maps to the row layout while an
 * ImageLoader fills each row's icon. A tap reads the same map to start an IM conversation through
 * ECDeviceKit.
 */
package cc.vset.zixing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import cc.vset.zixing.R;
import cc.vset.zixing.business.UserListBusiness;
import cc.vset.zixing.common.DateUtil;
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.view.XListView;

import com.image.loader.ImageLoader;
import com.yuntongxun.kitsdk.ECDeviceKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ps 我的同学
 */
public class c1_MySchoolmateActivity extends a1_Parent implements
		XListView.IXListViewListener {

	/**
	 * Assigned only in initViews, so the request in onCreate needs initViews to have run during
	 * super.onCreate.
	 */
	private UserListBusiness dataManager;
	private LinearLayout contentView;
	XListView listView;
	List<Map<String, Object>> users;
	private Handler handler;
	R_Users currentUser;
	LayoutInflater inflater;
	ImageLoader adapter;
	private boolean loading = false;
	/**
	 * Paired by index with toIds, so name, sex, age and signature fill the matching row views; id
	 * and iconUrl in each map are not bound here but are read by the click listener and getView.
	 */
	String[] fromKeys = new String[] { "name", "sex", "age", "signature" };
	int[] toIds = new int[] { R.id.myschoolmate_listview_item_name,
			R.id.myschoolmate_listview_item_sex,
			R.id.myschoolmate_listview_item_age,
			R.id.myschoolmate_listview_item_signature };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// request the classmate list
		dataManager.handleBusiness(9,
				new HashMap<String, String>(), true);
		onSetTag(null);
	}

	@Override
	protected void initViews() {
		super.initViews();
		setElastic(false);
		contentView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.c1_template_myschoolmate, null);
		bodyContent.addView(contentView);
		listView = (XListView) contentView
				.findViewById(R.id.template_myschoolmate_listview);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		headerTitle.setText(getResources().getString(R.string.my_classmates_1));
		inflater = LayoutInflater.from(this);
		users = new ArrayList<Map<String, Object>>();
		currentUser = (R_Users) getValue("user");
		dataManager = UserListBusiness.getInstance(this);
		adapter = new ImageLoader(c1_MySchoolmateActivity.this, imageDir);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The clicked position is reduced by one before indexing users, so list position 1
				// opens users.get(0).
				Map<String, Object> thisMap = users.get(arg2 - 1);
				String id = String.valueOf(thisMap.get("id"));
				// Nothing happens unless the IM kit is initialized.
				if (ECDeviceKit.isInitialized() && !TextUtils.isEmpty(id)) {
					String name = (String) thisMap.get("name");
					// A missing name, or the literal text null, falls back to the user id as the
					// conversation title.
					if (TextUtils.isEmpty(name)
							|| "null".equalsIgnoreCase(name)) {
						name = id;
					}
					ECDeviceKit.getIMKitManager().startConversationActivity(id,
							name);
				}
			}
		});
	}

	@Override
	protected void loadData() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 144: // load failed
					onRefresh();
					showResultToast(false, null);
					break;
				case 145: // load succeeded
					onRefresh();
					showResultToast(true, null);
					for (R_Users user : (List<R_Users>) msg.obj) {
						// Skips the current user: when both ids are 0 the login names decide,
						// otherwise the ids do; for example ids 5 and 5 hide the row, while ids 0
						// and 0 with logins a and b keep it.
						if ((currentUser.getId() == 0 && user.getId() == 0) ? !currentUser
								.getLoginName().equals(user.getLoginName())
								: (currentUser.getId() != user.getId())) {
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("name", user.getUserName());
							map.put("id", user.getId());
							map.put("serialnumber", user.getSerialnumber());
							// A null sex shows --, 男 shows ♂ 男, and any other value shows ♀ 女.
							map.put("sex", user.getSex() == null ? "--"
									: ("男".equals(user.getSex()) ? "♂ 男"
											: "♀ 女"));
							int age = DateUtil.c(user.getBirthday());
							// A result of -1 from DateUtil.c is shown as --.
							map.put("age", age == -1 ? "--" : age);
							map.put("signature", "签名:" + user.getSignature());
							map.put("iconUrl", user.getU_ImageUrl());
							// Rows are appended, and users is not cleared before a later reply.
							users.add(map);
							if (users.size() == 0) {
								applyBodyBackground(false);
							}
						}
					}
					// A new adapter is set after each successful reply, built over the same users
					// list.
					listView.setAdapter(new SimpleAdapter(
							c1_MySchoolmateActivity.this, users,
							R.layout.c1_a_myschoolmate_listview_item, fromKeys,
							toIds) {
						@Override
						public View getView(int position, View convertView,
								ViewGroup parent) {
							View view;
							// A freshly inflated row stores its icon view in the row's tag, so
							// recycled rows skip findViewById; the icon's own tag is set to false.
							if (convertView == null) {
								convertView = inflater
										.inflate(
												R.layout.c1_a_myschoolmate_listview_item,
												null);
								view = convertView
										.findViewById(R.id.myschoolmate_listview_item_icon);
								convertView.setTag(view);
								view.setTag(false);
							} else {
								view = (View) convertView.getTag();
							}
							view.getWidth();

							// A null iconUrl is passed as the text "null".
							adapter.displayImage(
									(android.widget.ImageView) view,
									String.valueOf(users.get(position).get("iconUrl")));

							if ((Boolean) view.getTag()) {

							}

							// convertView is non-null here, so SimpleAdapter reuses it and only
							// binds the four text fields.
							return super.getView(position, convertView, parent);
						}
					});
					break;
				}
			}
		};
		dataManager.setHandler(handler);
	}

	public void refreshUnreadBadge() {
	}

	@Override
	public void onLoadMore() {
	}
}
