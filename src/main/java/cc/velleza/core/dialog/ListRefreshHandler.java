/*
 * Rebuilds the device list from the dialog's deviceSet for any incoming message, whatever its
 * code. It reattaches the pull and item listeners, sets the empty view, enables load-more and
 * installs a new adapter over the fetched rows. While deviceSet is null, nothing changes.
 */
package cc.velleza.core.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cc.velleza.core.adapter.DeviceListAdapter;
import cc.velleza.core.util.ResourceUtil;

class ListRefreshHandler extends Handler {
	final DeviceListDialog owner;

	ListRefreshHandler(DeviceListDialog owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.deviceSet != null) {
			owner.listView.setXListViewListener(owner.listViewListener);
			// 修改空的list控件显示图标
			View view = owner.findViewById(ResourceUtil.getId(
					owner.context, "empty"));
			owner.listView.setEmptyView(view);
			// 设置item事件
			owner.listView.setOnItemClickListener(owner.itemClickListener);
			// 开启拉动加载
			owner.listView.setPullLoadEnable(true);
			owner.adapter = new DeviceListAdapter(owner.getContext());
			owner.adapter.setDevices(owner.deviceSet.getRows());
			owner.listView.setAdapter(owner.adapter);
		}
	}
}
