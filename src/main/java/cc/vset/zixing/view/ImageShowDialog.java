/*
 * Shows an image view in a full-screen dialog with an enter animation, and plays an exit animation
 * on it when the dialog is cancelled.
 */
package cc.vset.zixing.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.vset.zixing.R;

public class ImageShowDialog extends Dialog {
	ImageView imageView;
	protected ImageShowDialog() {
		super(null);
	}
	
	private DisplayMetrics metrics;
	private AnimationSet enterAnimation;
	
	AnimationSet exitAnimation;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_show_dialog);
		final LinearLayout layout=(LinearLayout) this.findViewById(R.id.dialog_root);
		// imageView, metrics and enterAnimation are read without null checks, so all must be set
		// before the dialog is created; the root is sized to the stored display metrics.
		layout.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
		layout.addView(imageView);
		
		
		
		imageView.startAnimation(enterAnimation);
		
		/**回去的动画*/
		this.setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				layout.removeViewInLayout(imageView);
				imageView.startAnimation(exitAnimation);
				
			}
		});
		
		
	}
}
