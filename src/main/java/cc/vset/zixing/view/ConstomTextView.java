/*
 * Lays out one chat message's segments (image, text or voice) inside a FrameLayout, one child view
 * per segment position, and runs that message's send cycle. setText builds or replaces the child
 * for each segment and calls onSendStateChanged; when the send state is 1, a SendMessageThread
 * uploads the message off the UI thread. A Handler created on the UI thread feeds progress and the
 * result back into SendMessageTask, which updates a percent overlay, sets the final state and
 * inserts the message into the database. The fields position, message, fromSerial, warnImage and
 * voiceAnimation are shared and rewritten segment by segment, so methods that read them act on
 * whichever segment set them last.
 */
package cc.vset.zixing.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.activity.BaseActivity;
import cc.vset.zixing.activity.ImageShowerActivity;
import cc.vset.zixing.common.CustomMultipartEntity;
import cc.vset.zixing.common.DBManager;
import cc.vset.zixing.common.DataBaseHelper;
import cc.vset.zixing.common.NetHelper;
import cc.vset.zixing.common.ScreenUtils;
import cc.vset.zixing.entity.MG_UserMsgM;

import com.common.lib.HttpDownloader;
import com.common.lib.ImageLoader;
import com.common.lib.bitmap.ImageSize;
import com.common.lib.bitmap.callback.LoadCallback;
import com.common.lib.bitmap.callback.LoadSource;
import com.common.lib.exception.RequestException;
import com.common.lib.http.Response;
import com.common.lib.http.callback.RequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ConstomTextView extends FrameLayout {

	Context context;

	private int textColor;

	private float textSize;

	private TypedArray textViewAttrs;

	private TypedArray commonAttrs;

	/**
	 * Static, so the first instance computes the popup size from the screen and every later
	 * instance reuses it.
	 */
	private static int popupWidth = 0;

	private static int popupHeight = 0;

	private ProgressWheel progressWheel;

	private int imageWidth;

	private int imageHeight;

	private Map<String, RoundedImageView> imageViews = new HashMap<String, RoundedImageView>();

	/**
	 * Child view for each segment position; setText reads it to skip, replace or re-lay out a
	 * segment, and setLayout sizes overlays from it.
	 */
	private Map<String, View> viewsByPosition = new HashMap<String, View>();

	ImageLoader imageLoader;

	private LayoutParams layoutParams;

	AnimationDrawable voiceAnimation;

	String voicePath;

	private ImageView warnImage;

	/**
	 * Position of the segment being handled; setLayout and computeTransition read this field
	 * instead of taking a parameter.
	 */
	private String position;

	View rootView;

	private int[] location = new int[2];
	private DisplayMetrics metrics = new DisplayMetrics();
	float startX, startY;
	float endX, endY;

	/**
	 * Zoom factors from computeScale, index 0 for x and 1 for y; both hold the same value.
	 */
	float[] scale;

	private HttpDownloader downloader;

	private TextView progressView;

	/**
	 * Message of the last segment handled; SendMessageTask copies it and fromSerial when it is
	 * constructed.
	 */
	MG_UserMsgM message;

	private String fromSerial;

	public ConstomTextView(Context context) {
		super(context);

	}

	public ProgressWheel getProgressWheel() {
		return progressWheel;
	}

	/**
	 * 
	 * @return true - 消息是由本地端发出的，且正在发送中
	 */
	private boolean showSendingView(final MG_UserMsgM message) {
		// Only state 1 gets an overlay; for any other state nothing is added and false is
		// returned.
		boolean showSendingView = true;

		if (message.getSendState() == 1) {
			progressView = new TextView(context);

			setLayout(progressView);

			progressView.setGravity(Gravity.CENTER);

			// textSize is a pixel size from the attributes, passed through ScreenUtils.convertSize
			// before use, as for segment text.
			progressView.setTextSize(ScreenUtils.convertSize(context, textSize));
			progressView.setTextColor(Color.WHITE);
			progressView.setBackgroundResource(R.drawable.progress_roundcorner_shape);

			// Starts the overlay at "0%"; later values arrive through onProgressUpdate.
			updateProgress2(0);

			addView(progressView);
		} else {
			showSendingView = false;
		}

		return showSendingView;
	}

	/**
	 * Sizes an overlay to the current width and height of the child at the current position, or to
	 * this layout's measured size when that position has no child yet.
	 */
	private void setLayout(View view) {
		View oldView = viewsByPosition.get(position);

		if (oldView == null) {
			view.setLayoutParams(new FrameLayout.LayoutParams(this.getMeasuredWidth(), getMeasuredHeight()));
			Log.w("setLayout()", "position=" + position + ",view=" + oldView);
		} else {
			int width = oldView.getMeasuredWidth();
			int height = oldView.getMeasuredHeight();

			int se_width = this.getMeasuredWidth();

			if (height <= getHeight()) {
			}

			view.setLayoutParams(new FrameLayout.LayoutParams(oldView.getWidth(), oldView.getHeight()));
		}

	}

	private void updateProgress2(int curProgress) {
		if (progressView != null) {
			Log.w("updateProgress()", "curProgress=" + curProgress + "%");
			progressView.setText(curProgress + "%");

			// At 100 the overlay is hidden but stays a child; removeProgressView is what detaches
			// it.
			if (curProgress == 100) {

				progressView.setVisibility(View.GONE);

			}
		}
	}

	/**
	 * Fills startX/startY, endX/endY and scale for the zoom animation of the image at the current
	 * position; rootView must already be set and laid out.
	 */
	private void computeTransition(String imgPath) {
		((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

		RoundedImageView imageView = (RoundedImageView) viewsByPosition.get(position);

		// 计算起始位置
		imageView.getLocationInWindow(location);
		startX = location[0];
		startY = location[1];
		// Passes the root view's size as the screen size, so the zoom is bounded by the custom
		// view rather than the display.
		scale = computeScale(rootView.getWidth(), rootView.getHeight(), imageView.getWidth(), imageView.getHeight(),
				imgPath);

		// 计算图片放大后动画终点位置
		endX = (rootView.getWidth() - imageView.getWidth() * scale[0]) / 2 - startX;
		// End point is an offset from the start that centers the scaled image; e.g. root width
		// 1080, image width 200, scale 3.5 gives scaled width 700, centered left (1080-700)/2 =
		// 190, and with startX 100 endX is 90.
		endY = (rootView.getHeight() - imageView.getHeight() * scale[1]) / 2 - startY;

	}

	/**
	 * Averages the x and y zoom needed to show the image file at its own size, capped by the
	 * screen, and returns it twice so the aspect ratio is kept.
	 */
	private float[] computeScale(float screenWidth, float screenHeight, float curWidth, float curHeight, String imgPath) {
		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

		// Only the bounds are decoded, no pixels; if the file cannot be decoded BitmapFactory
		// reports -1, so the result falls back to 1.
		bitmapOptions.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(imgPath, bitmapOptions);

		int width = bitmapOptions.outWidth;
		int height = bitmapOptions.outHeight;

		// 按图片实际尺寸计算放大比例，最小为1
		float sw = 1f, sh = 1f;
		// Example with screen 1080x1920 and view 200x200: a 800x600 file gives sw 4 and sh 3; a
		// 2000x600 file gives sw (1080-40)/200 = 5.2.
		if (width < screenWidth) {
			sw = width / curWidth;
		} else {
			sw = (screenWidth - 40) / curWidth;
		}

		if (height < screenHeight) {
			sh = height / curHeight;
		} else {
			sh = screenHeight / curHeight;
		}

		// Averaging the examples above gives 3.5 and 4.1.
		float s = (sw + sh) / 2f;

		// Never shrinks: a 100x100 file in the 200x200 view gives 0.5, raised to 1.
		if (s < 1f) {
			s = 1f;
		}

		return new float[] { s, s };
	}

	/**
	 * Turns the percent overlay into the failure image, creating it if needed, and shows the
	 * warning icon last assigned in setText.
	 */
	final void showLoadFailed() {

		if (progressView != null) {
			progressView.setText("");
			progressView.setBackgroundResource(R.drawable.load_fail);
		} else {

			progressView = new TextView(context);

			setLayout(progressView);

			progressView.setBackgroundResource(R.drawable.load_fail);

			addView(progressView);
		}

		warnImage.setVisibility(View.VISIBLE);

	}

	/**
	 * Nulls the field so updateProgress2 and showLoadFailed stop using a detached view.
	 */
	private void removeProgressView() {
		if (progressView != null) {
			removeView(progressView);
			progressView = null;
		}

	}

	public void setProgressWheel(ProgressWheel pb) {
		this.progressWheel = pb;
	}

	/**
	 * Creates a new player on each start and releases the previous one first.
	 */
	private void startPlaying2(String data) {
		// Releases the previous player first, so only one MediaPlayer is held at a time.
		if (mPlayer != null) {
			mPlayer.release();
		}
		mPlayer = new MediaPlayer();

		mPlayer.setOnPreparedListener(preparedListener);
		mPlayer.setOnCompletionListener(completionListener);

		try {
			mPlayer.setDataSource(data);
			mPlayer.prepare();
			mPlayer.start();
		} catch (Exception e) {
			Log.e("startPlaying()", e.getMessage());
		}

	}

	/**
	 * 段落准备就绪监听器
	 */
	private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {
			// Loops the current animation while the clip plays.
			if (voiceAnimation != null) {
				voiceAnimation.setOneShot(false);
				voiceAnimation.start();
			}

		}
	};

	private MediaPlayer mPlayer;


	/**
	 * 段落播放结束监听器
	 */
	private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			if (voiceAnimation != null) {
				voiceAnimation.setOneShot(true);
				voiceAnimation.stop();
			}

		}
	};

	/**
	 * Nulls the player after release so startPlaying2 does not release it a second time.
	 */
	public void stopPlaying() {
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}

	/**
	 * The context must be a BaseActivity, as it is cast straight away; attributes are read by
	 * index, 0 and 1 of each styleable.
	 */
	@SuppressWarnings("deprecation")
	public ConstomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		BaseActivity activity = ((BaseActivity) this.context);

		if (popupWidth == 0 || popupHeight == 0) {
			popupWidth = (int) (activity.getScreenWidth() * (0.60));
			popupHeight = (int) (activity.getScreenHeight() * 0.4);
		}

		textViewAttrs = context.obtainStyledAttributes(attrs, R.styleable.constomTextView);

		commonAttrs = context.obtainStyledAttributes(attrs, R.styleable.Common);

		// Defaults when unset: text 60px, blue, and a 100x100 image converted by ScreenUtils.
		textSize = commonAttrs.getDimensionPixelSize(1, 60);
		textColor = commonAttrs.getColor(0, Color.BLUE);
		imageWidth = textViewAttrs.getDimensionPixelOffset(0,
				ScreenUtils.convertSize(context, 100));

		imageHeight = textViewAttrs.getDimensionPixelOffset(1,
				ScreenUtils.convertSize(context, 100));

		textViewAttrs.recycle();
		commonAttrs.recycle();
	}

	/**
	 * Each map needs type, value, position, needToUpdateData, message and fromSerialnumber; voice
	 * maps also read align and each map sets warnImage.
	 */
	public void setText(ArrayList<HashMap<String, Object>> contentSegment) {

		downloader = new HttpDownloader();

		// The ImageLoader is taken from this view's tag, so the tag must be set before the first
		// call.
		if (imageLoader == null) {
			imageLoader = (ImageLoader) this.getTag();
		}

		for (HashMap<String, Object> map : contentSegment) {

			final String type = (String) map.get("type");

			String value = (String) map.get("value");

			warnImage = (ImageView) map.get("popmessage_listview_item_warn");

			position = (String) map.get("position");

			boolean needToUpdateData = (Boolean) map.get("needToUpdateData");

			message = (MG_UserMsgM) map.get("message");

			fromSerial = (String) map.get("fromSerialnumber");

			// A position already shown is left alone unless the segment asks for an update, so
			// repeated calls do not rebuild views.
			if (viewsByPosition.containsKey(position) && !needToUpdateData) {
				continue;
			}

			// On update the old child is removed before the new one is added, keeping one child
			// per position.
			View oldView = viewsByPosition.get(position);

			if (oldView != null) {
				this.removeView(oldView);
			}

			if (type.equals("image")) {
				final RoundedImageView imageView = new RoundedImageView(context);

				// Images get the fixed size from the attributes, centered horizontally.
				layoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
				layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				imageView.setLayoutParams(layoutParams);

				addView(imageView);

				imageView.setCornerRadius(20);
				imageView.setBorderWidth(2);

				imageView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
						R.drawable.back_track_op)));

				// Disabled until loading completes, so a click cannot open the viewer before the
				// cache file exists.
				imageView.setEnabled(false);

				imageLoader.display(imageView, value, new LoadCallback<RoundedImageView>() {

					@Override
					public void onLoadCompleted(RoundedImageView imageview, String imageUri, Bitmap loadedImage,
							ImageSize imageSize, LoadSource damageReason) {

						super.onLoadCompleted(imageview, imageUri, loadedImage, imageSize, damageReason);

						// Once loaded the image can be tapped, and the send cycle only starts
						// after the image is shown.
						imageView.setEnabled(true);

						onSendStateChanged(message);

					}

					@Override
					public void onLoadFailed(RoundedImageView container, String imageUri, Drawable failDrawable) {

						imageView.setEnabled(false);
						showLoadFailed();
					}
				});

				final String imgPath = value;

				final String imgPosition = position;

				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (rootView == null) {
							rootView = ((BaseActivity) getContext()).getCustomView();
						}
						// 图片文件路径
						File imgFile = imageLoader.getCacheFile(imgPath);
						String path = imgFile.getAbsolutePath();

						// computeTransition reads the shared position field, so it is set to this
						// image's position for the call and restored after.
						String shownPosition = position;
						position = imgPosition;
						computeTransition(path);
						position = shownPosition;

						Intent show = new Intent(context, ImageShowerActivity.class);

						RoundedDrawable.fromDrawable(imageView.getDrawable());

						show.putExtra("startX", startX);
						show.putExtra("startY", startY);

						show.putExtra("endX", endX);
						show.putExtra("endY", endY);

						show.putExtra("scaleX", scale[0]);
						show.putExtra("scaleY", scale[1]);

						show.putExtra("imagewidth", imageView.getWidth());
						show.putExtra("imageheight", imageView.getHeight());
						show.putExtra("imgPath", imgFile.getAbsolutePath());

						context.startActivity(show);

						((BaseActivity) context).overridePendingTransition(R.anim.dialog_show, 0);
					}
				});

				viewsByPosition.put(position, imageView);

			} else if (type.equals("text")) {

				TextView txtView = new TextView(context);

				// Text wraps its width and fills the layout's height.
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.MATCH_PARENT);

				txtView.setLayoutParams(lp);

				// Value is parsed as HTML; null becomes empty text.
				txtView.setText(Html.fromHtml(value == null ? "" : value));
				txtView.setTextSize(ScreenUtils.convertSize(context, textSize));

				txtView.setTextColor(textColor);
				addView(txtView);

				onSendStateChanged(message);

				viewsByPosition.put(position, txtView);

			} else if (type.equals("voice")) {

				String align = (String) map.get("align");

				ImageButton imageButton = new ImageButton(context);

				imageButton.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT));

				imageButton.layout(10, 10, 10, 10);

				if ("right".equals(align)) {
					imageButton.setBackgroundResource(R.drawable.voice_right);
				} else if ("left".equals(align)) {
					imageButton.setBackgroundResource(R.drawable.voice_left);
				}

				addView(imageButton);

				onSendStateChanged(message);

				// Assumes the voice_right and voice_left backgrounds are animation drawables; with
				// any other align no background is set here.
				voiceAnimation = (AnimationDrawable) imageButton.getBackground();

				final AnimationDrawable segmentAnimation = voiceAnimation;

				// One-element array so the download callback can fill in the path that the click
				// listener reads.
				final String[] segmentVoicePath = new String[1];

				// Posted so the animation runs once after the button is attached.
				imageButton.post(new Runnable() {
					@Override
					public void run() {
						segmentAnimation.setOneShot(true);
						segmentAnimation.start();
					}
				});

				// A value starting with "/" is treated as a local file and is playable at once.
				if (value.startsWith("/")) {
					voicePath = value;
					segmentVoicePath[0] = value;
				} else {
					String destPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
							+ context.getPackageName() + File.separator + "voice" + File.separator;

					// The file name is the last path part of the text after the first "="; only
					// that name is used, placed under the app's voice folder on external storage.
					String voiceFileName = new File(value.split("=")[1]).getName();

					// Empty, "." and ".." names are rejected, so the path cannot point at the
					// folder or its parent.
					if (voiceFileName.length() == 0 || ".".equals(voiceFileName) || "..".equals(voiceFileName)) {
						Log.e("setText()", "invalid voice file name");
						showLoadFailed();
					} else {
						voicePath = destPath + voiceFileName;

						downloader.download(value, voicePath, true, true, new RequestCallback<File>() {

							@Override
							public void onFailure(RequestException damageReason, String responseString) {

								Log.e("onFailure()", damageReason.getMessage());
								showLoadFailed();

							}

							@Override
							public void onLoading(long curProgress, long totalSize, boolean isUploading) {

							}

							@Override
							public void onSuccess(Response<File> responseInfo) {

								File imgFile = responseInfo.result;

								// The segment becomes playable only after a successful download;
								// until then clicks do nothing.
								voicePath = imgFile.getAbsolutePath();
								segmentVoicePath[0] = voicePath;
							}
						});
					}
				}

				imageButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Tapping a running animation stops playback; otherwise any other
						// segment's animation is stopped and this one becomes current before
						// playing.
						if (segmentVoicePath[0] != null) {

							if (segmentAnimation.isRunning()) {
								stopPlaying();
								segmentAnimation.stop();
							} else {
								if (voiceAnimation != null) {
									voiceAnimation.stop();
								}
								voiceAnimation = segmentAnimation;
								startPlaying2(segmentVoicePath[0]);
							}

						}

					}
				});

				viewsByPosition.put(position, imageButton);
			}

		}
	}

	/**
	 * 监听消息发送状态的变化
	 * 
	 * @param message
	 */
	private void onSendStateChanged(final MG_UserMsgM message) {

		// State 1 starts a send, -1 shows the failure overlay, and other states leave the view as
		// it is.
		final int sendState = message.getSendState();

		if (sendState == 1) {

			final Activity activity = (Activity) context;

			// The thread is created on the UI thread so that its Handler and onPreExecute run
			// there.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					new SendMessageThread(activity).start();
				}
			});

		} else if (sendState == -1) {
			showLoadFailed();
		}

	}

	class SendMessageThread extends Thread {

		private SendMessageTask task;
		private Activity activity;
		private Handler handler;

		/**
		 * Runs on the UI thread; onPreExecute adds the overlay and sets state 2 before the thread
		 * starts.
		 */
		public SendMessageThread(Activity activity) {
			task = new SendMessageTask();
			this.activity = activity;

			// 2721: 发送进度, 2722: 发送完成
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 2721:
						task.onProgressUpdate((Integer) msg.obj);
						break;

					case 2722:

						task.onPostExecute((Boolean) msg.obj);

						break;
					}
				}
			};

			task.onPreExecute();
		}

		@Override
		public void run() {
			// A Looper is prepared so the worker thread has one while sending; the Handler itself
			// belongs to the UI thread.
			if (Looper.myLooper() == null) {
				Looper.prepare();
			}

			task.sendInBackground(handler);

			Looper.myLooper().quit();
			// Quit just above, so this returns at once and the worker thread ends.
			Looper.loop();
		}
	}

	class SendMessageTask {

		/**
		 * Copied when the task is built, so later setText calls that rewrite the fields do not
		 * change this send.
		 */
		private final MG_UserMsgM message = ConstomTextView.this.message;

		private final String fromSerial = ConstomTextView.this.fromSerial;

		protected void sendInBackground(final Handler handler) {
			boolean sucess = false;

			// Blocks until the upload ends, reporting progress as percentages posted to the UI
			// thread.
			String data = NetHelper.pushMessage2(message,
					new CustomMultipartEntity.ProgressListener() {

						@Override
						public void onProgress(long currentSize) {

							// Progress and the result are not posted once the thread is
							// interrupted.
							if (!Thread.currentThread().isInterrupted()) {
								Message msg = handler.obtainMessage();
								msg.obj = getPercent(currentSize);
								msg.what = 2721;
								handler.sendMessage(msg);
							}

						}
					});

			if (data != null) {
				try {

					JSONObject result = new JSONObject(data);
					Object ok = result.get("State");

					// Success needs State "OK" and httpCode "200", both compared as strings;
					// anything else, or a JSON error, posts false.
					if ("OK".equals(ok)) {
						Object code = result.get("httpCode");
						if ("200".equals(code)) {
							sucess = true;
						} else {
							// 推送失败
							sucess = false;
						}
					} else {
						sucess = false;
					}

				} catch (JSONException e) {
					e.printStackTrace();
				} finally {
					// In finally, so a JSON error still delivers a result, false.
					if (!Thread.currentThread().isInterrupted()) {
						Message msg = handler.obtainMessage();
						msg.obj = sucess;
						msg.what = 2722;
						handler.sendMessage(msg);
					}

				}

			} else {
				// No response also counts as a failed send.
				if (!Thread.currentThread().isInterrupted()) {
					Message msg = handler.obtainMessage();
					msg.obj = sucess;
					msg.what = 2722;
					handler.sendMessage(msg);
				}
			}
		}

		protected void onPreExecute() {

			showSendingView(message);

			message.setSendState(2);
		}

		protected void onPostExecute(Boolean result) {

			Log.w("SendMessageTask", result == null || !result ? "消息发送失败!" : "消息发送成功!");

			// Success sets state 3 and removes the overlay; failure sets -1 and shows the failure
			// overlay.
			if (result != null && result) {
				message.setSendState(3);

				removeProgressView();

			} else {
				message.setSendState(-1);
				showLoadFailed();
			}

			// Either way the message is stored with its recipient set to fromSerial and a fresh
			// random id, so each call inserts a new row.
			DBManager dbm = new DBManager(context, DataBaseHelper.databaseName, null, DataBaseHelper.databaseVersion,
					1);

			message.setTo(fromSerial);
			message.set_id(UUID.randomUUID().toString());

			dbm.insert(message);
		}

		protected void onProgressUpdate(Integer curProgress) {
			// Values outside 0 to 100 are ignored.
			if (curProgress < 0 || curProgress > 100)
				return;

			updateProgress2(curProgress);
		}
	}

}
