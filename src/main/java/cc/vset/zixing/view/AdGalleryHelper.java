/*
 * Builds the advertisement banner: it inflates a layout holding an AdGallery, a RadioGroup of
 * position dots and a title TextView, and wires them together. The constructor adds one radio
 * button per ad and sets up the gallery with a listener that checks the matching dot and shows
 * that ad's title on every switch. Callers place getRootView in their layout and call
 * startAutoPlay to begin advancing.
 */
package cc.vset.zixing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.common.ScreenUtils;

public class AdGalleryHelper {
	private Context context;
	private LayoutInflater inflater;

	RelativeLayout rootView;
	RadioGroup markGroup;

	TextView newsText;
	private AdGallery gallery;
	
	
	public interface OnGallerySwitchListener {
		public void onSwitch(int index);
	}

	public AdGalleryHelper(Context context, final Advertising[] advertisings, int intervalMillis,String cacheDir) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		rootView = (RelativeLayout) inflater.inflate(R.layout.adgallery_hellper,null);

		markGroup = (RadioGroup) rootView.findViewById(R.id.home_pop_gallery_mark);
		
		Bitmap bmMask = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.point_1);
		// Dot size is the point_1 drawable's pixel size passed through ScreenUtils.dipToPx; every
		// dot shares this one LayoutParams.
		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ScreenUtils.dipToPx(this.context,bmMask.getWidth()), 
				ScreenUtils.dipToPx(this.context,bmMask.getHeight()));
		
		for (int i = 0; i < advertisings.length; i++) {
			RadioButton markRadio = new RadioButton(this.context);
			// Ids are the index plus a fixed offset; onSwitch finds dots by child position and
			// reads the id from there.
			markRadio.setId(i + 0x1234);

			markRadio.setButtonDrawable(this.context.getResources().getDrawable(
					R.drawable.gallery_selector));
			markGroup.addView(markRadio,rllp);

		}

		newsText = (TextView) rootView.findViewById(R.id.news_gallery_text);

		gallery = (AdGallery) rootView.findViewById(R.id.gallerypop);
		gallery.setup(advertisings, intervalMillis, new OnGallerySwitchListener() {
			public void onSwitch(int index) {
				if (null != markGroup) {
					// Relies on the group's children being exactly the dots added above, in ad
					// order.
					markGroup.check(markGroup.getChildAt(index).getId());
				}
				if (null != newsText) {
					newsText.setText(advertisings[index].getTitle());
				}

			}
		},cacheDir);
	}

	public RelativeLayout getRootView() {
		return rootView;
	}

	public void startAutoPlay() {
		// The flag is set before the timer starts; otherwise ticks would be skipped until a touch
		// ends.
		gallery.setRunFlag(true);
		gallery.startAutoScroll();
	}
}
