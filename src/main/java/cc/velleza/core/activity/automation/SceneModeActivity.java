/*
 * Shows the four scene modes as radio items, fetches the current mode from the service, and lets
 * the user save a choice or open a mode's detail screen. SceneModeTask sends the requests and
 * SceneModeHandler receives the replies. The mode itself arrives as the scenemode extra in
 * onNewIntent, which then checks the matching radio item. itemClick forwards the chosen mode code,
 * together with the current mode, to UpdateSceneModeActivity.
 */
package cc.velleza.core.activity.automation;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import cc.velleza.core.data.SceneModeTask;
import cc.velleza.core.entity.SHX007Scenemode;
import cc.velleza.core.util.ResourceUtil;
import cc.vset.zixing.view.ElasticTouchListener;
import cc.velleza.core.view.SuperRadioGroup;

import java.util.HashMap;

public class SceneModeActivity extends TemplateActivity {
			
	private LayoutInflater inflater;	   
    private LinearLayout contentView;    

    private SuperRadioGroup radioGroup;    
    private ImageButton saveButton;
         
    private RelativeLayout mode0Item;
    private RelativeLayout mode1Item;
    private RelativeLayout mode2Item;
    private RelativeLayout mode3Item;
    
    private RadioButton radio0;
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;

    /**
     * Current mode; null until one arrives through onNewIntent.
     */
    SHX007Scenemode sceneMode;  
    SceneModeTask requestSender;
    
    @Override
	protected void initViews() {
		super.initViews();
		
		this.setElastic(false);
		this.inflater = LayoutInflater.from(this);
		this.contentView = (LinearLayout) inflater.inflate(ResourceUtil.getLayoutId(appContext,"template_scenemode"), null);
		this.bodyContent.addView(contentView);
		
		this.radioGroup=(SuperRadioGroup)contentView.findViewById(ResourceUtil.getId(appContext,"template_scenemode_radioGroup"));
        
		this.mode0Item = (RelativeLayout)contentView.findViewById(ResourceUtil.getId(appContext,"template_scenemode_item_m0"));
        this.mode1Item = (RelativeLayout)contentView.findViewById(ResourceUtil.getId(appContext,"template_scenemode_item_m1"));
        this.mode2Item = (RelativeLayout)contentView.findViewById(ResourceUtil.getId(appContext,"template_scenemode_item_m2"));
        this.mode3Item = (RelativeLayout)contentView.findViewById(ResourceUtil.getId(appContext,"template_scenemode_item_m3"));
        
        this.radio0 = (RadioButton)contentView.findViewById(ResourceUtil.getId(appContext,"template_scenemode_m0"));
        this.radio1 = (RadioButton)contentView.findViewById(ResourceUtil.getId(appContext,"template_scenemode_m1"));
        this.radio2 = (RadioButton)contentView.findViewById(ResourceUtil.getId(appContext,"template_scenemode_m2"));
        this.radio3 = (RadioButton)contentView.findViewById(ResourceUtil.getId(appContext,"template_scenemode_m3"));

        // The save button is built in code and placed in moreButtonLayout, filling it.
        this.saveButton = new ImageButton(this);
		this.saveButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext,"btn_save_selector"));
		this.saveButton.setClickable(true);
		LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		this.saveButton.setLayoutParams(lpm);	
		this.moreButtonLayout.addView(this.saveButton);
		
		this.titleView.setText("情景模式");
		
		this.requestSender =SceneModeTask.getInstance(this);
		this.requestSender.setHandler(new SceneModeHandler(this));
		// Fetches only when no mode is known yet. Request code 48 is sent with an empty parameter
		// map.
		if (this.sceneMode==null) {
			this.onSetTag(null);
			this.requestSender.start2(48,new  HashMap<String,Object>(),true);
		}
	}
	@Override
	protected void loadData() {
		// Sets a new handler, replacing the one set in initViews.
		this.requestSender.setHandler(new SceneModeHandler(this));
	}	
	
	@Override
	protected void onNewIntent(Intent intent) {
		// An intent without the extra keeps the previously known mode.
		SHX007Scenemode old = this.sceneMode;		
		this.sceneMode = (SHX007Scenemode)intent.getSerializableExtra("scenemode");
		if (this.sceneMode==null) {
			this.sceneMode = old;
		}
		
		// A null inflater means initViews has not run yet, so the views are built before the mode
		// is shown.
		if (this.inflater==null) {
			this.initViews();
		}
		
		if (this.sceneMode != null)
			this.showSelectedMode();
	}
	
	final void showSelectedMode(){	
		
		this.radioGroup.setVisibility(View.VISIBLE);
		
		// CModel 0 to 3 checks the matching radio item. Any other value leaves the checked item as
		// it was, though the group is still made visible.
		switch(this.sceneMode.getCModel()){
		case 0:
			this.radioGroup.checkItem(ResourceUtil.getId(appContext,"template_scenemode_m0"));
			break;
		case 1:
			this.radioGroup.checkItem(ResourceUtil.getId(appContext,"template_scenemode_m1"));
			break;
		case 2:
			this.radioGroup.checkItem(ResourceUtil.getId(appContext,"template_scenemode_m2"));
			break;
		case 3:
			this.radioGroup.checkItem(ResourceUtil.getId(appContext,"template_scenemode_m3"));
			break;
		default:
			break;
		}
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();		
		
		this.radioGroup.setOnTouchListener(new ElasticTouchListener());
		this.radioGroup.setOnCheckedChangeListener(new SceneModeCheckedChangeListener(this));
		this.saveButton.setOnClickListener(new SceneModeSaveClickListener(this));
	}
	
	public void itemClick(View v){
		  Intent intent = new Intent(this,UpdateSceneModeActivity.class);
		  int id = v.getId();
          // Maps each item row to its mode code 0 to 3. A view with any other id sends no
          // modeCode.
          if(id==ResourceUtil.getId(appContext,"template_scenemode_item_m0")){
        	  intent.putExtra("modeCode", 0);
          }
          else if(id==ResourceUtil.getId(appContext,"template_scenemode_item_m1")){
        	  intent.putExtra("modeCode", 1);
          }
          else if(id==ResourceUtil.getId(appContext,"template_scenemode_item_m2")){
        	  intent.putExtra("modeCode", 2);
          }
          else if(id==ResourceUtil.getId(appContext,"template_scenemode_item_m3")){
        	  intent.putExtra("modeCode", 3);
          }   
          // The current mode, which may still be null, is sent along with the code.
          intent.putExtra("scenemode", this.sceneMode);
          this.startActivityWithZoom(intent); 
     }
}
