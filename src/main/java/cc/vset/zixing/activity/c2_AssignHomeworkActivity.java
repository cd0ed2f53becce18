/*
 * Lets a teacher write and submit homework for one class and subject, or view an existing homework
 * read-only when one is passed in under "hw". The user's cached departments are posted to the
 * shared handler as message 65569; if there are none, a department request is sent instead. The
 * 65569 case fills the class spinner and, for an existing homework, selects its class and subject.
 * Choosing a class swaps the subject list, choosing a subject records its id and a title, and
 * submit checks both ids and the content before sending a new Hw_Homework. Both service objects
 * are given that one handler.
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
import cc.vset.zixing.business.HomeworkHandler;
import cc.vset.zixing.business.SubjectHandler;
import cc.vset.zixing.entity.Hw_Homework;
import cc.vset.zixing.entity.R_Department;
import cc.vset.zixing.entity.R_Subject;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.view.CustomerSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c2_AssignHomeworkActivity extends a1_Parent {
    private LinearLayout templateView;
    CustomerSpinner<R_Department> classSpinner;
    CustomerSpinner<R_Subject> subjectSpinner;
    HomeworkHandler homeworkApi;
    private DepartmentBusiness departmentService;
    private SubjectHandler subjectService;
    private ImageButton submitButton;
    EditText contentEdit;
    private R_Users user;
    List<R_Department> departments;
    List<R_Subject> subjects;
    private List<R_Subject> allSubjects;
    String homeworkTitle;
    private Handler handler;
    Hw_Homework homework;
    /**
     * -1 means nothing is chosen, and submit refuses to send while either id is still -1;
     * subjectId is set only by the subject listener, together with homeworkTitle, so once it is
     * not -1 a title exists too.
     */
    int departmentId = -1;
    int subjectId = -1;
    /**
     * Set while an existing homework's selection is restored, so that the class listener's
     * fillSubjects call, which clears the subject spinner's saved default, does not run during
     * that restore.
     */
    boolean restoringSelection = false;

    @Override
    protected void initViews() {
        super.initViews();
        templateView = (LinearLayout) LayoutInflater.from(self).inflate(R.layout.c2_template_assign_homework, null);
        bodyContent.addView(templateView);
        classSpinner = (CustomerSpinner<R_Department>) templateView.findViewById(R.id.template_assign_homework_select_class);
        subjectSpinner = (CustomerSpinner<R_Subject>) templateView.findViewById(R.id.template_assign_homework_select_subject);
        classSpinner.setDefaultValue(getResources().getString(R.string.select_class));
        subjectSpinner.setDefaultValue(getResources().getString(R.string.select_subject));
        submitButton = (ImageButton) templateView.findViewById(R.id.template_assign_homework_submit);
        contentEdit = (EditText) templateView.findViewById(R.id.template_assign_homework_content);
        homeworkApi = HomeworkHandler.getInstance(thisActivity);
        headerTitle.setText(getResources().getString(R.string.releasing_homework));
        departmentService = DepartmentBusiness.getInstance(thisActivity);
        subjectService = SubjectHandler.getInstance(thisActivity);
        // onCreate reads this user's department and subject lists, so the stored value must not be
        // null.
        user = (R_Users) getValue("user");

        homework = (Hw_Homework) getIntent().getSerializableExtra("hw");
        // An "hw" extra switches the screen to read-only display: the content is shown, the inputs
        // are disabled and the submit area is hidden; the spinners get their values later, in the
        // 65569 case.
        if (homework != null) {
            headerTitle.setText(R.string.released_homework);
            contentEdit.setText(homework.getContext());
            classSpinner.setEnabled(false);
            subjectSpinner.setEnabled(false);
            contentEdit.setEnabled(false);
            submitButton.setVisibility(View.GONE);
            ((View) submitButton.getParent()).setVisibility(View.GONE); // the button's word lies over it in one frame

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses user, set in initViews, and handler, set in loadData; both must be assigned by the
        // time super.onCreate returns, or these lines throw.
        departments=user.getR_DepartmentList();
        allSubjects=user.getR_SubjectList();
        // A null or empty cache triggers a department request keyed by the teacher's id; otherwise
        // the cached list goes through the handler as 65569, so the spinner is filled by the same
        // code that handles that message.
        if (departments==null||departments.size()==0){
            HashMap<String,Object> map=new HashMap<>();
            map.put("TeacherId",user.getId());
            departmentService.execute(4098,map,true);
        } else handler.obtainMessage(65569, departments).sendToTarget();

    }

    /**
     * 刷新数据
     */
    final void refreshUnreadBadge() {
        // Does nothing until departments is set; the class listener reads
        // departments.get(position), so the spinner's entries are expected to follow this list's
        // order, which the buildLabels loop keeps.
        if (departments != null) {
            classSpinner.setItems(departments, new CustomerSpinner.ViewInitCallBack<R_Department>() {
                @Override
                public void bindView(View view, int pos) {
                    ((TextView) view).setText(departments.get(pos).getDepName());
                }

                @Override
                public List<String> buildLabels(List<R_Department> labels) {
                    List<String> arrayList = new ArrayList<>();
                    for (R_Department label : labels)
                        arrayList.add(label.getDepName());
                    return arrayList;
                }
            });
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, classSpinner.getList());
            classSpinner.setAdapter(arrayAdapter);
        }

    }

    /**
     * 填充科目数据
     * @param isAdapterAnew 是否重置Spinner的显示数据
     */
    private void fillSubjects(boolean isAdapterAnew) {

        // While subjects is still null nothing changes, and the subject spinner keeps whatever it
        // showed before.
        if (subjects!=null)
        {
            subjectSpinner.setItems(subjects, new CustomerSpinner.ViewInitCallBack<R_Subject>() {
                @Override
                public void bindView(View view, int pos) {
                    ((TextView) view).setText(subjects.get(pos).getName());
                }

                @Override
                public List<String> buildLabels(List<R_Subject> labels) {
                    List<String> arrayList = new ArrayList<>();
                    for (R_Subject label : labels)
                        arrayList.add(label.getName());
                    return arrayList;
                }
            });
            //是否需要重置Spinner的显示数据
            if (isAdapterAnew)
            {
                // Both callers in this class pass true, so each refill drops the spinner's saved
                // default.
                subjectSpinner.clearSavedDefault();
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, subjectSpinner.getList());
            subjectSpinner.setAdapter(arrayAdapter);
        }

    }
    @Override
    protected void loadData() {
        super.loadData();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // onRefresh runs first for every message, including codes the switch does not
                // handle.
                self.onRefresh();
                switch (msg.what) {
                    // Codes 4400 and 4401 get fixed failure and success texts rather than any text
                    // from the reply.
                    case 4400:
                        thisActivity.showResultToast(false, "提交失败");
                        break;
                    case 4401:
                        thisActivity.showResultToast(true, "提交成功");
                        break;
                    //班级列表加载完成
                    case 65569:
                        departments = (List<R_Department>) msg.obj;
                        refreshUnreadBadge();
                        // For an existing homework, the loop finds the department whose id matches
                        // and, inside it, the subject whose id matches; a class at index 2 and a
                        // subject at index 1 lead to setSelection(2) on the class spinner and
                        // setSelection(1) on the subject spinner.
                        if (homework != null) {
                            //当点击item进入时，初始化spinner
                            int classId = homework.getR_DepartmentId();
                            // This local shadows the field subjectId, which this block does not
                            // assign.
                            int subjectId = homework.getR_SubjectId();
                            for (int i = 0; i < departments.size(); i++) {
                                R_Department department = departments.get(i);
                                if (classId == department.getId()) {
                                    //使用该班级的科目数据源
                                    subjects = department.getR_Subject();
                                    departmentId = classId;
                                    for (int j = 0; j < subjects.size(); j++) {
                                        R_Subject subject = subjects.get(j);
                                        if (subjectId == subject.getId()) {
                                            // Raised before the class selection, so the class
                                            // listener, if it fires, still sets subjects and
                                            // departmentId but skips fillSubjects; the subject
                                            // list is filled here instead, before the subject
                                            // selection is applied.
                                            restoringSelection = true;
                                            classSpinner.setSelection(i,true);
                                            fillSubjects(true);
                                            subjectSpinner.setSelection(j,true);
                                            // These casts require the spinners' selected views to
                                            // be TextViews, as the bindView callbacks also assume.
                                            TextView customAdapter = (TextView) classSpinner.getSelectedView();
                                            TextView customAdapter1 = (TextView) subjectSpinner.getSelectedView();
                                            customAdapter.setText(department.getDepName());
                                            customAdapter1.setText(subject.getName());
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // One handler serves both services, so their message codes share the switch above and must
        // not collide.
        departmentService.setHandler(handler);
        homeworkApi.setHandler(handler);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

             @Override
             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // position indexes departments directly, so departments must already be loaded
                // when a class is picked; the chosen department's subject list then replaces
                // subjects.
                R_Department department = departments.get(position);
                if (department != null) {
                    subjects = department.getR_Subject();
                    departmentId = department.getId();
                    // During a restore the subject spinner is filled by the 65569 case, so it is
                    // skipped here.
                    if (!restoringSelection) {
                        fillSubjects(true);
                    }
                }

                 }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

             }
        });
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                 try {
                     // An empty list is skipped; an index past the end, or a null subjects list,
                     // throws an exception that the catch prints, and in every such case subjectId
                     // and homeworkTitle keep their previous values.
                     if (subjects.size() > 0) {
                         R_Subject subject = subjects.get(position);
                         if (subject != null) {
                             subjectId = subject.getId();
                             // The title is the subject name followed by a fixed suffix, so a
                             // subject named Math gives "Math作业".
                             homeworkTitle = subject.getName() + "作业";
                         }

                     }
                 } catch (Exception e) {
                     e.printStackTrace();
                 }

                 }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

             }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order (class, subject, content), and the first failure shows
                // its toast and stops the send.
                if (departmentId == -1) {
                    thisActivity.showResultToast(false, getResources().getString(R.string.select_class));
                    return;
                }
                if (subjectId == -1) {
                    thisActivity.showResultToast(false, getResources().getString(R.string.select_subject));
                    return;
                }
                String content = contentEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    thisActivity.showResultToast(false, "作业内容不能为空");
                    return;
                }
                // This local shadows the field homework, so a homework passed in is not touched; a
                // fresh entity is built from the chosen ids, the text and the title.
                Hw_Homework homework = new Hw_Homework();
                homework.setR_DepartmentId(departmentId);
                homework.setR_SubjectId(subjectId);
                homework.setContext(content);
                homework.setTitle(homeworkTitle);

                Map<String, Object> map = new HashMap<>();
                map.put("entity", homework);
                // The entity is sent under the key "entity" with code 275, and the submitting text
                // is set only after execute has been called.
                homeworkApi.execute(275, map, true);
                self.onSetTag("数据提交中...");
                }
            });
    }


}
