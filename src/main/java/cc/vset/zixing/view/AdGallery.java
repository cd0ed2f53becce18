/*
 * Shows a looping, auto-advancing strip of advertisement images; tapping one opens its link in a
 * browsing activity. setup must run first: it stores the ads and listener, installs the adapter
 * and picks a starting position. startAutoScroll then has a Timer thread post ticks to handler,
 * which moves one item on the UI thread while running is true, and onTouch clears that flag during
 * a touch. Each selection reports the real ad index, the virtual position modulo the ad count, to
 * the switch listener.
 */
package cc.vset.zixing.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cc.vset.zixing.R;
import cc.vset.zixing.view.AdGalleryHelper.OnGallerySwitchListener;

import com.image.loader.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Gallery控件封装
 */
public class AdGallery extends Gallery implements
		OnTouchListener, OnItemClickListener, OnItemSelectedListener {
	/**
	 * Delay before the first automatic advance and between later ones, in milliseconds.
	 */
	private int intervalMillis;
	private Context context;
	/**
	 * Virtual positions are mapped into this array with position % length, so it must hold at
	 * least one entry.
	 */
	private Advertising[] advertisings;
	private ImageLoader imageLoader;
	private OnGallerySwitchListener switchListener;
	/**
	 * Created by each constructor, cancelled and cleared on detach, and recreated by
	 * startAutoScroll if null.
	 */
	private Timer timer;

	/**
	 * Read on the Timer thread and written on the UI thread; a tick only posts a message while it
	 * is true.
	 */
	boolean running = false;
	/**
	 * Created on the thread that builds the view, so its messages run there and may touch the
	 * view. Each tick moves one item right by simulating a D-pad key, unless the last virtual
	 * position is selected, in which case it first jumps to the middle of the range.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (getSelectedItemPosition() >= getCount() - 1) {
				setSelection(getCount() / 2, true);
				 AdGallery.this.onKeyDown(
				 KeyEvent.KEYCODE_DPAD_LEFT, null);
			} else {
				 AdGallery.this.onKeyDown(
				 KeyEvent.KEYCODE_DPAD_RIGHT, null);
			}

		}
	};

	public AdGallery(Context context) {
		super(context);
		this.context = context;
		this.timer = new Timer();
		
	}

	public AdGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.timer = new Timer();
	}

	public AdGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.timer = new Timer();

	}

	public void setup(Advertising[] advertisings, int intervalMillis,
			OnGallerySwitchListener listener, String cacheDir) {
		this.intervalMillis = intervalMillis;
		// Stored before setAdapter and setSelection, which lead to onItemSelected calling this
		// listener.
		this.switchListener = listener;
		this.advertisings = advertisings;
		setAdapter(new AdAdapter());
		setOnItemClickListener(this);
		setOnTouchListener(this);
		setOnItemSelectedListener(this);
		setSoundEffectsEnabled(false);
		// Starting in the middle of the huge virtual range leaves room to scroll both ways; the
		// middle index is rounded down to a multiple of the item count, so it shows the first
		// advertisement.
		setSelection(getCount() / 2 - getCount() / 2 % advertisings.length);
		setFocusableInTouchMode(true);

		imageLoader = new ImageLoader(context, cacheDir);
		// The same drawable is shown while an image loads and when loading fails.
		imageLoader.setPlaceholderImage(R.drawable.top1);
		imageLoader.setErrorImage(R.drawable.top1);

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Move a single item per fling instead of the default free scrolling
		AdGallery.this.onKeyDown(isSwipeRight(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT
				: KeyEvent.KEYCODE_DPAD_RIGHT, null);

		// super.onFling is never called, so the gallery does not coast past the one-item step.
		return true;
	}

	/**
	 * True only when the finger ends more than 50 pixels right of where it started; e.g. 100 to
	 * 140 is false, so that fling shows the next item.
	 */
	private boolean isSwipeRight(MotionEvent e1, MotionEvent e2) {
		if (e2.getX() > e1.getX() + 50) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	/**
	 * Each call schedules another task on the timer, so calling it twice gives two ticks per
	 * interval; the first tick comes after intervalMillis.
	 */
	public void startAutoScroll() {

		TimerTask task = new TimerTask() {
			public void run() {
				if (running) {
					Message message = new Message();
					if (getSelectedItemPosition() < getCount() - 1) {
						message.what = getSelectedItemPosition() + 1;
					} else {
						message.what = 0;
					}

					handler.sendMessage(message);
				}
			}
		};

		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(task, intervalMillis, intervalMillis);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling stops all pending ticks; clearing the field lets startAutoScroll build a
		// fresh Timer, since a cancelled one cannot schedule again.
		super.onDetachedFromWindow();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void setRunFlag(boolean flag) {
		running = flag;
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Pause auto scrolling while the user is touching the gallery
		if (MotionEvent.ACTION_UP == event.getAction()
				|| MotionEvent.ACTION_CANCEL == event.getAction()) {
			setRunFlag(true);
		} else {
			setRunFlag(false);
		}
		// Returning false leaves the event to Gallery, so scrolling, flinging and clicks still
		// work.
		return false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// E.g. with 3 ads, virtual position 1073741824 gives index 1.
		switchListener.onSwitch(position % advertisings.length);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		String url = advertisings[position % advertisings.length].getLinkUrl();
		
		if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		if (url != null && !"".equals(url.trim())) {
			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(it);
		}

	}

	/**
	 * Presents the ads as one long repeating sequence; getView maps each position back with
	 * modulo.
	 */
	class AdAdapter extends BaseAdapter {
		// A very large multiple of the item count makes the gallery loop endlessly
		@Override
		public int getCount() {
			// Dividing first keeps the product within int: with 3 ads, Integer.MAX_VALUE / 3 =
			// 715827882, times 3 = 2147483646.
			return advertisings.length
					* (Integer.MAX_VALUE / advertisings.length);
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh view is inflated and tagged with its holder; a recycled view hands back its
			// holder through getTag.
			ViewHolder holder = null;
			if (null == convertView) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.adgallery_image, null);
				convertView.setLayoutParams(new Gallery.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.gallery_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Passes the image view's current size to the shared loader before each load.
			imageLoader.setImageSize(holder.imageView.getWidth(),
					holder.imageView.getHeight());
			imageLoader.displayImage(holder.imageView, advertisings[position
					% advertisings.length].getImageUrl());
			return convertView;
		}

	}

	/**
	 * Caches the image view lookup for a recycled item view.
	 */
	class ViewHolder {
		ImageView imageView;
	}

}
