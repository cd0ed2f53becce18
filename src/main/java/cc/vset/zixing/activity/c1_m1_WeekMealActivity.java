/*
 * Lists weekly meal entries and shows one in a dialog when it is tapped. onCreate issues request 3
 * through WeekMealHandler. The Handler set in loadData turns each returned WeekMeal into a map
 * holding its title, HTML-rendered content and formatted update date. It appends each map to
 * mealList and binds the list through a SimpleAdapter. The click listener reads the same mealList
 * by position, so list rows and map entries share indices.
 */
package cc.vset.zixing.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.business.WeekMealHandler;
import cc.vset.zixing.common.DateUtil;
import cc.vset.zixing.entity.WeekMeal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c1_m1_WeekMealActivity extends a1_Parent {
	
	/**
	 * fromKeys and toIds pair up by position: "week" goes to the week view, "date" to the date
	 * view and "content" to the content view. Both arrays must keep the same order and length.
	 */
	String[] fromKeys = { "week", "date", "content" };

	int[] toIds = { R.id.weekmeel_listview_item_week, R.id.weekmeel_listview_item_date, R.id.weekmeel_listview_item_content };
	
	ListView listView;

	/**
	 * Backs both the adapter and the click listener; it is created once in initViews.
	 */
	List<Map<String, Object>> mealList;
	
	private LinearLayout contentLayout;
	private LayoutInflater inflater;

	private WeekMealHandler dataService;


	@Override
	protected void onCreate(Bundle arg0) {
		// dataService is assigned only in initViews, so the request below depends on
		// super.onCreate having already run initViews.
		super.onCreate(arg0);
		// 3: load the week meals
		dataService.execute(3, new HashMap<String, Object>(), true);
		thisActivity.onSetTag(null);
		
		headerTitle.setText("每周餐点");
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		inflater = LayoutInflater.from(this);
		contentLayout = (LinearLayout) inflater.inflate(
				R.layout.c1_m1_template_week_meal, null);
		bodyContent.addView(contentLayout);
		
		listView = (ListView) contentLayout.findViewById(R.id.template_weekmeal_listview);
		mealList = new ArrayList<Map<String, Object>>();
		
		dataService = WeekMealHandler.getInstance(this);
	}
	
	@Override
	protected void bindListeners() {
		super.bindListeners();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				
				// arg2 is the row position, and it equals the index in mealList because the
				// adapter is built from that same list.
				Map<String,Object> itemMap = mealList.get(arg2);
				// content was stored as the Spanned returned by Html.fromHtml, so the dialog shows
				// formatted text rather than raw markup.
				Spanned weekContent = (Spanned) itemMap.get("content");
				String weekTitle = (String) itemMap.get("week");
				final Dialog dialog = new Dialog(thisActivity, R.style.myWeekMealDialogTheme);
				
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.c1_m1_week_dinner_dialog);
		        dialog.setCancelable(true);
		        // Back or a touch outside the dialog dismisses it, so no close button is needed.
		        dialog.setCanceledOnTouchOutside(true);
		        
		        TextView title = (TextView) dialog.findViewById(R.id.week_dinner_dialog_title);
		        TextView content = (TextView) dialog.findViewById(R.id.week_dinner_dialog_content);
		        
		        title.setText(weekTitle);
		        content.setText(weekContent);
		        
		        dialog.show();
				
			}
		});
	}
	
	@Override
	protected void loadData() {
		dataService.setHandler(new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 48: // load failed
					thisActivity.onRefresh();
					thisActivity.showResultToast(false, (String) null);
					break;
				case 49: // load succeeded
					thisActivity.onRefresh();
					thisActivity.showResultToast(true, (String) null);
					
					// The cast assumes msg.obj is a List of WeekMeal, and each entry becomes one
					// row map.
					List<WeekMeal> meals = (List<WeekMeal>) msg.obj;
					for (WeekMeal weekMeal : meals) {
						// ItemData
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("week", weekMeal.getTitle());
						map.put("content", Html.fromHtml(weekMeal.getContext()));
						// The pattern gives a two-digit month followed by 月 and a two-digit day
						// followed by 日.
						map.put("date", DateUtil.format("MM月dd日", weekMeal.getUpdateDate()));
						mealList.add(map);
					}
					// After the loop, a new SimpleAdapter is set over the whole list.
					listView.setAdapter(new SimpleAdapter(c1_m1_WeekMealActivity.this, mealList, R.layout.c1_m1_weekmeel_listview_item, fromKeys, toIds));
					break;
	
				default:
					break;
				}
			}
		});
	}
}
