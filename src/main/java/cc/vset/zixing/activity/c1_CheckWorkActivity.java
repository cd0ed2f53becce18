/*
 * onCreate shows the loading state and runs the SearchSHX002COW API through netClient. The
 * response converts the returned record into local state data and shows its context text in
 * summaryView. Separately, loadData points the AttendanceAdapter at a start date seven days back
 * and expands every day group. The response writes to summaryView, so it relies on initViews
 * having run before the reply arrives.
 */
package cc.vset.zixing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.entity.ReturnValue;
import cc.vset.zixing.R;
import cc.vset.zixing.adapter.AttendanceAdapter;
import cc.vset.zixing.common.JSONHelper;
import cc.vset.zixing.common.MyApi;
import cc.vset.zixing.entity.SHX002COWResult;
import cc.vset.zixing.entity.SHX002COWResult.SHX002COW;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 出勤记录: the latest attendance record from the server (SearchSHX002COW) above the pushed
 * attendance messages of the last week, grouped by day (AttendanceAdapter).
 */
public class c1_CheckWorkActivity extends a1_Parent {

	private LinearLayout templateView;
	private TextView summaryView;
	private ExpandableListView recordListView;
	private AttendanceAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onSetTag(null);
		netClient.execute(MyApi.getDOI(MyApi.searchSHX002COWApiId), new ApiAction() {
			@Override
			public Object request(DOG.DOI doi) {
				Map<String, Object> params = new HashMap<String, Object>();
				// The lookup is keyed by the logged-in user's serial number, and the reply is
				// parsed as SHX002COWResult.
				params.put("Serialnumber", ((R_Users) getValue("user")).getSerialnumber());
				return netHelper.invokeWithMap(doi.getO(), params, SHX002COWResult.class, appContext);
			}

			@Override
			public void response(ReturnValue rv) {
				onRefresh();
				SHX002COWResult result = (SHX002COWResult) rv.result;
				// When isSuccess is false the record check is skipped. A success without a record
				// also falls through to the no-record toast.
				if (rv.isSuccess && result.getSHX002COW() != null) {
					JSONObject data = SHX002COW.getLocalStateData(
							JSONHelper.toJson(result.getSHX002COW()), result.getSHX002COW().getTime());
					// A null state object leaves the summary blank instead of showing earlier
					// text.
					summaryView.setText(data == null ? "" : data.optString("context"));
				} else {
					showResultToast(false, "没有出勤记录!");
				}
			}
		});
	}

	@Override
	protected void initViews() {
		super.initViews();
		templateView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.c1_template_checkwork, null);
		bodyContent.addView(templateView);
		summaryView = (TextView) templateView.findViewById(R.id.template_checkwork_summary);
		recordListView = (ExpandableListView) templateView.findViewById(R.id.template_checkwork_listview);
		headerTitle.setText(R.string.attendance_record);
		adapter = new AttendanceAdapter(thisActivity);
		recordListView.setAdapter(adapter);
	}

	@Override
	protected void loadData() {
		super.loadData();
		Calendar from = Calendar.getInstance();
		// Example: opened on the 10th at 09:00, the adapter gets the 3rd at 09:00 as its start.
		from.add(Calendar.DAY_OF_YEAR, -7);
		adapter.setDate(from.getTime());
		adapter.notifyDataSetChanged();
		// The group count is read after notifyDataSetChanged, so every day group of the new range
		// gets expanded.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			recordListView.expandGroup(i);
		}
	}
}
