/*
 * Shows a keyword search screen. It has a list of past keywords, read from the
 * "amap_search_history" preferences, and an auto-complete field with a text watcher. When the
 * search button is pressed with a non-empty keyword, the keyword is appended to the stored
 * comma-joined history. It is then returned to the caller as extra "key" with result code 1, and
 * the screen finishes. bindViews must run before loadHistory, because loadHistory sets the adapter
 * on listView.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import cc.velleza.core.util.ResourceUtil;

import java.util.ArrayList;

/**
 * 高德地图poi input tips搜索界面。
 * 
 */
public class ActivityAMapSearchInput extends BaseActivity {
	
	ListView listView;
	
	AutoCompleteTextView searchInput;
	
	//搜索历史	
	ArrayList<String> history=new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(ActivityAMapSearchInput.this, "activity_amap_search_input"));
		registerActivity();
		bindViews();
		loadHistory();
	}
	
	
	/**
	 * 加载历史
	 * 
	 *
	 */
	private void loadHistory(){
		
		SharedPreferences storge=getSharedPreferences("amap_search_history", Context.MODE_PRIVATE); 
		String historyStr=storge.getString("history", null);
		if(!TextUtils.isEmpty(historyStr)){
			
			// After the first save the stored text starts with a comma, for example ",a,b".
			// Splitting that gives "", "a" and "b", and the empty check below keeps only "a" and
			// "b".
			String[] histories=historyStr.split(",");
			
			for(String history: histories){
				
				if(!TextUtils.isEmpty(history)){
					
					this.history.add(history);
				}
			}
		}
		
		// The adapter wraps the history list, so rows appear in stored order, oldest first.
		ArrayAdapter<String> adapter= new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, history);
		listView.setAdapter(adapter);
		
	}
	
	
	
	
	/**
	 * 绑定控件
	 * 
	 *
	 */
	private void bindViews()
	{
		listView=(ListView)findViewById(ResourceUtil.getViewId(ActivityAMapSearchInput.this, "lv_history"));
		
		
		listView.setOnItemClickListener(new SearchItemClickListener(ActivityAMapSearchInput.this));
				
		searchInput=(AutoCompleteTextView)findViewById(ResourceUtil.getViewId(ActivityAMapSearchInput.this, "et_find"));
		
		searchInput.addTextChangedListener(new InputTipsWatcher(ActivityAMapSearchInput.this));

	}
	
	
	/**
	 * 搜索按钮事件
	 * 
	 * @param view
	 */
	public void btn_search_find(View view) {
		
		String key=searchInput.getText().toString();
		
		if(!TextUtils.isEmpty(key)){
			
			//写入历史
			
			SharedPreferences storge=getSharedPreferences("amap_search_history", Context.MODE_PRIVATE);
			
			// A repeated keyword is stored again, and a keyword that contains a comma loads back
			// as several entries.
			SharedPreferences.Editor editor= storge.edit();
			// This key is appended to the previous string.
			editor.putString("history", storge.getString("history", "") + "," + key);
			// commit writes the history synchronously, before the keyword is returned and the
			// screen closes.
			editor.commit();
		
			
			//返回关键字
			returnKeyword(key);
		}

		
	}
	
	
	/**
	 * 返回关键字
	 * @param keyword
	 *
	 */
	void returnKeyword(String keyword)
	{
		Intent intent=new Intent();
		intent.putExtra("key", keyword);
		setResult(1, intent);
		
		finish();
	}

}
