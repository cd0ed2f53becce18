/*
 * Lists the students of one department, whose id comes from the intent, and opens an IM
 * conversation with the student who is tapped. onCreate sends request 259 through the shared
 * UserListBusiness. The handler installed in loadData receives the reply, turns each returned
 * R_Users except the logged-in user into a row map in students, and sets a SimpleAdapter over that
 * list. The click listener reads the same list by row position.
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

public class c2_MyStudentActivity extends a1_Parent implements XListView.IXListViewListener {
    private LinearLayout contentView;
    private UserListBusiness studentManager;
    private Handler handler;
    private boolean loading = false;
    XListView listView;
     /**
      * Row maps built in handleMessage, each holding name, id, serialnumber, sex, age, signature
      * and iconUrl, in the order the rows appear.
      */
     List<Map<String, Object>> students;
     LayoutInflater inflater;
     ImageLoader imageLoader;
    R_Users currentUser;
     /**
      * Paired by index with toViewIds, so name, sex, age and signature each fill the text view at
      * the same position; id and iconUrl are read separately by the click listener and getView.
      */
     String[] fromKeys = {"name", "sex", "age", "signature"};
     int[] toViewIds = {R.id.myschoolmate_listview_item_name,
            R.id.myschoolmate_listview_item_sex,
            R.id.myschoolmate_listview_item_age,
            R.id.myschoolmate_listview_item_signature};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -1 when the intent carries no DeptId, and that value is still sent as the
        // DeptId parameter.
        int deptId = getIntent().getIntExtra("DeptId", -1);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DeptId", deptId);
        // studentManager is only assigned in initViews, and the reply goes to the handler from
        // loadData, so this call relies on super.onCreate having run both first.
        studentManager.execute(259, params, true);
        thisActivity.onSetTag(null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setElastic(false);
        contentView = (LinearLayout) LayoutInflater.from(c2_MyStudentActivity.this).inflate(
                R.layout.c1_template_myschoolmate, null);
        bodyContent.addView(contentView);
        listView = (XListView) contentView
                .findViewById(R.id.template_myschoolmate_listview);
        // Pull-to-refresh and pull-to-load are both off, so the list shows only the single load
        // started in onCreate.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setDivider(null);
        headerTitle.setText(getResources().getString(R.string.manage_student));
        inflater = LayoutInflater.from(this);
        students = new ArrayList<Map<String, Object>>();
        // Must be non-null, because handleMessage compares every returned user against it.
        currentUser = (R_Users) getValue("user");
        studentManager = UserListBusiness.getInstance(c2_MyStudentActivity.this);
        imageLoader = new ImageLoader(this, imageDir);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted by one, so position 1 maps to students index 0 and
                // position 0 would give index -1.
                Map<String, Object> item = students.get(position - 1);
                // The id is stored as a number, so this yields its decimal text; for example, 42
                // gives "42".
                String userId = String.valueOf(item.get("id"));
                if (ECDeviceKit.isInitialized()) {
                    if (!TextUtils.isEmpty(userId)) {
                        String name = (String) item.get("name");
                        // A name that is null, empty or the literal text "null" is replaced by the
                        // user id, so the conversation always has a title.
                        if (TextUtils.isEmpty(name)
                                || "null".equalsIgnoreCase(name)) {
                            name = userId;
                        }

                        ECDeviceKit.getIMKitManager().startConversationActivity(userId, name);
                    }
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
                    case 4144:
                        thisActivity.onRefresh();
                        thisActivity.showResultToast(false, null);
                        break;
                    case 4145:
                        thisActivity.onRefresh();
                        thisActivity.showResultToast(true, null);
                        List<R_Users> userList = (List<R_Users>) msg.obj;
                        for (R_Users user : userList) {
                            // skip the logged-in user
                            if (currentUser.getId() == 0 && user.getId() == 0) {
                                // Reached only when both ids are 0, where the ids cannot tell the
                                // users apart and login names decide instead; for example, current
                                // user 0/"a" and row 0/"b" keeps the row.
                                if (currentUser.getLoginName().equals(user.getLoginName())) {
                                    continue;
                                }
                            } else if (currentUser.getId() == user.getId()) {
                                // Otherwise the ids decide: current id 5 with row id 5 skips the
                                // row, while current id 0 with row id 7 keeps it.
                                continue;
                            }
                            Map<String, Object> item = new HashMap<String, Object>();
                            item.put("name", user.getUserName());
                            item.put("id", user.getId());
                            item.put("serialnumber", user.getSerialnumber() == null
                                    ? user.getLoginName() : user.getSerialnumber());
                            // A null sex shows "--", exactly "男" shows the male mark, and any
                            // other value, including an empty string, shows the female mark.
                            item.put(
                                    "sex",
                                    (user.getSex() == null ? "--" : "男".equals(user
                                            .getSex()) ? "♂ 男" : "♀ 女"));
                            int age = DateUtil.c(user.getBirthday());
                            // A result of -1 shows as "--"; any other age is stored as an Integer,
                            // which the adapter renders as text.
                            item.put("age", (age == -1 ? "--" : age));
                            item.put("signature", "签名:" + user.getSignature());
                            item.put("iconUrl", user.getU_ImageUrl());
                            students.add(item);
                        }

                        // A new adapter over the whole students list is set on each successful
                        // reply.
                        listView.setAdapter(new SimpleAdapter(c2_MyStudentActivity.this, students,
                                R.layout.c1_a_myschoolmate_listview_item, fromKeys, toViewIds) {
                            @Override
                            public View getView(int position, View convertView,
                                                ViewGroup parent) {
                                View iconView;
                                // On a row's first use, the item layout is inflated here so its
                                // icon view can be cached in the row tag; reused rows read it back
                                // without another lookup.
                                if (convertView == null) {
                                    convertView = inflater.inflate(
                                            R.layout.c1_a_myschoolmate_listview_item, null);
                                    iconView = convertView
                                            .findViewById(R.id.myschoolmate_listview_item_icon);
                                    convertView.setTag(iconView);
                                    iconView.setTag(false);
                                } else {
                                    iconView = (View) convertView.getTag();
                                }
                                final int index = position;
                                // A user with no image URL gets an empty string, because the map
                                // then holds null.
                                Object iconValue = students.get(index).get("iconUrl");
                                String iconUrl = iconValue == null ? "" : iconValue.toString();
                                // Runs on every bind, reused rows included, so the icon follows
                                // the current position and not the row's previous user.
                                imageLoader.displayImage((android.widget.ImageView) iconView, iconUrl);

                                if (!(Boolean) iconView.getTag()) {
                                }
                                // Because convertView is non-null, SimpleAdapter reuses this row
                                // and fills the four text views from fromKeys.
                                return super.getView(position, convertView, parent);
                            }
                        });

                        break;
                    default:
                        break;
                }
            }

        };
        // Replies to the request sent in onCreate reach this handler only after it is set here.
        studentManager.setHandler(handler);
    }

    public void refreshUnreadBadge() {
    }

    @Override
    public void onLoadMore() {
    }

}
