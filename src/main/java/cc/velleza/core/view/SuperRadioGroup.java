/*
 * After inflation, every CompoundButton found at any depth gets a click handler that calls
 * checkItem, which walks the same tree and checks only the buttons whose id matches.
 */
package cc.velleza.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * 单选组：其中的单选按钮可以放在任意层的子布局里。
 */
public class SuperRadioGroup extends LinearLayout {

	public interface OnCheckedChangeListener {
		void onCheckedChanged(SuperRadioGroup group, int checkedId);
	}

	private OnCheckedChangeListener listener;
	private int checkedId = View.NO_ID;

	public SuperRadioGroup(Context context) {
		super(context);
	}

	public SuperRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	public int getCheckedId() {
		return checkedId;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Buttons exist only once inflation ends; buttons added later get no handler and do not
		// take part in the group.
		bindButtons(this);
	}

	private void bindButtons(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof CompoundButton) {
				child.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						checkItem(v.getId());
					}
				});
			} else if (child instanceof ViewGroup) {
				bindButtons((ViewGroup) child);
			}
		}
	}

	/** 选中 id 对应的按钮，取消其余按钮 */
	public void checkItem(int id) {
		// Runs even when the id is unchanged, so a button that a repeat click toggled off is set
		// back on; the listener fires only when the id actually changes.
		setChecked(this, id);
		if (checkedId != id) {
			checkedId = id;
			if (listener != null)
				listener.onCheckedChanged(this, id);
		}
	}

	private void setChecked(ViewGroup group, int id) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof CompoundButton)
				((CompoundButton) child).setChecked(child.getId() == id);
			else if (child instanceof ViewGroup)
				setChecked((ViewGroup) child, id);
		}
	}
}
