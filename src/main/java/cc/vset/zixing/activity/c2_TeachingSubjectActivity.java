/*
 * Shows the subjects the logged-in teacher teaches, one row per subject. onCreate sends request
 * 274 with the teacher's id through SubjectHandler, which is created in initViews. The handler
 * attached in loadData shows a failure toast for 4384, or for 4385 builds one label per R_Subject
 * and binds the labels to the list.
 */
package cc.vset.zixing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cc.vset.zixing.R;
import cc.vset.zixing.business.SubjectHandler;
import cc.vset.zixing.entity.R_Subject;
import cc.velleza.core.entity.R_Users;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c2_TeachingSubjectActivity extends a1_Parent {
    private LinearLayout rootView;

    private R_Users currentUser;
    private SubjectHandler subjectManager;
    ListView subjectList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, Object> subjectparams = new HashMap<String, Object>();
        // Must be non-null, because its id is the only request parameter.
        currentUser = (R_Users) getValue("user");
        subjectparams.put("TeacherId", currentUser.getId());
        // subjectManager is assigned in initViews, so this relies on super.onCreate having called
        // it first.
        subjectManager.execute(274, subjectparams, true);
        onSetTag(null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rootView = (LinearLayout) LayoutInflater.from(thisActivity).inflate(
                R.layout.c2_template_teaching_subject, null);
        bodyContent.addView(rootView);

        subjectList = (ListView) rootView.findViewById(R.id.template_teaching_subject_listview);

        headerTitle.setText(getResources().getString(R.string.teach_subject));

        subjectManager = SubjectHandler.getInstance(thisActivity);
    }

    @Override
    protected void loadData() {
        super.loadData();
        subjectManager.setHandler(new Handler() {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                // Every reply ends the loading state before its code is checked.
                onRefresh();
                switch (msg.what) {
                    case 4384:
                        showResultToast(false, "没有加载到相关数据！");
                        break;
                    case 4385:
                        showResultToast(true, null);
                        List<R_Subject> subjects;
                        subjects = (List<R_Subject>) msg.obj;
                        List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
                        for (R_Subject subject : subjects) {
                            Map<String, Object> showitem = new HashMap<String, Object>();
                            // The label is the subject name followed by its department in
                            // brackets; for example, Math and Class 3 give "Math(Class 3)".
                            showitem.put("subjectName", subject.getName() + "(" + subject.DepName + ")");
                            listItems.add(showitem);
                        }
                        // An empty reply still binds an empty adapter, after the body background
                        // is switched.
                        if (listItems.size() == 0) applyBodyBackground(false);
                        SimpleAdapter adapter = new SimpleAdapter(thisActivity, listItems, R.layout.c2_teaching_subject_listview_item, new String[]{"subjectName"}, new int[]{R.id.teaching_subject_item_subjectName});
                        subjectList.setAdapter(adapter);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
