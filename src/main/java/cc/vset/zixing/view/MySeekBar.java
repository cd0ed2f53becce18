/*
 * Compound view pairing a SeekBar with a text label, both inflated from R.layout.myseekbar into
 * this LinearLayout. The bar's range is fixed at 0 to 100, and the label is placed with
 * AbsoluteLayout params whose x offset setTextViewPosition changes while y stays 0.
 */
package cc.vset.zixing.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cc.vset.zixing.R;

public class MySeekBar extends LinearLayout {

	private TextView valueText;
	private SeekBar seekBar;

	public MySeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MySeekBar(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.myseekbar, this);
		valueText = (TextView) findViewById(R.id.txv_values);
		// Starts 5 pixels left of the origin; absolute x and y take effect only when the label's
		// parent is an AbsoluteLayout.
		valueText.setLayoutParams(new AbsoluteLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, -5, 0));
		seekBar = (SeekBar) findViewById(R.id.seekBar1);
		seekBar.setMax(100);
	}

	public int getSeekBarWidth() {
		// Returns 0 until the view has been laid out.
		return seekBar.getWidth();
	}

	public void setTextViewText(String string) {
		valueText.setText(string);
	}

	public void setSeekBarProgress(int progress) {
		seekBar.setProgress(progress);
	}

	public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
		seekBar.setOnSeekBarChangeListener(listener);
	}

	public int getProgress() {

		return seekBar.getProgress();
	}

	/**
	 * 获取滑动条的进度图片。
	 */
	public Drawable getProgressDrawable() {
		return seekBar.getProgressDrawable();
	}

	public void setTextViewPosition(int width) {

		// Replacing the params moves the label to x = width pixels; despite its name the argument
		// is an offset, not a size.
		valueText.setLayoutParams(new AbsoluteLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, width, 0));
	}

}
