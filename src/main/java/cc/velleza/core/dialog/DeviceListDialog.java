/*
 * Dialog that lists the user's devices in a pull-to-refresh XListView and stores the tapped one as
 * the current device. onCreate shows initialSet straight away. Pull-down and pull-up go through
 * ListViewListener, which after a delay runs RefreshRunnable or LoadMoreRunnable to fetch
 * GetDeviceList again and replace the rows. The fields are package-private because those helper
 * classes share them as state: deviceSet holds the latest reply, pageNo counts the pages loaded,
 * and handler runs the delayed work.
 */
package cc.velleza.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import cc.velleza.core.adapter.DeviceListAdapter;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.DeviceSelectCallback;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.XListView;

import java.util.Date;

/**
 * 用户设备列表对话框。
 *
 */
public class DeviceListDialog extends Dialog {

	Context context;
	/**
	 * Sent unchanged as the page index; the list grows through pageSize times pageNo, not by
	 * moving the index.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	int pageNo = 1;
	DeviceSearchOpt searchOpt;
	MobileDevicAndLocationSet deviceSet;
	MobileDevicAndLocationSet initialSet;
	XListView listView;
	DeviceListAdapter adapter;
	/**
	 * May be null; ItemClickListener then only stores the device and closes.
	 */
	DeviceSelectCallback selectCallback = null;

	/**
	 * @param context 上下文
	 * @param theme 对话框的主题
	 * @param selectCallback 返回选中的设备的回调
	 * @param initialSet 设备和定位信息集合
	 */
    public DeviceListDialog(Context context, int theme,
    		DeviceSelectCallback selectCallback,MobileDevicAndLocationSet initialSet) {
	  super(context, theme);
	  this.context = context;
	  this.selectCallback = selectCallback;
	  this.initialSet=initialSet;
	}

	
    @Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( ResourceUtil.getLayoutId(context, "layout_xlistview") );
		initViews();
		fillAdapter();
		// ListViewListener posts onto this handler, so pulls only work once onCreate has run.
		handler = new Handler();
	}
    
    private void fillAdapter() {
    	// With no initial set no adapter is made here, and the list shows its empty view.
    	if( initialSet != null ) {
    		adapter = new DeviceListAdapter( getContext() );
    		adapter.setDevices( initialSet.getRows() );
    		listView.setAdapter( adapter );
    	}
	}

	private void initViews() {
    	
    	listView = (XListView) findViewById( ResourceUtil.getId(context, "xlist"));
		listView.setXListViewListener( listViewListener );
		
		View view = findViewById(ResourceUtil.getId(context, "empty"));
		listView.setEmptyView( view );
		
		// setting item listener
		listView.setOnItemClickListener( itemClickListener );
		
		//set pulldown load enabled
		listView.setPullLoadEnable(true);
    	
	}
    
    Handler handler;
    Handler refreshHandler = new ListRefreshHandler( this );
    XListView.IXListViewListener listViewListener = new ListViewListener(this);
    
    AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
        
    Runnable loadRunnable = new InitialLoadRunnable( this );
    

	
	/**
	 * Stops both the refresh and the load-more indicators, so either path can call it, and stamps
	 * the header with the current local time.
	 */
	final void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// set refresh time
		listView.setRefreshTime("刷新时间" + new Date().toLocaleString() );
	}
}
