/*
 * onCreate chooses the request by the role set at login. initViews obtains the CurriculumBusiness
 * instance. loadData installs the handler that turns the reply, a list of rows of Curriculum
 * entries, into numbered text lines for a plain ListView. The execute calls rely on super.onCreate
 * having already run initViews, so curriculumBusiness is set.
 */
package cc.vset.zixing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cc.vset.zixing.R;
import cc.vset.zixing.business.CurriculumBusiness;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.entity.Curriculum;
import cc.vset.zixing.entity.pg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程表: the student's timetable (CurriculumBusiness 21) or the teacher's (273); each row of the
 * reply is one line of the table.
 */
public class c1_CurriculumTableActivity extends a1_Parent {

	private LinearLayout templateView;
	private ListView curriculumListView;
	private CurriculumBusiness curriculumBusiness;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Map<String, Object> params = new HashMap<String, Object>();
		if (VellezaConfig.USER_ROLE == VellezaConfig.ROLE_TEACHER) {
			// Teachers send an empty map; only the student request carries paging.
			curriculumBusiness.execute(273, params, true);
		} else {
			pg pg = new pg();
			pg.setPageIndex(1);
			// Page 1 with 100 entries, so entries past the hundredth are not requested.
			pg.setPageSize(100);
			params.put("pg", pg);
			curriculumBusiness.execute(21, params, true);
		}
		onSetTag(null);
	}

	@Override
	protected void initViews() {
		super.initViews();
		templateView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.c1_template_curriculum, null);
		bodyContent.addView(templateView);
		curriculumListView = (ListView) templateView.findViewById(R.id.template_curriculum_listview);
		headerTitle.setText(R.string.my_curriculum_table);
		curriculumBusiness = CurriculumBusiness.getInstance(thisActivity);
	}

	@Override
	protected void loadData() {
		super.loadData();
		curriculumBusiness.setHandler(new Handler() {
			@SuppressWarnings("unchecked")
			@Override
			public void handleMessage(Message msg) {
				onRefresh();
				switch (msg.what) {
				// Both success codes share one rendering path.
				case 337:
				case 4369:
					List<String> lines = new ArrayList<String>();
					List<List<Curriculum>> table = (List<List<Curriculum>>) msg.obj;
					for (int i = 0; i < table.size(); i++) {
						// Example: rows [Math, Art] and [Music] become "1.  Math  Art" and "2.
						// Music".
						StringBuilder line = new StringBuilder((i + 1) + ".");
						for (Curriculum curriculum : table.get(i)) {
							line.append("  ").append(curriculum.getName());
						}
						lines.add(line.toString());
					}
					// An empty table switches the body background and still installs an empty
					// adapter, which clears any earlier lines.
					if (lines.size() == 0) applyBodyBackground(false);
					curriculumListView.setAdapter(new ArrayAdapter<String>(thisActivity,
							android.R.layout.simple_list_item_1, lines));
					break;
				default:
					showResultToast(false, "没有加载到课程表!");
					break;
				}
			}
		});
	}
}
