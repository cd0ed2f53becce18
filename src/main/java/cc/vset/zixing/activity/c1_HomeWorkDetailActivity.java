/*
 * Inflates a detail template into the parent's body area and fills its title, time and content
 * from the Serializable extra.
 */
package cc.vset.zixing.activity;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.common.DateUtil;
import cc.vset.zixing.entity.Hw_Homework;

/**
 * 作业详情: shows the "homework" extra put there by the homework list.
 */
public class c1_HomeWorkDetailActivity extends a1_Parent {

	private LinearLayout templateView;// 模板布局
	private TextView titleView, timeView, contentView;

	@Override
	protected void initViews() {
		// super.initViews() comes first; bodyContent and headerTitle come from the parent class
		// and are used after it.
		super.initViews();
		templateView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.c1_template_homeworkdetail, null);
		bodyContent.addView(templateView);
		titleView = (TextView) templateView.findViewById(R.id.template_homeworkdetail_title);
		timeView = (TextView) templateView.findViewById(R.id.template_homeworkdetail_time);
		contentView = (TextView) templateView.findViewById(R.id.template_homeworkdetail_content);
		headerTitle.setText("作业详情");

		// The "homework" extra must be present and of type Hw_Homework, or the cast or the calls
		// below fail.
		Hw_Homework homework = (Hw_Homework) getIntent().getSerializableExtra("homework");
		titleView.setText(homework.getTitle());
		timeView.setText(DateUtil.format("yyyy-MM-dd HH:mm:ss", homework.getAddDate()));
		contentView.setText(homework.getContext());
	}

}
