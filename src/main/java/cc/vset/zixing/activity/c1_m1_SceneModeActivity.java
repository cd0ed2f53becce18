/*
 * Shows four scene-mode choices, lets the user pick one and saves the choice through
 * SceneModeHandler. onCreate asks for the current mode with request 48 when none is held. The
 * Handler installed in loadData receives the result, stores it in sceneMode and checks the
 * matching radio button through refreshUnreadBadge. Checking a radio button writes its index, 0 to
 * 3, back into sceneMode, and the save button sends the whole object as request 49. Tapping an
 * item row opens an editor with that index and the object, and onNewIntent can swap in a model
 * passed back under the "scenemode" extra.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cc.velleza.core.view.SuperRadioGroup;
import cc.vset.zixing.R;
import cc.vset.zixing.business.SceneModeHandler;
import cc.velleza.core.entity.SHX007Scenemode;
import cc.vset.zixing.view.ElasticTouchListener;

import java.util.HashMap;

/**
 * 
 * ClassName: c1_m1_SceneModeActivity <br/>
 * 情景模式
 */
public class c1_m1_SceneModeActivity extends a1_Parent {

	private LinearLayout contentLayout;
	private LayoutInflater inflater;
	
	private SuperRadioGroup radioGroup;
	
	private RelativeLayout item0Layout, item1Layout, item2Layout, item3Layout;
	
	private RadioButton radio0, radio1, radio2, radio3;
	
	/**
	 * The shared model. It is filled by the load result or by an incoming intent, changed by radio
	 * selections, sent on save and handed to the editor.
	 */
	SHX007Scenemode sceneMode;

	SceneModeHandler controller;

	/**
	 * Created in code rather than taken from the layout, and hosted in the header's headerMore
	 * container.
	 */
	private ImageButton saveButton;

	@Override
	protected void initViews() {
		super.initViews();
		setElastic(false);
		inflater = LayoutInflater.from(this);
		contentLayout = (LinearLayout) inflater.inflate(R.layout.c1_m1_template_scenemode, null);
		bodyContent.addView(contentLayout);
		radioGroup = (SuperRadioGroup)contentLayout.findViewById(R.id.template_scenemode_radioGroup);
		
		item0Layout = (RelativeLayout) contentLayout.findViewById(R.id.template_scenemode_item_m0);
		item1Layout = (RelativeLayout) contentLayout.findViewById(R.id.template_scenemode_item_m1);
		item2Layout = (RelativeLayout) contentLayout.findViewById(R.id.template_scenemode_item_m2);
		item3Layout = (RelativeLayout) contentLayout.findViewById(R.id.template_scenemode_item_m3);
		
		radio0 = (RadioButton) contentLayout.findViewById(R.id.template_scenemode_m0);
		radio1 = (RadioButton) contentLayout.findViewById(R.id.template_scenemode_m1);
		radio2 = (RadioButton) contentLayout.findViewById(R.id.template_scenemode_m2);
		radio3 = (RadioButton) contentLayout.findViewById(R.id.template_scenemode_m3);

		saveButton = new ImageButton(this);
		saveButton.setBackgroundResource(R.drawable.btn_save_selector);
		saveButton.setClickable(true);
		// MATCH_PARENT on both axes makes the button fill headerMore.
		saveButton.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		headerMore.addView(saveButton);
		
		headerTitle.setText("情景模式");
		// onCreate calls execute on the controller right after super.onCreate, so initViews must
		// already have run by then or controller would still be null.
		controller = SceneModeHandler.getInstance(this);
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// The load request is skipped when a model is already held.
		if (sceneMode == null) {
			onSetTag(null);
			// 48: load the scene mode
			controller.execute(48, new HashMap<String, Object>(),true);
		}
	}

	@Override
	protected void loadData() {
		// Replaces the controller's handler with one bound to this screen. Load results arrive as
		// 768/769 and save results as 784/785.
		controller.setHandler(new Handler(){
			
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 768: // load failed
					onRefresh();
					Toast.makeText(c1_m1_SceneModeActivity.this, "获取数据失败!", Toast.LENGTH_SHORT).show();
					break;
				case 769: // load succeeded
					sceneMode = (SHX007Scenemode) msg.obj;
					// A null payload still ends the refresh but leaves the radio buttons as they
					// were.
					if (sceneMode != null) {
						refreshUnreadBadge();
					}
					onRefresh();
					break;
				case 784: // save failed
					Toast.makeText(c1_m1_SceneModeActivity.this, "保存设置失败!", Toast.LENGTH_SHORT).show();
					break;
				case 785: // save succeeded
					Toast.makeText(c1_m1_SceneModeActivity.this, "保存设置成功!", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
			}
			
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// The current model is kept, so an intent with no "scenemode" extra, or a null one, does
		// not wipe it.
		SHX007Scenemode oldModel = sceneMode;
		sceneMode = (SHX007Scenemode) intent.getSerializableExtra("scenemode");
		if (sceneMode == null) {
			sceneMode = oldModel;
		}
		// inflater is set only in initViews, so null means the views are not built yet. Building
		// them here lets refreshUnreadBadge reach radioGroup.
		if (inflater == null) {
			initViews();
		}
		if (sceneMode != null) {
			refreshUnreadBadge();
		}
	}
	
	/**
	 * 刷新
	 */
	final void refreshUnreadBadge() {
		
		radioGroup.setVisibility(View.VISIBLE);
		// getCModel values 0 to 3 map to the matching radio id; for example, 2 checks
		// template_scenemode_m2. Any other value leaves the current check unchanged.
		switch (sceneMode.getCModel()) {
			case 0:
				radioGroup.checkItem(R.id.template_scenemode_m0);
				break;
			case 1:
				radioGroup.checkItem(R.id.template_scenemode_m1);

				break;
			case 2:
				radioGroup.checkItem(R.id.template_scenemode_m2);

				break;
			case 3:
				radioGroup.checkItem(R.id.template_scenemode_m3);
	
				break;
			default:
				break;
		}
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		radioGroup.setOnTouchListener(new ElasticTouchListener());
		radioGroup.setOnCheckedChangeListener(new SuperRadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(SuperRadioGroup group, int checkedId) {
				// This is the inverse of the mapping in refreshUnreadBadge: checking m3 sets
				// CModel to 3. The change stays local until the save button is pressed.
				switch (checkedId) {
				case R.id.template_scenemode_m0:
					sceneMode.setCModel(0);
					break;
				case R.id.template_scenemode_m1:
					sceneMode.setCModel(1);
					break;
				case R.id.template_scenemode_m2:
					sceneMode.setCModel(2);
					break;
				case R.id.template_scenemode_m3:
					sceneMode.setCModel(3);
					break;
				default:
				}
				
			}
		});
		
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// No save request is sent until a model has been loaded or passed in.
				if (sceneMode != null) {
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("SHX007Scenemode", sceneMode);
					// 49: save the scene mode
					controller.execute(49, param , true);
				}
				
			}
		});
	}
	
	/**
	 * 设置子项点击事件
	 */
	public void itemClick(View v){
		
		// Each item row passes its index as "modeCode" together with the current model. An
		// unmatched id still opens the editor, but with no extras.
		Intent intent = new Intent(c1_m1_SceneModeActivity.this, Dev_UpdateSceneModeActivity.class);
		switch (v.getId()) {
		case R.id.template_scenemode_item_m0:
			intent.putExtra("modeCode", 0);
			intent.putExtra("scenemode", sceneMode);
			break;
		case R.id.template_scenemode_item_m1:
			intent.putExtra("modeCode", 1);
			intent.putExtra("scenemode", sceneMode);
			break;
		case R.id.template_scenemode_item_m2:
			intent.putExtra("modeCode", 2);
			intent.putExtra("scenemode", sceneMode);
			break;
		case R.id.template_scenemode_item_m3:
			intent.putExtra("modeCode", 3);
			intent.putExtra("scenemode", sceneMode);
			break;
		default:
			break;
		}
		startActivityWithZoom(intent);
	}
}
