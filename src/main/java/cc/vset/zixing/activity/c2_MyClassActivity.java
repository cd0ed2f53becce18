/*
 * Lists the classes a teacher is in charge of, and opens the student screen for the class whose
 * look button is tapped. onCreate sends request 4098 with the id of the user stored under key
 * user. The Handler built in loadData turns the returned R_Department list into rows, puts the
 * list on that user and saves the user back under the same key. onCreate depends on initViews
 * having created the requester and on a user already being stored.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cc.vset.zixing.R;
import cc.vset.zixing.business.DepartmentBusiness;
import cc.vset.zixing.entity.R_Department;
import cc.velleza.core.entity.R_Users;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 老师-查看自己的主管班级
 */
public class c2_MyClassActivity extends a1_Parent {
    ListView classListView;
    LayoutInflater inflater;
    View.OnClickListener itemClickListener;
    /**
     * One map per class: className is shown, and classId is read back later as the look button's
     * tag.
     */
    List<HashMap<String, Object>> classItems = new ArrayList<>();
    private LinearLayout contentView;
    private DepartmentBusiness requester;
    R_Users user;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        HashMap<String, Object> pms = new HashMap<>();
        // An R_Users must be stored under user, because its id is read right away.
        user = (R_Users) getValue("user");
        pms.put("TeacherId", user.getId());
        requester.execute(4098, pms, true);
        thisActivity.onSetTag(null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        inflater = LayoutInflater.from(thisActivity);
        contentView = (LinearLayout) inflater.inflate(R.layout.c2_template_myclass, null);
        classListView = (ListView) contentView.findViewById(R.id.template_myclass_listview);
        bodyContent.addView(contentView);
        headerTitle.setText(getResources().getString(R.string.my_class));
        requester = DepartmentBusiness.getInstance(thisActivity);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // Shared by all rows; the tag holds the class id that getView set on the look button, and
        // it is passed on as DeptId.
        itemClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int deptId = (Integer) v.getTag();
                Intent intent = new Intent(thisActivity, c2_MyStudentActivity.class);
                intent.putExtra("DeptId", deptId);
                thisActivity.startActivityWithZoom(intent);
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void loadData() {
        // Reachable only through requester.setHandler below, since it is not kept in a field.
        Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // 65569 carries the department list; classItems is rebuilt from scratch on
                    // each reply.
                    case 65569:
                        thisActivity.onRefresh();
                        thisActivity.showResultToast(true, null);
                        List<R_Department> depts = (List<R_Department>) msg.obj;
                        //重新设置显示
                        HashMap<String, Object> dpmMap;
                        classItems.clear();
                        for (R_Department dm : depts) {
                            dpmMap = new HashMap<>();
                            dpmMap.put("className", dm.getDepName());
                            dpmMap.put("classId", dm.getId());
                            classItems.add(dpmMap);
                        }
                        // Puts the fresh departments on the user object and writes the user back
                        // under user.
                        user.setR_DepartmentList(depts);
                        thisActivity.onSetValue("user", user);
                        // With no classes the body background is applied, and the adapter is still
                        // set over the empty list.
                        if (classItems.isEmpty()) {
                            applyBodyBackground(false);
                        }
                        classListView.setAdapter(new SimpleAdapter(thisActivity, classItems,
                                R.layout.c1_c_myclass_listview_item, new String[]{"className"},
                                new int[]{R.id.myclass_className}) {
                            @Override
                            public View getView(final int position, View convertView,
                                                ViewGroup parent) {
                                // Recycled rows are reused, so the tag and listener are set again
                                // on every call; otherwise a recycled view would keep another
                                // class's id.
                                if (convertView == null) {
                                    convertView = inflater.inflate(R.layout.c1_c_myclass_listview_item, null);
                                }
                                ImageButton btnLook = (ImageButton) convertView.findViewById(R.id.myclass_look);
                                btnLook.setTag(classItems.get(position).get("classId"));
                                btnLook.setOnClickListener(itemClickListener);
                                return super.getView(position, convertView, parent);
                            }
                        });
                        break;
                    // 65568 is the failure message; the list already shown stays as it is.
                    case 65568:
                        thisActivity.onRefresh();
                        thisActivity.showResultToast(false, null);
                        break;
                    default:
                        break;
                }
            }

        };
        requester.setHandler(handler);
    }
}
