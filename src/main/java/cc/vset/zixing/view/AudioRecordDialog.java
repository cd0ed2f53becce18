package cc.vset.zixing.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.client.ApiClient;
import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.entity.ReturnValue;
import cc.vset.zixing.activity.BaseActivity;
import cc.vset.zixing.common.DBManager;
import cc.vset.zixing.common.DataBaseHelper;
import cc.vset.zixing.common.DateUtil;
import cc.vset.zixing.common.MyApi;
import cc.vset.zixing.common.NetHelper;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.entity.MG_UserMsgM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手表录音窗口: "开始录音"让手表录一段环境声(SHX520StartRecord); 列表是已推送来的录音消息
 * (Desc为[SHX520_434B_Voice], Context为文件名), 点击后从SHX520Dow.ashx下载播放.
 */
public class AudioRecordDialog extends PopupWindow {

	private final BaseActivity activity;
	private final ArrayAdapter<String> adapter;
	private final List<MG_UserMsgM> records = new ArrayList<MG_UserMsgM>();
	private MediaPlayer player;

	public AudioRecordDialog(BaseActivity activity, int width, int height) {
		// A focusable popup whose content is a vertical LinearLayout built in code.
		super(new LinearLayout(activity), width, height, true);
		this.activity = activity;
		LinearLayout layout = (LinearLayout) getContentView();
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		TextView title = new TextView(activity);
		title.setText("手表录音");
		layout.addView(title);
		Button record = new Button(activity);
		record.setText("开始录音");
		layout.addView(record);
		ListView list = new ListView(activity);
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
		list.setAdapter(adapter);
		layout.addView(list);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setOutsideTouchable(true);

		record.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startRecord();
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// records and adapter rows are filled in the same order, so position indexes both;
				// Context holds the file name.
				play(records.get(position).getContext());
			}
		});
	}

	private R_Users user() {
		// Requires a user stored under "user"; callers dereference the result.
		return (R_Users) activity.getValue("user");
	}

	private void startRecord() {
		// Only asks the watch to start; the recording arrives later as a pushed message and is
		// listed the next time the dialog opens.
		ApiClient.getInstance(activity).execute(MyApi.getDOI(MyApi.startRecordApiId), new ApiAction<String>() {
			@Override
			public String request(DOG.DOI doi) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("Serialnumber", user().getSerialnumber());
				return NetHelper.getInstance().invokeWithMap(doi.getO(), map, String.class, activity);
			}

			@Override
			public void response(ReturnValue returnValue) {
				Toast.makeText(activity, returnValue.isSuccess ? "已通知手表录音: " + returnValue.result : "录音请求失败",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** 重新读取最近的录音消息 */
	private void loadRecords() {
		// Both lists are cleared together to keep positions aligned.
		records.clear();
		adapter.clear();
		// Only the current user's voice messages, newest first, at most 20.
		records.addAll(new DBManager(activity, DataBaseHelper.databaseName, null, DataBaseHelper.databaseVersion, 1)
				.query2(MG_UserMsgM.class, false, null, "XSK_Desc=? and XSK_UserId=?",
						new String[] { "[SHX520_434B_Voice]", String.valueOf(user().getId()) }, null, null,
						"XSK_CreateTime desc", "20"));
		for (MG_UserMsgM m : records)
			adapter.add(DateUtil.format("yyyy-MM-dd HH:mm:ss", m.getCreateTime()));
	}

	private void play(String fileName) {
		// Releases the previous player so a second tap stops the earlier clip instead of playing
		// both.
		if (player != null)
			player.release();
		player = new MediaPlayer();
		try {
			player.setDataSource(VellezaConfig.RECORED_URL_BEFORE + fileName);
			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			// Prepares without blocking the UI thread; playback starts in onPrepared.
			player.prepareAsync();
		} catch (IOException e) {
			Toast.makeText(activity, "播放失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// Reloaded on every show so recordings pushed while the dialog was hidden appear.
		loadRecords();
		super.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void dismiss() {
		// Frees the player whenever the popup closes, including on an outside touch.
		if (player != null) {
			player.release();
			player = null;
		}
		super.dismiss();
	}
}
