/*
 * Builds the call control bar on the application context and records which delegate method each
 * button reaches. The bar starts with the incoming area shown, and the accept and cancel buttons
 * reach onViewAccept and onViewReject. Switching to OUTGOING hides the incoming area and leaves
 * mute disabled, and INCALL enables hands-free, after which release reaches onViewRelease.
 * failReasons checks the mapping from error codes to strings for one listed code and one unlisted
 * code.
 */
package com.yuntongxun.kitsdk.ui.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;

import com.yuntongxun.eckitsdk.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cc.vset.zixing.TestApp;
import org.robolectric.RuntimeEnvironment;

/** M2: the call control bar's layouts per call state, its buttons, and the failure texts. */
public class CallControlTest extends TestApp {

	@Test
	public void barFollowsCallState() {
		ECCallControlUILayout bar = new ECCallControlUILayout(RuntimeEnvironment.getApplication());
		List<String> calls = new ArrayList<String>();
		bar.setOnCallControlDelegate(new ECCallControlUILayout.OnCallControlDelegate() {
			// Each delegate method adds its own name to calls, so the list keeps the order in
			// which the buttons were handled.
			public void onViewAccept(ECCallControlUILayout v, ImageButton b) { calls.add("accept"); }
			public void onViewReject(ECCallControlUILayout v, ImageButton b) { calls.add("reject"); }
			public void onViewRelease(ECCallControlUILayout v, ImageButton b) { calls.add("release"); }
		});
		assertEquals(View.VISIBLE, bar.findViewById(R.id.incoming_call_bottom_show).getVisibility());
		bar.findViewById(R.id.layout_call_accept).performClick();
		bar.findViewById(R.id.layout_call_cancel).performClick();
		bar.setCallDirect(ECCallControlUILayout.CallLayout.OUTGOING);
		assertEquals(View.GONE, bar.findViewById(R.id.incoming_call_bottom_show).getVisibility());
		assertFalse(bar.mCallMute.isEnabled());
		bar.setCallDirect(ECCallControlUILayout.CallLayout.INCALL);
		assertTrue(bar.mCallHandFree.isEnabled());
		bar.findViewById(R.id.layout_call_release).performClick();
		// The exact list proves that each button reached its own delegate method once, in click
		// order.
		assertEquals("[accept, reject, release]", calls.toString());
	}

	@Test
	public void failReasons() {
		assertEquals(R.string.ec_voip_calling_busy, CallFailReason.getCallFailReason(175486));
		// Code 1 has no text of its own and falls back to the general ec_voip_call_fail.
		assertEquals(R.string.ec_voip_call_fail, CallFailReason.getCallFailReason(1));
	}
}
