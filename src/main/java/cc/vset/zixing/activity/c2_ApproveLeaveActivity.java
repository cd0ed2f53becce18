/*
 * Shows one leave request, passed in the launching intent, and sends the approver's decision on
 * it. initViews reads the Sleave and fills the labels. bindListeners wires the agree and disagree
 * buttons, which both submit one shared map holding the leave id and the current remark. loadData
 * installs the handler that turns the client's replies into toasts. bindListeners and loadData use
 * leave, remarkEdit and apiClient, so initViews has to have run before them.
 */
package cc.vset.zixing.activity;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.business.LeaveHandler;
import cc.vset.zixing.common.DateUtil;
import cc.vset.zixing.entity.Sleave;

import java.util.HashMap;
import java.util.Map;

public class c2_ApproveLeaveActivity extends a1_Parent {
    private LinearLayout templateView;
    private TextView classNameView;
    private TextView approverView;
    private TextView dateView;
    private TextView timeView;
    private TextView reasonView;
    private ImageButton agreeButton;
    private ImageButton disAgreeButton;
    private EditText remarkEdit;
    /**
     * Obtained in initViews; loadData sets its handler on this same instance that both buttons
     * call execute on.
     */
    LeaveHandler apiClient;
    private Sleave leave;


    @Override
    protected void initViews() {
        super.initViews();
        // The caller must put a Sleave under the key "leave"; if it is missing, leave is null and
        // the setText calls below throw a NullPointerException.
        leave = (Sleave) getIntent().getSerializableExtra("leave");
        templateView = (LinearLayout) LayoutInflater.from(self).inflate(R.layout.c2_template_approve_leave, null);
        bodyContent.addView(templateView);
        classNameView = (TextView) templateView.findViewById(R.id.template_approve_leave_className);
        approverView = (TextView) templateView.findViewById(R.id.template_approve_leave_approver);
        dateView = (TextView) templateView.findViewById(R.id.template_approve_leave_date);
        timeView = (TextView) templateView.findViewById(R.id.template_approve_leave_time);
        reasonView = (TextView) templateView.findViewById(R.id.template_approve_leave_reason);
        agreeButton = (ImageButton) templateView.findViewById(R.id.template_approve_leave_agree);
        disAgreeButton = (ImageButton) templateView.findViewById(R.id.template_approve_leave_disAgree);
        remarkEdit = (EditText) templateView.findViewById(R.id.template_approve_leave_remark);
        classNameView.setText(leave.getDeptName());
        approverView.setText(leave.getStuName());

        headerTitle.setText(getResources().getString(R.string.leave_detail));

        // The label is followed directly by the formatted update date, with no separator added
        // here.
        dateView.setText(getResources().getString(R.string.application_date)+DateUtil.format("yyyy-MM-dd HH:mm:ss", leave.getUpdateDate()));
        // Builds one line from the leave-time label, the start, the "to" string and the end, with
        // both times in the same pattern as the application date.
        String timeStr = getResources().getString(R.string.leave_time)+
                DateUtil.format("yyyy-MM-dd HH:mm:ss", leave.getStartTime()) + getResources().getString(R.string.to) +
                DateUtil.format("yyyy-MM-dd HH:mm:ss", leave.getEndTime());
        timeView.setText(timeStr);
        reasonView.setText(getResources().getString(R.string.leave_reason) + leave.getReason());
        apiClient = LeaveHandler.getInstance(thisActivity);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // One map is shared by both buttons for as long as the listeners live; SleaveId is fixed
        // at bind time, while the remark read here is only the text present at bind time and is
        // replaced on every click.
        final Map<String, Object> map = new HashMap<>();
        map.put("SleaveId", leave.getId());
        map.put("remark", remarkEdit.getText().toString());
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reading the remark on each click is what sends the typed text; without it the
                // map would keep the bind-time value.
                map.put("remark", remarkEdit.getText().toString());
                apiClient.execute(265, map, true);
                onSetTag("数据提交中...");
            }
        });
        disAgreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put("remark", remarkEdit.getText().toString());
                // Same map and remark handling as the agree button; only the request code differs,
                // 272 instead of 265.
                apiClient.execute(272, map, true);
                onSetTag("数据提交中...");
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A no-argument Handler is bound to the looper of the thread running loadData, so replies
        // for both decisions are handled on that thread.
        apiClient.setHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // onRefresh runs before the reply is inspected, so it happens for every message
                // code, including ones the switch ignores.
                onRefresh();
                // Every message must carry a HashMap, because the cast comes before the switch; a
                // null "msg" shows the default failure text.
                HashMap<String, Object> response = (HashMap<String, Object>) msg.obj;
                // A reply without a "msg" entry leaves result null, and that null is what the
                // toast receives.
                String result = (String) response.get("msg");
                // The reply map is the request map holding itself; the self-reference is dropped so the
                // map can be sent again on the next click.
                response.remove("MESSAGE_DATA");
                switch (msg.what) {
                    // All four result codes show the server's message; the failure code 4240
                    // uses the failure-style toast.
                    case 4240:
                        showResultToast(false, result);
                        break;
                    case 4241:
                        showResultToast(true, result);
                        break;
                    case 4352:
                        showResultToast(true, result);
                        break;
                    case 4353:
                        showResultToast(true, result);
                        break;
                    // Any other code gets only the onRefresh call above.
                    default:
                        break;
                }
            }
        });
    }
}
