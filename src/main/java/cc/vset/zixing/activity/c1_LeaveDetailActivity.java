/*
 * Shows one leave request read-only: its status text, its start and end times to the second, its
 * reason and the remark stored on it.
 */
package cc.vset.zixing.activity;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.common.DateUtil;
import cc.vset.zixing.entity.Sleave;

public class c1_LeaveDetailActivity extends a1_Parent {

	private LinearLayout templateView;// 模板布局
	private TextView statusView,timeView,reasonView,teacherRemarkView;
	
	@Override
	protected void initViews() {
		
		super.initViews();
		templateView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.c1_template_leavedetail, null);
		bodyContent.addView(templateView);
		statusView=(TextView)templateView.findViewById(R.id.template_leavedetail_status);
		timeView=(TextView)templateView.findViewById(R.id.template_leavedetail_time);
		reasonView=(TextView)templateView.findViewById(R.id.template_leavedetail_reason);
		teacherRemarkView=(TextView)templateView.findViewById(R.id.template_leavedetail_teacherRemark);
		headerTitle.setText("请假详情");
		
		// The Sleave arrives as a serializable extra under "Sleave", which the list screen's item
		// click puts there.
		Sleave sleave=(Sleave)getIntent().getSerializableExtra("Sleave");
		statusView.setText(sleave.getStateText());
		timeView.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", sleave.getStartTime())+"至"+DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", sleave.getEndTime()));
		reasonView.setText(sleave.getReason());
		teacherRemarkView.setText(sleave.getRemark());
		
	}

}
