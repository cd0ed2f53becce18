/*
 * Shows the signed-in user's teachers in a list and opens a chat with one when a row is tapped.
 * onCreate sends request code 256 to UserListBusiness, whose reply reaches the Handler that
 * loadData registers. Each returned user other than the current one becomes a map of display
 * strings in users. In that map the name carries the teacher's subjects, and a missing serial
 * number falls back to the login name. A SimpleAdapter binds the maps to the row layout,
 * ImageLoader fills the icons, and a tap starts an IM conversation through ECDeviceKit.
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
 * @ps 我的老师
 */
public class c1_MyTeacherActivity extends a1_Parent implements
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
	/**
	 * Paired by index with toIds, so name, sex, age and signature fill the matching row views; id
	 * and iconUrl are read elsewhere.
	 */
	String[] fromKeys = new String[] { "name", "sex", "age", "signature" };
	int[] toIds = new int[] { R.id.myschoolmate_listview_item_name,
			R.id.myschoolmate_listview_item_sex,
			R.id.myschoolmate_listview_item_age,
			R.id.myschoolmate_listview_item_signature };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// request the teacher list
		dataManager.handleBusiness(256,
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
		headerTitle.setText(getResources().getString(R.string.my_teachers));
		inflater = LayoutInflater.from(this);
		users = new ArrayList<Map<String, Object>>();
		currentUser = (R_Users) getValue("user");
		dataManager = UserListBusiness.getInstance(this);
		adapter = new ImageLoader(this, imageDir);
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
				if (ECDeviceKit.isInitialized() && !TextUtils.isEmpty(id)) {
					// This name already includes any subject suffix, so it becomes the
					// conversation title; empty or the text null falls back to the id.
					String name = (String) thisMap.get("name");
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
				case 4096: // load failed
					onRefresh();
					showResultToast(false, null);
					break;
				case 4097: // load succeeded
					onRefresh();
					showResultToast(true, null);
					for (R_Users user : (List<R_Users>) msg.obj) {
						// Skips the current user: when both ids are 0 the login names decide,
						// otherwise the ids do.
						if ((currentUser.getId() == 0 && user.getId() == 0) ? !currentUser
								.getLoginName().equals(user.getLoginName())
								: (currentUser.getId() != user.getId())) {
							Map<String, Object> map = new HashMap<String, Object>();
							String name = user.getUserName();
							// Subjects are appended in parentheses, so a name Li with subjects
							// Math becomes Li(Math); null or empty subjects leave the name as is.
							if (user.getSubjectNames() != null
									&& !user.getSubjectNames().isEmpty()) {
								name += ("(" + user.getSubjectNames() + ")");
							}
							map.put("name", name);
							map.put("id", user.getId());
							// A null serial number is replaced by the login name.
							map.put("serialnumber",
									user.getSerialnumber() == null ? user
											.getLoginName() : user
											.getSerialnumber());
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
					listView.setAdapter(new SimpleAdapter(thisActivity, users,
							R.layout.c1_a_myschoolmate_listview_item, fromKeys,
							toIds) {
						@Override
						public View getView(int position, View convertView,
								ViewGroup parent) {
							View view;
							// A freshly inflated row stores its icon view in its tag, so recycled
							// rows reuse it without another lookup.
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

							// A missing iconUrl is passed on as an empty string.
							Object iconUrl = users.get(position).get("iconUrl");
							adapter.displayImage(
									(android.widget.ImageView) view,
									iconUrl == null ? "" : iconUrl.toString());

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
