/*
 * Feeds an expandable list from two parallel lists: groups[i] is the header text of group i and
 * children[i] holds that group's records. Headers and rows use the platform one-line layouts, and
 * each row joins a record's mileage, duration and fuel values into a single string.
 */
package cc.velleza.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cc.velleza.core.entity.DriverRecord;

import java.util.ArrayList;

/**
 * 驾驶记录：组为时间段标题，子项为每条记录的里程、时长、油耗。
 */
public class DriverRecordAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final ArrayList<String> groups;
	/**
	 * Needs an entry for every group position, since getChildrenCount and getChild index it by the
	 * group position.
	 */
	private final ArrayList<ArrayList<DriverRecord>> children;

	public DriverRecordAdapter(Context context, ArrayList<String> groups, ArrayList<ArrayList<DriverRecord>> children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
	}

	public int getGroupCount() {
		return groups.size();
	}

	public int getChildrenCount(int groupPosition) {
		return children.get(groupPosition).size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	/**
	 * Ids are just positions, so they change when the lists change, which is why hasStableIds
	 * returns false.
	 */
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Every record row is selectable, so child click listeners receive taps.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/** 两个系统布局的根视图就是 TextView */
	private TextView text(View convertView, ViewGroup parent, int layout) {
		// Inflates only when no view is offered for reuse; false leaves attaching the view to the
		// list.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		return (TextView) convertView;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView view = text(convertView, parent, android.R.layout.simple_expandable_list_item_1);
		view.setText(groups.get(groupPosition));
		return view;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		TextView view = text(convertView, parent, android.R.layout.simple_list_item_1);
		DriverRecord r = children.get(groupPosition).get(childPosition);
		// The getter values are joined as returned; a null object value shows as the text null.
		view.setText("里程:" + r.getC_AllMill() + "  时长:" + r.getC_AllTime() + "  油耗:" + r.getC_AOil());
		return view;
	}
}
