package cc.vset.zixing.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.business.PopMessageHandler;
import cc.vset.zixing.common.DBManager;
import cc.vset.zixing.common.DataBaseHelper;
import cc.vset.zixing.common.DateUtil;
import cc.vset.zixing.common.LogUtil;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.NetHelper;
import cc.vset.zixing.common.ScreenUtils;
import cc.vset.zixing.common.StringUtil;
import cc.vset.zixing.entity.MG_UserMsgM;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.entity.SHX002COWResult.SHX002COW;
import cc.vset.zixing.view.ConstomTextView;
import cc.vset.zixing.view.RoundedDrawable;
import cc.vset.zixing.view.RoundedImageView;

import com.image.loader.ImageLoader;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 个人消息
 */
public class PopMessageActivity extends BaseActivity implements
		MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {

	protected LogUtil.AndroidLogger messageLogger = LogUtil.getLogger(this);
	private int loadRetryCount = 0;
	private PopMessageHandler messageManager;
	private Object messageType;
	private String iconUrl;
	private String fromSerialnumber;

	/**
	 * Fetches the peer user by serial number. onUserLoaded retries while the result is null. Each
	 * completed call raises loadRetryCount: calls 1 and 2 retry, call 3 shows a failure message,
	 * and later calls do nothing.
	 */
	class LoadUserInfoTask extends AsyncTask<String, Void, R_Users> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected R_Users doInBackground(String... params) {
			// A Looper is prepared for this worker thread so that invokeWithJson, which is given
			// the activity as context, can use it.
			if (Looper.myLooper() == null) {
				Looper.prepare();
			}
			String serialnumber = params[0];
			R_Users loadedUser = NetHelper.getInstance().invokeWithJson(
					"GetUserBySerialnumber",
					"{\"Serialnumber\":\"" + serialnumber + "\"}",
					R_Users.class, thisActivity);
			return loadedUser;
		}

		@Override
		protected void onPostExecute(R_Users result) {
			onUserLoaded(result);
		}

		protected void onUserLoaded(R_Users result) {
			loadRetryCount++;
			loadedUser = result;
			if (loadRetryCount > 3) {
				return;
			}
			if (loadedUser == null) {
				if (loadRetryCount < 3) {
					new LoadUserInfoTask()
							.execute(new String[] { fromSerialnumber });
				} else {
					showResultToast(false, null);
				}
			} else {
				showResultToast(true, null);
			}
		}
	}

	private List<MG_UserMsgM> messages; // 显示的消息实体
	// 标题栏
	private TextView titleView;
	private ImageView goBackView;
	private ImageButton rightButton;

	// 底部栏
	LinearLayout bottomBar;
	EditText inputText;
	ImageButton soundInputButton;
	ImageButton recordButton;
	ImageButton sendButton;

	// 消息列表
	PullableListView messageListView;
	PopMessageAdapter adapter;
	private PullToRefreshLayout refreshLayout;

	private Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

	String voiceFilePath;
	File voiceFile;
	private String voiceDir;
	private String fromId;
	private R_Users currentUser;
	private ImageLoader imageLoader;
	/** 需要发送的消息 */
	MG_UserMsgM pendingMessage;

	private boolean hasNewMessage = false;

	final String imageMimeType = "image/*";
	List<ConstomTextView> textViews = new ArrayList<ConstomTextView>();

	boolean isRecording = false;

	public static boolean isActivityVisible = false;

	private boolean firstLayout = true;

	Boolean hasRecordPermission = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader(this, imageDir);
		hasRecordPermission = VellezaConfig.getFromConfig(thisActivity,
				"hasGetRecordVoicePermissionAllow", Boolean.class);
		voiceDir = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + getPackageName() + File.separator + "voice"
				+ File.separator;
		initViews();
		bindListeners();
		registerHandler();
		prepareData2();
		// Runs after prepareData2, so fromSerialnumber has already been taken from the intent.
		new LoadUserInfoTask().execute(new String[] { fromSerialnumber });
		messageListView.setStackFromBottom(true);
		messageListView
				.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		adapter = new PopMessageAdapter(this, messages);
		messageListView.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		releaseTextViews();
		stopRecording();
		super.onDestroy();
	}

	/**
	 * Caches child lookups in a SparseArray stored as the container's plain tag. Nothing else may
	 * use setTag(Object) on such a container. Keyed tags set with setTag(int, Object) stay
	 * separate.
	 */
	public static class ViewHolder {
		@SuppressWarnings("unchecked")
		public static <T extends View> T findViewCached(View container, int id) {
			SparseArray<View> viewCache = (SparseArray<View>) container
					.getTag();
			if (viewCache == null) {
				viewCache = new SparseArray<View>();
				container.setTag(viewCache);
			}
			View childView = viewCache.get(id);
			if (childView == null) {
				childView = container.findViewById(id);
				viewCache.put(id, childView);
			}
			return (T) childView;
		}
	}

	public class PopMessageAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<MG_UserMsgM> messages;
		Map<Integer, String> valueByPosition = new HashMap<Integer, String>();
		private Map<String, RoundedDrawable> drawableCache = new HashMap<String, RoundedDrawable>();
		private int selectedPosition = -1;
		private SparseArray<View> viewCache = new SparseArray<View>();

		public PopMessageAdapter(Context ctx, List<MG_UserMsgM> messages) {
			this.context = ctx;
			this.messages = messages;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getItemViewType(int position) {
			return isFromMe(position) ? 1 : 0;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			if (messages == null) {
				return 0;
			} else {
				return messages.size();
			}
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return Long.valueOf(position);
		}

		/**
		 * Rows are cached per position in viewCache, and the convertView passed in by the list is
		 * replaced by that cache entry. A row is inflated again only when its sender side differs
		 * from the cached row. The left or right flag is stored under the template_popmessage key
		 * so it can be compared on the next call.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final MG_UserMsgM message = messages.get(position);
			boolean isMsgFromMe = message.getIIsSender();
			messageLogger.debug("getView()", "position=" + position + " convertView="
					+ convertView);
			convertView = viewCache.get(position);
			RoundedImageView imageView = null;
			if (convertView == null) {
				if (isMsgFromMe) {
					convertView = inflater.inflate(
							R.layout.popmessage_listview_item_right, parent,
							false);
				} else {
					convertView = inflater.inflate(
							R.layout.popmessage_listview_item_left, parent,
							false);
				}
				convertView.setTag(R.layout.template_popmessage, isMsgFromMe);
				viewCache.put(position, convertView);
				imageView = (RoundedImageView) ViewHolder.<View> findViewCached(
						convertView,
						R.id.popmessage_listview_item_uIcon);
				imageView.setTag(false);
			} else {
				// 无法重用
				if (isMsgFromMe != ((Boolean) convertView
						.getTag(R.layout.template_popmessage)).booleanValue()) {
					if (isMsgFromMe) {
						convertView = inflater.inflate(
								R.layout.popmessage_listview_item_right,
								parent, false);
					} else {
						convertView = inflater.inflate(
								R.layout.popmessage_listview_item_left, parent,
								false);
					}
					convertView.setTag(R.layout.template_popmessage,
							isMsgFromMe);
					viewCache.put(position, convertView);
				}
			}
			TextView sendDateText = ViewHolder.<TextView> findViewCached(
					convertView,
					cc.vset.zixing.R.id.popmessage_listview_item_sendDate);
			ConstomTextView messageText = ViewHolder.<ConstomTextView> findViewCached(
					convertView,
					cc.vset.zixing.R.id.popmessage_listview_item_message);
			ImageView warnText = ViewHolder.<ImageView> findViewCached(
					convertView,
					cc.vset.zixing.R.id.popmessage_listview_item_warn);
			// The text view is remembered so that releaseTextViews can stop its playback when the
			// activity is destroyed.
			if (!textViews.contains(messageText)) {
				textViews.add(messageText);
			}
			// ConstomTextView takes a list of maps. The keys used here are message,
			// popmessage_listview_item_warn, needToUpdateData, fromSerialnumber, type (image,
			// voice or text), value, align for voice, and position. Its image loader is passed in
			// through the view's tag.
			ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
			HashMap<String, Object> dataItem = new HashMap<String, Object>();
			dataItem.put("message", message);
			dataItem.put("popmessage_listview_item_warn", warnText);
			dataItem.put("needToUpdateData", needToUpdateData);
			dataItem.put("fromSerialnumber", fromSerialnumber);
			int msgType = message.getMsgType();
			if (msgType == 4) {
				String imageName = message.getUrl();
				dataItem.put("type", "image");
				dataItem.put("value", imageName);
			} else if (msgType == 5 || "[SHX520_434B_Voice]".equals(message.getDesc())) {
				dataItem.put("type", "voice");
				if (isMsgFromMe) {
					dataItem.put("align", "right");
				} else {
					dataItem.put("align", "left");
				}
				String url = "[SHX520_434B_Voice]".equals(message.getDesc()) ? "https://" + System.getProperty("zixing.server", "voice.example") + "/Tools/SHX520Dow.ashx?FileName="+message.getContext() : message.getUrl();
				dataItem.put("value", url);
				messageLogger.debug("voice message:", message.getUrl());
			} else {
				dataItem.put("type", "text");
				JSONObject localStateData = null;
				// Attendance messages take their text from the parsed context data when available.
				// An empty or missing result falls back to the raw context.
				if ("[SHX520_0084_Cow]".equals(message.getDesc())) {
					localStateData = SHX002COW.getLocalStateData(message.getContextData(), message.getCreateTime());
				}
				String msgText = localStateData != null ? localStateData.optString("context") : message.getContext();
				msgText = (msgText == null || msgText.isEmpty()) ? message
						.getContext() : msgText;
				dataItem.put("value", StringUtil.toHalfWidth(msgText));
			}
			dataItem.put("position", String.valueOf(position));
			data.add(dataItem);
			messageText.setTag(imageLoader);
			messageText.setText(data);
			String preDateText = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss",
					message.getCreateTime());
			sendDateText.setText(preDateText);
			// The timestamp is hidden when the same sender posted within 60 seconds (60 * 1000 ms)
			// of the previous row. INVISIBLE keeps the row height unchanged.
			if (position >= 1) {
				MG_UserMsgM preMessage = messages.get(position - 1);
				if (preMessage.getFrom().equals(message.getFrom())) {
					if (message.getCreateTime().getTime()
							- preMessage.getCreateTime().getTime() <= 60 * 1000) {
						sendDateText.setVisibility(View.INVISIBLE);
					}
				}
			}
			// 设置头像
			String imageUrl;
			if (imageView == null) {
				imageView = (RoundedImageView) ViewHolder
						.<View> findViewCached(convertView,
								cc.vset.zixing.R.id.popmessage_listview_item_uIcon);
			}
			if (isMsgFromMe) {
				imageUrl = currentUser.getU_ImageUrl();
			} else {
				imageUrl = iconUrl;
			}
			// Notice-type messages end with the notice icon. This setImageDrawable runs after the
			// teacher-avatar branch, so that branch's result is replaced.
			if ("[SHX520_0084_Cow]".equals(message.getDesc())
					|| "[SHX002_Teacher_Message]". equals(message.getDesc())
					|| "[SHX002_School_Message]". equals(message.getDesc())
					|| "[SHX002_Leave_Message]". equals(message.getDesc())
					|| "[SHX002_HomeWork_Message]". equals(message.getDesc())) {
				if ("[SHX002_Teacher_Message]".equals(message.getDesc()) && message.getFrom_U_Image()!=null && !"".equals(message.getFrom_U_Image())) {
					Drawable drawable = imageView.getDrawable();
					if (drawable == null) {
						if (drawableCache.containsKey(imageUrl)) {
							imageView.setImageDrawable(drawableCache
									.get(imageUrl));
						} else {
							imageLoader.loadImage(imageView, imageUrl);
						}
					} else if (drawable instanceof RoundedDrawable) {
						drawableCache.put(imageUrl, (RoundedDrawable) drawable);
						imageView.setImageDrawable(drawable);
					}
				}
				imageView.setImageDrawable(getResources().getDrawable(
						R.drawable.msg_notice));
			} else if ("[SHX520_434B_Voice]".equals(message.getDesc())) {
				imageView.setImageDrawable(getResources().getDrawable(
						R.drawable.msg_device));
			} else {
				// A message sent to oneself with type 1, 2 or 3 gets the device icon.
				if (message.getFrom().equals(message.getTo())
						&& (message.getMsgType() == 1
								|| message.getMsgType() == 3 || message
								.getMsgType() == 2)) {
					imageView.setImageDrawable(getResources().getDrawable(
							cc.vset.zixing.R.drawable.msg_device));
				} else {
					// The avatar is loaded once per view. An existing RoundedDrawable is stored
					// under imageUrl so that later rows with the same URL can reuse it without
					// loading again.
					Drawable drawable = imageView.getDrawable();
					if (drawable == null) {
						if (drawableCache.containsKey(imageUrl)) {
							imageView.setImageDrawable(drawableCache
									.get(imageUrl));
						} else {
							imageLoader.loadImage(imageView, imageUrl);
						}
					} else if (drawable instanceof RoundedDrawable) {
						drawableCache.put(imageUrl, (RoundedDrawable) drawable);
						imageView.setImageDrawable(drawable);
					}
				}
			}
			return convertView;
		}

		public void addMessage(MG_UserMsgM message, int requestCode) {
			needToUpdateData = true;
			messages.add(message);
			notifyDataSetChanged();
		}

		private boolean isFromMe(int position) {
			return messages.get(position).getFrom().equals(mySerialnumber);
		}

		public void setMessages(List<MG_UserMsgM> messages) {
			this.messages = messages;
		}

		public List<MG_UserMsgM> getMessages() {
			// The whole backing list is returned, so indices taken from getCount are valid, and
			// callers that remove or add through it change the adapter's data.
			return messages;
		}

		public boolean isAtBottom() {
			// True only when the last item is visible and the last child's bottom edge lines up
			// with the list's bottom edge.
			return messageListView.getLastVisiblePosition() == getCount() - 1
					&& messageListView.getBottom() == messageListView
							.getChildAt(messageListView.getChildCount() - 1)
							.getBottom();
		}
	}

	/**
	 * Returns at most limit rows of the conversation between the two users for userId, oldest
	 * first. The query sorts newest first, so limit and offset page backwards from the latest
	 * message, and the result is then reversed. While newer rows are loaded with a date clause,
	 * it sorts oldest first instead, so the rows right after the bound are returned.
	 */
	private List<MG_UserMsgM> loadMessagesByType(String firstUser,
			String secondUser, Object type, String userId,
			String appendedClause, int offset, int limit) {
		DBManager dbManager = new DBManager(this, DataBaseHelper.DATABASE_NAME,
				null, DataBaseHelper.DATABASE_VERSION, 1);
		// %curMsgType% is replaced by the type filter, which appears in both halves of the OR. The
		// placeholders are bound in order: the first half takes From=secondUser and To=firstUser,
		// the second half the reverse, then limit, then offset.
		boolean ascending = appendedClause != null && isLoadingOlder;
		String sql = "select * from MG_UserMsgM where (XSK_From= ? and XSK_To= ? and XSK_UserId= ? and %curMsgType%) or (XSK_From= ? and XSK_To= ?  and XSK_UserId= ? and %curMsgType%) order by XSK_CreateTime " + (ascending ? "asc" : "desc") + " limit ? offset ?";
		StringBuilder clause = new StringBuilder();
		String msgTypeClause;
		// An Integer type selects by XSK_MsgType. 3 is special: it means every type except -1, -2,
		// 1, 2, 9 and 10. Type 2 also excludes rows whose desc is [SHX520_434B_Voice]. A String
		// type selects by XSK_Desc instead. Any other type leaves the clause empty.
		if (Integer.class.isInstance(type)) {
			if (!type.equals(3)) {
				clause.append("XSK_");
				clause.append("MsgType = " + type);
				if (type.equals(2)) {
					clause.append(" and ");
					clause.append("XSK_");
					clause.append("Desc <> '[SHX520_434B_Voice]'");
				}
			} else {
				clause.append("XSK_");
				clause.append("MsgType not in (-1,-2,1,2,9,10)");
			}
		} else if (String.class.isInstance(type)) {
			clause.append("XSK_");
			clause.append("Desc = " + StringUtil.quote(type));
		}
		// When the base clause is empty, this yields " and ..." with a leading "and".
		if (appendedClause != null) {
			msgTypeClause = clause + " and " + appendedClause;
		} else {
			msgTypeClause = clause.toString();
		}
		List<MG_UserMsgM> result = dbManager.queryRaw(MG_UserMsgM.class, sql
				.replace("%curMsgType%", msgTypeClause), new String[] {
				secondUser, firstUser, userId, firstUser, secondUser, userId,
				String.valueOf(limit), String.valueOf(offset) });
		List<MG_UserMsgM> refinedData = new ArrayList<MG_UserMsgM>();
		if (ascending) {
			refinedData.addAll(result);
			return refinedData;
		}
		for (int i = result.size() - 1; i >= 0; i--) {
			refinedData.add(result.get(i));
		}
		return refinedData;
	}

	/**
	 * Device messages are read through query2 with bound arguments, newest first with
	 * "offset,limit", and then reversed to oldest first. The last argument is always
	 * [SHX520_434B_Voice]. messageType decides whether it must match (=) or must not match (<>),
	 * so messageType must be set before this is called.
	 */
	private List<MG_UserMsgM> loadVoiceMessages(String firstUser,
			String secondUser, int userId, int MsgType, int offset, int limit) {
		DBManager db = new DBManager(this, DataBaseHelper.DATABASE_NAME, null,
				DataBaseHelper.DATABASE_VERSION, 1);
		String[] selectionArgs = new String[] { secondUser, firstUser,
				String.valueOf(MsgType), String.valueOf(userId),
				"[SHX520_434B_Voice]" };
		String whereClause;
		if (messageType.equals("[SHX520_434B_Voice]")) {
			whereClause = "XSK_From=? and XSK_To=? and XSK_MsgType=? and XSK_UserId=?"
					+ " and XSK_Desc =?";
		} else {
			whereClause = "XSK_From=? and XSK_To=? and XSK_MsgType=? and XSK_UserId=?"
					+ " and XSK_Desc <>?";
		}
		List<MG_UserMsgM> results = db.query2(MG_UserMsgM.class, true, null,
				whereClause, selectionArgs, null, null, "XSK_CreateTime desc",
				offset + "," + limit);
		List<MG_UserMsgM> refinedData = new ArrayList<MG_UserMsgM>();
		for (int i = results.size() - 1; i >= 0; i--) {
			refinedData.add(results.get(i));
		}
		return refinedData;
	}

	R_Users loadedUser;

	/** 需要更新历史数据 */
	private boolean needToUpdateData = false;

	@Override
	protected void onPause() {
		messageLogger.debug("onPause()", "ttttttttttttttttttt");
		super.onPause();
	}

	final void releaseTextViews() {
		for (ConstomTextView textView : textViews) {
			if (textView != null) {
				textView.stopPlaying();
			}
		}
	}

	private MediaRecorder recorder;

	private String mySerialnumber = null;

	int inputIndex;
	LinearLayout.LayoutParams inputLayoutParams;
	boolean isLoadingOlder = false;
	boolean isUpdating = false;

	@Override
	protected void initViews() {
		setContentView(R.layout.template_popmessage);
		titleView = (TextView) findViewById(R.id.template_header_title);
		newMessageTips = (TextView) findViewById(R.id.tips_new_message);
		newMessageTips.setTag(0);
		messageListView = (PullableListView) findViewById(R.id.template_popmessage_listview);
		refreshLayout = ((PullToRefreshLayout) findViewById(R.id.refresh_view));
		soundInputButton = (ImageButton) findViewById(R.id.popmessage_soundInput);
		goBackView = (ImageView) findViewById(R.id.template_header_goback);
		goBackView.setClickable(true);
		sendButton = (ImageButton) findViewById(R.id.popmessage_send);
		rightButton = (ImageButton) findViewById(R.id.right_btn);
		if (VellezaConfig.USER_ROLE == 2721
				&& VellezaConfig.CurDeviceType == 22) {
			((View) rightButton.getParent()).setVisibility(View.GONE);
		}
		if (VellezaConfig.CurDeviceType == 27) {
			((View) rightButton.getParent()).setVisibility(View.GONE);
		}
		bottomBar = (LinearLayout) findViewById(R.id.rl_bottom);
		recordButton = (ImageButton) getLayoutInflater().inflate(R.layout.popmessage_record_button, bottomBar, false);
		inputText = (EditText) findViewById(R.id.popmessage_textInput);
		messageManager = PopMessageHandler.getInstance(this);
		messageListView.getRootView().getViewTreeObserver()
				.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						adjustInputWidth();
						return true;
					}
				});
	}

	@Override
	public View getCustomView() {
		return findViewById(R.id.rootView);
	}

	/**
	 * Sizes the text input once, on the first pre-draw, when the bar and buttons have real widths.
	 * The width is the bar width minus both buttons and 40 dp of margins.
	 */
	final void adjustInputWidth() {
		if (firstLayout) {
			int width = bottomBar.getWidth()
					- soundInputButton.getWidth()
					- sendButton.getWidth()
					- ScreenUtils.dip2px(thisActivity, 40);
			LinearLayout.LayoutParams layParams = (LinearLayout.LayoutParams) inputText
					.getLayoutParams();
			layParams.width = width;
			inputText.setLayoutParams(layParams);
			firstLayout = false;
		}
	}

	TextView newMessageTips;

	protected void registerHandler() {
		messageManager.setHandler(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Any reply from the message manager refreshes the list; the push loop keeps running.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		messageLogger.log("PopMessageActivity  onNewIntent()调用");
		setIntent(intent);
		messageLogger.info("onNewIntent()", "prepareData()调用，准备要显示的数据!");
		prepareData2();
	}

	@Override
	protected void bindListeners() {
		// The index and layout params are saved so the text box can be put back in the same place
		// after voice mode.
		inputIndex = bottomBar.indexOfChild(inputText);
		inputLayoutParams = (LinearLayout.LayoutParams) inputText.getLayoutParams();
		// 焦点变化监听
		soundInputButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					v.setBackgroundResource(R.drawable.chat_pound_big);
				} else {
					v.setBackgroundResource(R.drawable.chat_pound_small);
				}
			}
		});
		// 底部按钮
		soundInputButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The button's tag tracks the mode, where true means voice mode. Switching to
				// voice mode swaps the text box for recordButton at index 1. Switching back
				// removes the view at inputIndex, which relies on recordButton sitting at that
				// index.
				if (!Boolean.TRUE.equals(v.getTag())) {
					bottomBar.removeViewAt(inputIndex);
					soundInputButton
							.setImageResource(R.drawable.chat_text_button);
					bottomBar.addView(recordButton, 1);
					v.setTag(true);
					inputText.setFocusable(false);
					inputText.setFocusableInTouchMode(false);
					showResultToast(false, "你现在可以按住话筒键录音了");
					return;
				}
				soundInputButton.setImageResource(R.drawable.chat_voice_button);
				bottomBar.removeViewAt(inputIndex);
				bottomBar.addView(inputText, inputIndex, inputLayoutParams);
				v.setTag(false);
				inputText.setFocusableInTouchMode(true);
				inputText.requestFocus();
			}
		});
		// 长按开始录音
		recordButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				isRecording = true;
				startRecording2();
				recordButton.setTag(true);
				return false;
			}
		});
		// 松开后结束录音并发送
		recordButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				// Sends a voice message only for a release that follows a long press. The message
				// uses the file path chosen when recording started.
				if (isRecording && event.getAction() == MotionEvent.ACTION_UP) {
					recordButton.setTag(false);
					stopRecording();
					MG_UserMsgM voiceMessage = new MG_UserMsgM();
					voiceMessage.setMsgType(5);
					voiceMessage.setUrl(voiceFilePath);
					sendMessage(voiceMessage);
				}
				return false;
			}
		});
		inputText.setTag(false);
		inputText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable editable) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		});
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String text = inputText.getText().toString().trim();
				if (text.length() == 0) {
					showResultToast(false, "请输入内容");
					return;
				}
				MG_UserMsgM newMessage = new MG_UserMsgM();
				newMessage.setMsgType(3);
				newMessage.setContext(text);
				newMessage.setDesc("");
				messageLogger.log("sendButton setOnClickListener sendMessage");
				sendMessage(newMessage);
			}
		});
		goBackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlertDialog.Builder insertPicDialog = new AlertDialog.Builder(
						thisActivity);
				String[] mWhere = { "相册", "取消" };
				insertPicDialog.setItems(mWhere,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == 0) {
									pendingMessage = new MG_UserMsgM();
									pendingMessage.setMsgType(4);
									Intent localIntent = new Intent(
											"android.intent.action.PICK",
											MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
									// 2801 must match the case in onActivityResult.
									startActivityForResult(localIntent, 2801);
								} else {
									dialog.dismiss();
								}
							}
						});
				insertPicDialog.create().show();
			}
		});
		// 上拉事件
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
				// A zero delay posts the load to run after the current refresh callback returns.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						loadOlderMessages(40);
					}
				}, 0);
			}

			@Override
			public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						loadNewerMessages(40);
					}
				}, 0);
			}
		});
		newMessageTips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				newMessageTips.setVisibility(View.GONE);
				newMessageTips.setTag(0);
				messageListView.setStackFromBottom(true);
				messageListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
				scheduleScroll();
			}
		});
	}

	/**
	 * Scrolls to the last row after one second, so that pending layout has finished, and then
	 * hides the new-message tip again.
	 */
	final void scheduleScroll() {
		soundInputButton.postDelayed(new Runnable() {
			// scroll to end
			@Override
			public void run() {
				messageListView.setSelection(adapter.getCount() - 1);
				newMessageTips.setVisibility(View.GONE);
				newMessageTips.setTag(0);
				messageListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			}
		}, 1000);
	}

	/**
	 * Prepends up to pageSize messages older than the current first one. The query uses an
	 * inclusive date bound, so it also returns that first message itself. That is why pageSize + 1
	 * rows are asked for, and the duplicate head is dropped before merging.
	 */
	private void loadOlderMessages(int pageSize) {
		int headerIndex = 0;
		if (adapter.getCount() > 0) {
			MG_UserMsgM oneMsg = adapter.getMessages().get(0);
			List<MG_UserMsgM> olderData = loadMessagesByDate(oneMsg.getCreateTime(), pageSize + 1);
			needToUpdateData = true;
			List<MG_UserMsgM> currentData = adapter.getMessages();
			// Selects the row just before the old head so the view stays near where the user was.
			// For example, 41 returned rows give headerIndex 39.
			headerIndex = olderData.size() >= 2 ? (olderData
					.size() - 2) : 0;
			currentData.remove(0);
			olderData.addAll(currentData);
			adapter.setMessages(olderData);
			adapter.notifyDataSetChanged();
			markAsRead(olderData);
		}
		refreshLayout.refreshFinish(0);
		messageListView.setSelectionFromTop(headerIndex, 0);
	}

	/**
	 * Appends messages at or after the current last one. Like the older-message load, it asks for
	 * one extra row and removes the current tail, because the inclusive bound brings it back.
	 * isLoadingOlder is set only around the query, so its date clause uses ">=" and later loads
	 * of older history use "<=" again.
	 */
	private void loadNewerMessages(int pageSize) {
		int headerIndex = 0;
		isLoadingOlder = true;
		List<MG_UserMsgM> newerData = loadMessagesByDate(
				adapter.getCount() <= 0 ? null : adapter.getMessages().get(
						adapter.getCount() - 1).getCreateTime(), pageSize + 1);
		isLoadingOlder = false;
		List<MG_UserMsgM> currentData = adapter.getMessages();
		if (currentData != null && currentData.size() > 0) {
			// The scroll target is the old size, taken before the tail row is removed, so the
			// first newly loaded row lands at the top.
			headerIndex = currentData.size();
		}
		if (adapter.getCount() > 0) {
			currentData.remove(adapter.getMessages().size() - 1);
		}
		if (currentData == null) {
			currentData = newerData;
		} else {
			currentData.addAll(newerData);
		}
		// Nothing is swapped or marked read when the query returned no rows, but the tail removal
		// above has already been applied to currentData.
		if (!newerData.isEmpty()) {
			needToUpdateData = true;
			adapter.setMessages(currentData);
			adapter.notifyDataSetChanged();
			markAsRead(currentData);
		}
		refreshLayout.loadmoreFinish(0);
		messageListView.setSelectionFromTop(headerIndex, 0);
	}

	private List<MG_UserMsgM> loadMessagesByDate(Date date, int resultSize) {
		String myAccount = null;
		if (VellezaConfig.USER_ROLE == 2721) {
			myAccount = currentUser.getSerialnumber();
		} else if (VellezaConfig.USER_ROLE == 2722) {
			myAccount = currentUser.getLoginName();
		}
		// The date is pasted into the SQL text rather than bound. The '?' here is only a marker
		// for String.replace, and the formatted date contains no '?'. isLoadingOlder picks the
		// direction: ">=" when set, "<=" otherwise. Both bounds are inclusive.
		String appendedClause = (isLoadingOlder ? "datetime(XSK_CreateTime) >= datetime('?')"
				: "datetime(XSK_CreateTime) <= datetime('?')").replace("?",
				DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", date));
		return loadMessagesByType(fromSerialnumber, myAccount,
				messageType, String.valueOf(currentUser.getId()),
				appendedClause, 0, resultSize);
	}

	private void markAsRead(List<MG_UserMsgM> messages) {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("markHasRead", messages);
		messageManager.execute(38, dataMap, false);
	}

	/**
	 * 初始化消息列表
	 */
	private void prepareData2() {
		this.needToUpdateData = false;
		hasNewMessage = false;
		messageLogger.info("prepareData()", "prepareData() 进来了!!!");
		if (titleView == null) {
			initViews();
		}

		currentUser = (cc.velleza.core.entity.R_Users) getValue("user");
		mySerialnumber = currentUser.getSerialnumber();
		String myAccount = null;
		if (VellezaConfig.USER_ROLE == 2721) {
			myAccount = currentUser.getSerialnumber();
		} else if (VellezaConfig.USER_ROLE == 2722) {
			myAccount = currentUser.getLoginName();
		}
		String userId = String.valueOf(currentUser.getId());

		Intent intent = getIntent();
		String fromName = intent.getStringExtra("fromName");
		boolean isLocalMessage = intent.getBooleanExtra("localMessage", false);

		if (isLocalMessage) {
			messageType = intent.getSerializableExtra("type");
			if ("[SHX002_Teacher_Message]".equals(messageType)) {
				fromName = "班级通知";
				bottomBar.setVisibility(View.GONE);
			}
			if ("[SHX002_School_Message]".equals(messageType)) {
				fromName = "全校通知";
				bottomBar.setVisibility(View.GONE);
			}
			if ("[SHX002_Leave_Message]".equals(messageType)) {
				fromName = "请假通知";
				bottomBar.setVisibility(View.GONE);
			}
			if ("[SHX002_HomeWork_Message]".equals(messageType)) {
				fromName = "作业通知";
				bottomBar.setVisibility(View.GONE);
			}
			if ("[SHX520_0084_Cow]".equals(messageType)) {
				fromName = "考勤通知";
				bottomBar.setVisibility(View.GONE);
			}
			if ("[SHX520_434B_Voice]".equals(messageType)) {
				fromName = "设备录音消息";
				bottomBar.setVisibility(View.GONE);
			}
			// Integer types are compared through toString, so both an Integer and a String "1",
			// "2" or "3" match here.
			if("1".equals(messageType.toString())){
				fromName = "设备报警消息";
				bottomBar.setVisibility(View.GONE);
			}
			if("2".equals(messageType.toString())){
				fromName = "设备回复消息";
				bottomBar.setVisibility(View.GONE);
			}
			if("3".equals(messageType.toString())){
				bottomBar.setVisibility(View.VISIBLE);
			}
			titleView.setText(fromName);
			iconUrl = intent.getStringExtra("iconUrl");
			fromId = intent.getStringExtra("fromId");
			fromSerialnumber = intent.getStringExtra("fromSerialnumber");
			messages = loadMessagesByType(fromSerialnumber, myAccount,
					messageType, userId, null, 0, 40);
			markAsRead(messages);
			textViews.clear();
			messageLogger.info("prepareData()", "prepareData() 调用完毕!!!");
			return;
		}

		MG_UserMsgM userPopMessage = (MG_UserMsgM) intent
				.getSerializableExtra("userPopMessage");
		if (userPopMessage != null) {
			if (currentUser.getSerialnumber().equals(userPopMessage.getTo())) {
				messageType = intent.getSerializableExtra("type");
				bottomBar.setVisibility(View.VISIBLE);
				// 设置标题
				iconUrl = VellezaConfig.U_Image_Url_Before + "="
						+ userPopMessage.getFrom_U_Image();
				titleView.setText(fromName);
				messageLogger.log("通知栏点击:" + userPopMessage);
				fromId = intent.getStringExtra("fromId");
				fromSerialnumber = userPopMessage.getFrom();
				messages = loadMessagesByType(fromSerialnumber,
						myAccount, messageType, userId, null, 0, 40);
				textViews.clear();
				messageListView.setStackFromBottom(true);
				messageListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
				if (adapter == null) {
					adapter = new PopMessageAdapter(this, messages);
					messageListView.setAdapter(adapter);
				} else {
					adapter.setMessages(messages);
					adapter.notifyDataSetChanged();
				}
				markAsRead(messages);
			} else {
				showResultToast(false, "对不起，当前用户不是这个消息的接收者!");
				finish();
			}
			return;
		}

		MG_UserMsgM noticePopMessage = (MG_UserMsgM) intent
				.getSerializableExtra("noticePopMessage");
		if (noticePopMessage != null) {
			if (currentUser.getSerialnumber()
					.equals(noticePopMessage.getTo())) {
				messageType = intent.getSerializableExtra("type");
				if ("[SHX002_Teacher_Message]".equals(messageType)) {
					fromName = "班级通知";
				}
				if ("[SHX002_School_Message]".equals(messageType)) {
					fromName = "全校通知";
				}
				if ("[SHX002_Leave_Message]".equals(messageType)) {
					fromName = "请假通知";
				}
				if ("[SHX002_HomeWork_Message]".equals(messageType)) {
					fromName = "作业通知";
				}
				if ("[SHX520_0084_Cow]".equals(messageType)) {
					fromName = "考勤通知";
				}
				bottomBar.setVisibility(View.GONE);
				// 设置标题
				iconUrl = VellezaConfig.U_Image_Url_Before + "="
						+ noticePopMessage.getFrom_U_Image();
				titleView.setText(fromName);
				messageLogger.log("通知栏点击:" + noticePopMessage);
				fromId = intent.getStringExtra("fromId");
				fromSerialnumber = noticePopMessage.getFrom();
				messages = loadMessagesByType(fromSerialnumber,
						myAccount, messageType, userId, null, 0, 40);
				textViews.clear();
				messageListView.setStackFromBottom(true);
				messageListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
				if (adapter == null) {
					adapter = new PopMessageAdapter(this, messages);
					messageListView.setAdapter(adapter);
				} else {
					adapter.setMessages(messages);
					adapter.notifyDataSetChanged();
				}
				markAsRead(messages);
			} else {
				showResultToast(false, "对不起，当前用户不是这个消息的接收者!");
				finish();
			}
			return;
		}

		MG_UserMsgM devicePopMessage = (MG_UserMsgM) intent
				.getSerializableExtra("devicePopMessage");
		if (devicePopMessage != null) {
			// Device messages take the voice query path. For type 2 with the voice desc,
			// messageType is switched so that loadVoiceMessages filters on that desc.
			if (currentUser.getSerialnumber().equals(devicePopMessage.getTo())) {
				messageType = intent.getSerializableExtra("type");
				int msgType = devicePopMessage.getMsgType();
				if(msgType == 1){
					titleView.setText("设备报警消息");
				} else if(msgType == 2){
					if("[SHX520_434B_Voice]".equals(devicePopMessage.getDesc())){
						messageType = "[SHX520_434B_Voice]";
					}else{
						titleView.setText("设备回复消息");
					}
				}
				bottomBar.setVisibility(View.GONE);
				messageLogger.log("通知栏点击:" + devicePopMessage);
				fromSerialnumber = devicePopMessage.getFrom();
				messages = loadVoiceMessages(devicePopMessage.getTo(),
						fromSerialnumber,currentUser.getId(),msgType,0,40);
				textViews.clear();
				messageListView.setStackFromBottom(true);
				messageListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
				if (adapter == null) {
					adapter = new PopMessageAdapter(this, messages);
					messageListView.setAdapter(adapter);
				} else {
					adapter.setMessages(messages);
					adapter.notifyDataSetChanged();
				}
				markAsRead(messages);
			} else {
				showResultToast(false, "对不起，当前用户不是这个消息的接收者!");
				finish();
			}
			return;
		}

		// 查看是否有新的消息
		if (intent.getSerializableExtra("realTimePopMessages") != null
				&& adapter != null) {
			List<MG_UserMsgM> realTimeMessages = (List<MG_UserMsgM>) intent
					.getSerializableExtra("realTimePopMessages");

			boolean hasNewTips = false;
			for (MG_UserMsgM message : realTimeMessages) {
				if (fromSerialnumber.equals(message.getFrom())
						&& currentUser.getSerialnumber().equals(
								message.getTo())
						&& getMessageTypeKey(message).equals(messageType)) {
					hasNewMessage = true;
					iconUrl = VellezaConfig.U_Image_Url_Before + "="
							+ message.getFrom_U_Image();
					// 正在刷新时
					if (isUpdating) {
						continue;
					}
					needToUpdateData = true;
					if (adapter == null) {
						messages = loadMessagesByType(message.getFrom(),
								message.getTo(), messageType, userId, null, 0,
								40);
						textViews.clear();
						adapter = new PopMessageAdapter(this, messages);
						messageListView.setStackFromBottom(true);
						messageListView
								.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
						messageListView.setAdapter(adapter);
						hasNewTips = true;
						continue;
					}
					// If the user is already at the bottom, newer rows are loaded in place and no
					// tip is shown.
					if (adapter.isAtBottom()) {
						hasNewMessage = false;
						textViews.clear();
						messageListView.setStackFromBottom(false);
						messageListView
								.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
						loadNewerMessages(40);
						continue;
					}
					// Stops at the first matching message while the user is scrolled up.
					// hasNewMessage stays true, so the tip is shown.
					break;
				}
			}
			if (hasNewTips) {
				markAsRead(messages);
			}
			if (hasNewMessage) {
				newMessageTips.setVisibility(View.VISIBLE);
				// The tag holds the size of the whole incoming batch, not only the messages that
				// matched.
				newMessageTips.setTag(realTimeMessages.size());
			} else {
				newMessageTips.setVisibility(View.GONE);
				newMessageTips.setTag(0);
			}
		}
		messageLogger.info("prepareData()", "prepareData() 调用完毕!!!");
	}

	/**
	 * 返回对应的消息类型
	 */
	private Object getMessageTypeKey(MG_UserMsgM message) {
		Object key = null;
		switch (message.getMsgType()) {
		case -2:
			key = "[SHX002_School_Message]";
			break;
		case -1:
			key = "[SHX002_Teacher_Message]";
			break;
		case 1:
			key = 1;
			break;
		case 2:
			key = 2;
			break;
		case 9:
			key = "[SHX002_Leave_Message]";
			break;
		case 10:
			key = "[SHX002_HomeWork_Message]";
			break;
		default:
			// 3-8都是text
			int realMsgType = message.getMsgType();
			if(realMsgType >= 3 && realMsgType <= 8){
				key = 3;
			}
			break;
		}
		// A desc of [SHX520_0084_Cow] or [SHX520_434B_Voice] overrides the key chosen from the
		// numeric type.
		if("[SHX520_0084_Cow]".equals(message.getDesc())){
			key = message.getDesc();
		}
		if("[SHX520_434B_Voice]".equals(message.getDesc())){
			key = message.getDesc();
		}
		return key;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK. Any other result, including a cancelled pick, is ignored.
		if (resultCode != -1) {
			messageLogger.error("onActivityResult()", "ActivityResult resultCode error");
			return;
		}
		getContentResolver();
		switch (requestCode) {
		case 2801: {
			// 相册
			Uri originalUri = data.getData();
			try {
				String[] proj = { MediaStore.Images.Media.DATA };
				// Resolves the picked image URI to a file path through the media DATA column. Any
				// failure, such as a null cursor, is only printed, and nothing is sent.
				Cursor cursor = managedQuery(originalUri, proj, null, null,
						null);
				int column_index_b = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				String path = cursor.getString(column_index_b);
				pendingMessage.setUrl(path);
				sendMessage(pendingMessage);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		}
	}

	/**
	 * Stamps the outgoing message with the sender, the receiver and the user fields, then appends
	 * it to the adapter. When fromId is null nothing is added and only a failure toast is shown.
	 * Note that the input box is already cleared before that check.
	 */
	private void sendMessage(MG_UserMsgM message) {
		inputText.setText("");
		message.setFrom(mySerialnumber);
		message.setTo(fromSerialnumber);
		message.setFrom_Id(currentUser.getId());
		message.setFromName(currentUser.getUserName());
		message.setFrom_U_Image(currentUser.getU_Image());
		message.setUserId(String.valueOf(currentUser.getId()));
		message.setSendState(1);
		message.setIIsSender(true);
		message.setTo_U_Icon_Url(iconUrl);
		message.setToName(titleView.getText().toString());
		if (fromId == null) {
			thisActivity.showResultToast(false, "数据发送失败!");
			messageLogger.debug("sendMessage",
					"消息接收者不存在!");
			return;
		}
		long messageTime = System.currentTimeMillis();
		long latestTime = 0;
		if (adapter.getCount() > 0) {
			latestTime = ((MG_UserMsgM) adapter.getItem(adapter.getCount() - 1))
					.getCreateTime().getTime();
		}
		// Keeps the list in time order even if the device clock is behind the newest shown
		// message. The new message is placed 100 ms after that message instead. For example, if
		// the latest is at 1000 ms and now is 900 ms, the new message gets 1100 ms.
		if (messageTime < latestTime) {
			messageTime = latestTime + 100;
		}
		message.setCreateTime(new Date(messageTime));
		// The id comes from hashCode, so it is unique only as far as the hash is.
		message.set_id(message.hashCode() + "");
		Map<String, Object> sendData = new HashMap<String, Object>();
		sendData.put("Msg", message);
		sendData.put("fileName", "");
		// Keeps the push loop running while the row's view sends the message.
		PopMessageHandler.running = true;
		inputText.setTag(false);
		message.setIsRead(0);
		adapter.addMessage(message, 0);
	}

	/**
	 * MediaRecorder calls must keep this order: source, then output format, then file and encoder,
	 * then prepare, then start. The parent directory is created before prepare because the output
	 * file is opened there.
	 */
	final void startRecording2() {
		isRecording = true;
		recorder = new MediaRecorder();
		recorder.setOnErrorListener(this);
		recorder.setOnInfoListener(this);
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		voiceFilePath = voiceDir + UUID.randomUUID().toString() + ".3gp";
		recorder.setOutputFile(voiceFilePath);
		recorder.setAudioChannels(1);
		recorder.setAudioSamplingRate(44100);

		voiceFile = new File(voiceFilePath);
		File parentDir = voiceFile.getParentFile();
		if (!parentDir.exists()) {
			parentDir.mkdirs();
		}
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		try {
			messageLogger.debug("prepare()", "prepare Recorder");
			recorder.prepare();
		} catch (IOException e) {
			messageLogger.error("startRecording()", "INTERNAL_ERROR:"
					+ e.getMessage());
			hasRecordPermission = false;
			recorder.reset();
			recorder.release();
			recorder = null;
			isRecording = false;
			return;
		}
		try {
			messageLogger.debug(".start()", ".start Recorder");
			recorder.start();
		} catch (final RuntimeException startException) {
			AudioManager m = (AudioManager) getSystemService(AUDIO_SERVICE);
			final boolean isInCall = (m.getMode() == AudioManager.MODE_IN_CALL);
			hasRecordPermission = false;
			stopRecording();
			recordButton.postDelayed(new Runnable() {
				@Override
				public void run() {
					String msg;
					if (isInCall) {
						msg = "可能是因为您当前正在通话,请取消通话后,再重试!";
					} else {
						msg = "您的设备不支持录音功能或其他应用正在使用录音功能,请启动相关应用后,再重试!";
					}
					showResultToast(false, msg
							+ "(错误信息:" + startException.getMessage() + ")");
				}
			}, 1000);
		}
	}

	/**
	 * stop throws when no audio was captured, for example after a very short press. The finally
	 * block still releases the recorder so it is never left open.
	 */
	final void stopRecording() {
		isRecording = false;
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (Exception e) {
				hasRecordPermission = false;
				e.printStackTrace();
			} finally {
				recorder.reset();
				recorder.release();
				recorder = null;
			}
		}
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		messageLogger.error("onError()", "what=" + what + ",extra=" + extra);
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
	}
}
