/*
 * Paths starting with "http" are fetched on a new thread and the bitmap is set back on the UI
 * thread; other paths are decoded from the file directly, and a missing extra leaves the view
 * empty.
 */
package cc.vset.zixing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片查看: shows the picture given by the "imgPath" extra (a file path or an http URL) full
 * screen; a tap closes it.
 */
public class ImageShowerActivity extends BaseActivity {

	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run before bindListeners and the loading code, since both use imageView.
		initViews();
		bindListeners();
		final String path = getIntent().getStringExtra("imgPath");
		if (path != null && path.startsWith("http")) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					final Bitmap bitmap = a2_1_MainActivity.downloadBitmap(path);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				}
			}).start();
		} else if (path != null) {
			// decodeFile returns null for an unreadable file, which leaves the view empty.
			imageView.setImageBitmap(BitmapFactory.decodeFile(path));
		}
	}

	@Override
	protected void initViews() {
		imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		setContentView(imageView);
	}

	@Override
	protected void bindListeners() {
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
