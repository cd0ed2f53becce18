/*
 * Lets a teacher pick one of their classes and post a text notice to it. The class list comes from
 * the logged-in user. When that list is null or empty, it comes instead from request 4098 through
 * DepartmentBusiness, and the 65569 reply refills departments and the spinner. Picking a class
 * stores its id in selectedDeptId. The submit button checks that id and the text, then sends
 * request 276 through PopMessageHandler, and a single handler serves both managers.
 */
package cc.vset.zixing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.business.DepartmentBusiness;
import cc.vset.zixing.business.PopMessageHandler;
import cc.vset.zixing.entity.R_Department;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.view.CustomerSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c2_ReleasingNoticeActivity extends a1_Parent {
    private LinearLayout rootView;
    private CustomerSpinner<R_Department> classSpinner;

    private R_Users currentUser;
    private DepartmentBusiness departmentManager;
    private ImageButton submitButton;
    private Handler handler;
    /**
     * Read by the spinner callbacks and the selection listener; the department reply replaces it
     * wholesale.
     */
    List<R_Department> departments;
    /**
     * -1 means no class has been chosen yet, and submit refuses to send while it holds this value.
     */
    int selectedDeptId = -1;
    EditText contentEdit;

    @Override
    protected void initViews() {
        super.initViews();
        rootView = (LinearLayout) LayoutInflater.from(thisActivity).inflate(
                R.layout.c2_template_releasing_notice, null);
        bodyContent.addView(rootView);

        classSpinner = (CustomerSpinner<R_Department>) rootView.findViewById(R.id.template_releasing_notice_select_class); // 班级spinner
        classSpinner.setDefaultValue(getResources().getString(
                R.string.select_class)); // 设置班级spinner的第一个选项为“选择班级”
        submitButton = (ImageButton) rootView.findViewById(R.id.template_releasing_notice_submit); // 提交按钮
        contentEdit = (EditText) rootView.findViewById(R.id.template_releasing_notice_content); // 通知内容输入框
        // noticeManager is declared further down with the other fields; loadData attaches the
        // shared handler to it.
        noticeManager = PopMessageHandler.getInstance(thisActivity);
        headerTitle.setText(getResources().getString(R.string.releasing_notices));
        departmentManager = DepartmentBusiness.getInstance(thisActivity);
        currentUser = (R_Users) getValue("user");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // currentUser is assigned in initViews, so this relies on super.onCreate having run it
        // first; a null or empty list triggers the server request instead of filling the spinner.
        departments = currentUser.getR_DepartmentList();
        if (departments == null || departments.size() == 0) {
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("TeacherId", currentUser.getId());
            departmentManager.execute(4098, parameters, true);
        } else showDepartments();
    }

    PopMessageHandler noticeManager;

    /**
     * 用班级列表填充班级spinner
     */
    final void showDepartments() {
        // While departments is null, the spinner is left untouched.
        if (departments != null) {
            classSpinner.setItems(departments,
                    new CustomerSpinner.ViewInitCallBack<R_Department>() {
                        @Override
                        public void bindView(View view, int position) {
                            ((TextView) view).setText(departments.get(position)
                                    .getDepName());
                        }

                        @Override
                        public List<String> buildLabels(List<R_Department> arg0) {
                            List<String> labels = new ArrayList<String>();
                            for (R_Department department : arg0) {
                                labels.add(department.getDepName());
                            }
                            return labels;
                        }
                    });
            // The adapter shows the spinner's getList() strings, and the selection listener
            // indexes departments by the same position.
            classSpinner.setAdapter(new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    classSpinner.getList()));
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        handler = new Handler() {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                // Every reply ends the loading state before its code is checked.
                thisActivity.onRefresh();
                switch (msg.what) {
                    case 4416:
                        thisActivity.showResultToast(false, "提交失败");
                        break;
                    case 4417:
                        thisActivity.showResultToast(true, "提交成功");
                        break;
                    case 65569:
                        // The list taken from the user object is replaced, so later selections
                        // index the server's list.
                        departments = (List<R_Department>) msg.obj;
                        showDepartments();
                        break;
                    default:
                        break;
                }
            }

        };
        departmentManager.setHandler(handler);
        // One handler serves both managers, so codes from both sources go through the same switch.
        noticeManager.setHandler(handler);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The position indexes departments directly; a null entry leaves the previous
                // selection in place.
                R_Department department = ((R_Department) departments
                        .get(position));
                if (department != null) {
                    selectedDeptId = department.getId();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {// 发布通知执行提交方法
            @Override
            public void onClick(View v) {
                // This is checked first, so with no class and empty text only the missing class is
                // reported.
                if (selectedDeptId == -1) {
                    thisActivity.showResultToast(false, getResources().getString(
                            R.string.select_class));
                } else {
                    String content = contentEdit.getText().toString();

                    // Null or empty text is refused, while text made only of whitespace passes
                    // this check.
                    if (TextUtils.isEmpty(content)) {
                        thisActivity.showResultToast(false, "作业内容不能为空");
                    } else {

                        // 提交通知消息
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("DeptId", selectedDeptId);
                        params.put("msgText", content);
                        // The reply reaches the shared handler that loadData set on noticeManager.
                        noticeManager.execute(276, params, true);
                        thisActivity.onSetTag("数据提交中...");
                    }
                }
            }
        });
    }
}
