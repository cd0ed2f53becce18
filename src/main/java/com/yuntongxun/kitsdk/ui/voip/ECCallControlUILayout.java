/*
 * Bottom control bar for a call screen. It shows the accept/reject row for an incoming call, or
 * the mute/handsfree/transfer/hang-up panel for other states. The state comes from the call_direct
 * XML attribute or from setCallDirect. Accept, reject and hang-up clicks go to an
 * OnCallControlDelegate. Mute and handsfree toggle VoIPCallHelper directly and refresh their own
 * icons.
 */
package com.yuntongxun.kitsdk.ui.voip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yuntongxun.eckitsdk.R;

public class ECCallControlUILayout extends LinearLayout implements View.OnClickListener {

	
	
	/**
	 * The order matters: the XML attribute is used as an index into values(), so 0 is INCOMING, 1
	 * ALERTING, 2 OUTGOING and 3 INCALL.
	 */
	public enum CallLayout {
		INCOMING, ALERTING, OUTGOING, INCALL
	}
	
	public interface OnCallControlDelegate {
		void onViewAccept(ECCallControlUILayout callControlView,
				ImageButton imageButton);

		void onViewReject(ECCallControlUILayout callControlView,
				ImageButton imageButton);

		void onViewRelease(ECCallControlUILayout callControlView,
				ImageButton imageButton);
	}
	
	private LinearLayout mIncomingCallLayout;
	private ImageButton mCallCancel;
	private ImageButton mCallAccept;

	private LinearLayout mCallingshowPanel;
	private LinearLayout mCallSetupLayout;
	ImageView mCallMute;
	ImageView mCallHandFree;
	private ImageView mCallTransfer;
	private ImageButton mCallRelease;

	/**
	 * Null until setOnCallControlDelegate is called; accept, reject and hang-up clicks do nothing
	 * while it is null.
	 */
	private OnCallControlDelegate mOnCallControlDelegate;

	public ECCallControlUILayout(Context paramContext) {
		this(paramContext, null);
	}

	public ECCallControlUILayout(Context paramContext, AttributeSet attrs) {
		this(paramContext, attrs, 0);
	}

	/**
	 * The callDirect argument is replaced by the call_direct attribute, which defaults to 0
	 * (INCOMING).
	 */
	public ECCallControlUILayout(Context paramContext, AttributeSet paramAttributeSet,
			int callDirect) {
		super(paramContext, paramAttributeSet);
		// Must run before setCallDirect, which touches the views that initView looks up.
		initView();
		TypedArray typedArray = paramContext.obtainStyledAttributes(paramAttributeSet, 
				R.styleable.call_control);
		callDirect = typedArray.getInt(R.styleable.call_control_call_direct, 0);
		// An attribute value of 3 selects INCALL; a value outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		setCallDirect(CallLayout.values()[callDirect]);
	}

	public void setCallDirect(CallLayout callDirect) {

		if (callDirect == CallLayout.INCOMING) {
			mIncomingCallLayout.setVisibility(View.VISIBLE);
			mCallingshowPanel.setVisibility(GONE);
		} else if (callDirect == CallLayout.OUTGOING
				|| callDirect == CallLayout.ALERTING) {
			mIncomingCallLayout.setVisibility(View.GONE);
			mCallingshowPanel.setVisibility(View.VISIBLE);
			// OUTGOING keeps mute, handsfree and transfer disabled, and ALERTING enables them.
			setControlEnable(callDirect == CallLayout.ALERTING);
		} else if (callDirect == CallLayout.INCALL) {
			mIncomingCallLayout.setVisibility(View.GONE);
			mCallingshowPanel.setVisibility(View.VISIBLE);
			setControlEnable(true);
		}
	}

	/**
	 * 设置控件是否可操作，true为是否false否
	 * @param paramBoolean 是否可用
	 */
	public void setControlEnable(boolean paramBoolean) {
		mCallMute.setEnabled(paramBoolean);
		mCallHandFree.setEnabled(paramBoolean);
		mCallTransfer.setEnabled(paramBoolean);
	}

	private void initView() {
		Context context = getContext();
		inflate(context, R.layout.ec_call_control_layout, this);

		// 呼入接听挂断按钮
		mIncomingCallLayout = (LinearLayout) findViewById(R.id.incoming_call_bottom_show);
		mCallCancel = (ImageButton) findViewById(R.id.layout_call_cancel);
		mCallAccept = (ImageButton) findViewById(R.id.layout_call_accept);
		mCallAccept.setOnClickListener(this);
		mCallCancel.setOnClickListener(this);

		mCallingshowPanel = (LinearLayout) findViewById(R.id.calling_bottom_show);
		mCallSetupLayout = (LinearLayout) findViewById(R.id.call_mute_container);
		mCallMute = (ImageView) findViewById(R.id.layout_call_mute);
		mCallHandFree = (ImageView) findViewById(R.id.layout_call_handfree);
		mCallHandFree.setClickable(true);
		mCallMute.setClickable(true);
		// Mute and handsfree use a separate listener that acts on VoIPCallHelper itself instead of
		// on the delegate.
		mCallHandFree.setOnClickListener(controlClickListener);
		mCallMute.setOnClickListener(controlClickListener);

		mCallTransfer = (ImageView) findViewById(R.id.layout_call_transfer);

		mCallRelease = (ImageButton) findViewById(R.id.layout_call_release);
		mCallRelease.setOnClickListener(this);
	}

	public void setOnCallControlDelegate(
			OnCallControlDelegate onCallControlDelegate) {
		this.mOnCallControlDelegate = onCallControlDelegate;
	}

	@Override
	public void onClick(View view) {
		if (mOnCallControlDelegate != null) {
			// The cast holds because only the accept, cancel and release ImageButtons register
			// this listener.
			ImageButton imageButton = (ImageButton) view;
			if (view.getId() == R.id.layout_call_accept) {
			    mOnCallControlDelegate.onViewAccept(this, imageButton);
			} else if (view.getId() == R.id.layout_call_cancel) {
				mOnCallControlDelegate.onViewReject(this, imageButton);
			}else if (view.getId() == R.id.layout_call_release) {
				mOnCallControlDelegate.onViewRelease(this, imageButton);
			}
		}
	}

	private View.OnClickListener controlClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View paramView) {
			if (paramView.getId() == R.id.layout_call_mute) {
				// Toggles the mute state and then reads it back, so the icon follows the helper's
				// real state: on shows mute_icon_on, off restores the selector.
				VoIPCallHelper.setMute();
				//切换成功后，调整状态
				boolean mute =  VoIPCallHelper.getMute();
		        mCallMute.setImageResource(mute ? R.drawable.mute_icon_on : R.drawable.mute_selector);
			}else if (paramView.getId() == R.id.layout_call_handfree) {
				// Same pattern as mute: toggle, then read back the handsfree state to choose the
				// icon.
				VoIPCallHelper.setHandFree();
				//切换成功后，调整状态
			    boolean handFree =  VoIPCallHelper.getHandFree();
			    mCallHandFree.setImageResource(handFree ? R.drawable.handsfree_icon_on : R.drawable.handfree_selector);
			}
		}
	};
}
