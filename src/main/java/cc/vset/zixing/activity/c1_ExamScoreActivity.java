/*
 * Shows a read-only list of subject scores, handed over by the launching screen in the scores
 * extra, with the first score's subject name as the title. Each SR_Score becomes a row map of
 * subject and score for a SimpleAdapter, and both pull-to-refresh and load-more are turned off.
 */
package cc.vset.zixing.activity;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import cc.vset.zixing.R;
import cc.vset.zixing.entity.SR_Score;
import cc.velleza.core.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成绩列表页
 * 
 */
public class c1_ExamScoreActivity extends a1_Parent implements XListView.IXListViewListener {

	private LinearLayout container;
	// list
	private List<Map<String, Object>> data;
	private String[] from = new String[] { "subject", "score" };
	private int[] to = new int[] { R.id.exam_score_item_subject,
			R.id.exam_score_item_score };
	private List<SR_Score> scores;
	private XListView listView;
	
	// 构造器
	public c1_ExamScoreActivity() {
		// Created in the constructor so that data is never null when initViews fills it.
		data = new ArrayList<Map<String, Object>>();
	}

	@Override
	protected void initViews() {
		super.initViews();
		
		container = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.c1_template_exam_score, null);
		bodyContent.addView(container);
		listView = (XListView) container.findViewById(R.id.template_exam_score_listview);
		
		// The extra may be absent and leave scores null; the list then stays empty and the empty
		// background is applied.
		scores = (List<SR_Score>) getIntent()
				.getSerializableExtra("scores");
		if(scores!=null&&scores.size()!=0)
			headerTitle.setText(scores.get(0).getR_SubjectName());
		if (scores != null) {
			for (SR_Score score : scores) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put(from[0], score.getR_SubjectName());
				map.put(from[1], score.getScore());
				data.add(map);
			}
		}

		if(data.size() == 0)
			applyBodyBackground(false);
		else
			applyBodyBackground(true);
		
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		SimpleAdapter adapter = new SimpleAdapter(this, data,
				R.layout.c1_template_exam_score_item, from, to);

		listView.setAdapter(adapter);
	}

	/**
	 * Does nothing, because pull-to-refresh is turned off in initViews.
	 */
	public void onPullRefresh() {

	}

	/**
	 * Does nothing, because pull-up loading is turned off.
	 */
	@Override
	public void onLoadMore() {

	}
}
