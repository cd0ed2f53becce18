/*
 * Edits one of four scene-mode slots of an SHX007Scenemode passed in by intent, chosen by the
 * "modeCode" extra. initViews builds the form and picks or creates that slot's
 * SHX007ScenemodeEntity. loadData, on each start, checks the box when this mode is current and
 * sets the three volume bars from the entity. Moving a bar writes straight into the entity, and
 * the checkbox changes CModel. SceneModeSaveListener sends the whole sceneMode back.
 */
package cc.velleza.core.activity.automation;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import cc.velleza.core.entity.SHX007Scenemode;
import cc.velleza.core.entity.SHX007ScenemodeEntity;
import cc.velleza.core.util.ResourceUtil;
import cc.vset.zixing.view.MySeekBar;

/**
 * 修改情景模式: 0表示一般模式，1表示静音模式，2表示校内模式，3表示校外模式
 */
public class UpdateSceneModeActivity extends TemplateActivity {

    /** 模式代码 */
    int modeCode;
    /** 当前模式 */
    int currentModel;

    /** <模式项> */
    private SHX007ScenemodeEntity sceneModeEntity;

    /** 模式 */
    SHX007Scenemode sceneMode;

    /** 布局 */
    private LayoutInflater inflater;
    /** 主体布局 */
    private LinearLayout contentView;
    /** 启动开关 */
    private CheckBox checkBox;
    /** 确定按钮 */
    private Button confirmButton;
    /** 音量滑动条 */
    private MySeekBar cvBar;
    private MySeekBar svBar;
    private MySeekBar pvBar;


    @Override
    protected void initViews() {
        // super.initViews must run first so bodyContent and moreButtonLayout exist.
        super.initViews();

        inflater = LayoutInflater.from(this);
        contentView = (LinearLayout) inflater.inflate(ResourceUtil.getLayoutId(appContext, "template_updatescenemode"), null);
        bodyContent.addView(contentView);

        // cvBar is looked up in the whole window rather than in contentView; this finds it because
        // contentView was already added to bodyContent.
        cvBar = (MySeekBar) findViewById(ResourceUtil.getId(appContext, "template_updatescenemode_cv"));
        svBar = (MySeekBar) contentView.findViewById(ResourceUtil.getId(appContext, "template_updatescenemode_sv"));
        pvBar = (MySeekBar) contentView.findViewById(ResourceUtil.getId(appContext, "template_updatescenemode_pv"));
        checkBox = (CheckBox) contentView.findViewById(ResourceUtil.getId(appContext, "template_updatescenemode_check"));

        confirmButton = new Button(this);
        confirmButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext, "btn_ok_selector"));
        confirmButton.setClickable(true);
        confirmButton.setText("确定");
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setTextSize(12);
        confirmButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        moreButtonLayout.addView(confirmButton);

        //得到数据
        Intent intent = getIntent();
        sceneMode = (SHX007Scenemode) intent.getSerializableExtra("scenemode");
        // With the -1 default or any value outside 0 to 3, no case runs. The title and checkbox
        // text keep their defaults, and sceneModeEntity stays null.
        modeCode = intent.getIntExtra("modeCode", -1);
        switch (modeCode) {
            case 0:
                titleView.setText("一般模式设置");
                checkBox.setText("启动一般模式");
                // A missing slot gets a new entity, which is stored back into sceneMode. Edits
                // made through sceneModeEntity then end up in the sceneMode that is saved.
                sceneModeEntity = sceneMode.getM0() == null ? new SHX007ScenemodeEntity() : sceneMode.getM0();
                sceneMode.setM0(sceneModeEntity);
                break;
            case 1:
                titleView.setText("静音模式设置");
                checkBox.setText("启动静音模式");
                sceneModeEntity = sceneMode.getM1() == null ? new SHX007ScenemodeEntity() : sceneMode.getM1();
                sceneMode.setM1(sceneModeEntity);
                break;
            case 2:
                titleView.setText("校内模式设置");
                checkBox.setText("启动校内模式");
                sceneModeEntity = sceneMode.getM2() == null ? new SHX007ScenemodeEntity() : sceneMode.getM2();
                sceneMode.setM2(sceneModeEntity);
                break;
            case 3:
                titleView.setText("校外模式设置");
                checkBox.setText("启动校外模式");
                sceneModeEntity = sceneMode.getM3() == null ? new SHX007ScenemodeEntity() : sceneMode.getM3();
                sceneMode.setM3(sceneModeEntity);
                break;
        }

    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // Bound before loadData runs in onStart, so the setChecked call there can already fire
        // this listener.
        checkBox.setOnCheckedChangeListener(new SceneModeCheckListener(this));

        // Each listener keeps its own bar, whose id picks which entity field it writes.
        cvBar.setOnSeekBarChangeListener(new SceneSeekBarListener(cvBar));
        svBar.setOnSeekBarChangeListener(new SceneSeekBarListener(svBar));
        pvBar.setOnSeekBarChangeListener(new SceneSeekBarListener(pvBar));
        confirmButton.setOnClickListener(new SceneModeSaveListener(this));
    }

    /**
     * startActivity后的工作
     */
    @Override
    protected void loadData() {
        //当前模式
        currentModel = sceneMode.getCModel();
        // currentModel is remembered so that unchecking can restore it. The box starts checked
        // only when this screen's mode is already the current one.
        checkBox.setChecked(modeCode == currentModel);
        //滑动条
        if (sceneModeEntity != null) {
            cvBar.setSeekBarProgress(sceneModeEntity.getCV());
            svBar.setSeekBarProgress(sceneModeEntity.getSV());
            pvBar.setSeekBarProgress(sceneModeEntity.getPV());
            // Labels use the progress the bar reports back, not the raw entity values.
            setSeekBarText(cvBar, cvBar.getProgress());
            setSeekBarText(svBar, svBar.getProgress());
            setSeekBarText(pvBar, pvBar.getProgress());
        }
    }

    /** 设置刻度文字[%]及其位置 */
    private void setSeekBarText(MySeekBar bar, int progress) {
        // Shows the progress as a percent, for example 50 gives "50%".
        bar.setTextViewText(progress + "%");
        // The ratio comes from the display width; a 1080-pixel width gives 1080 × 0.833333 / 100 =
        // 8.9999964.
        setSeekBarTextPosition(bar, getWindowManager().getDefaultDisplay().getWidth() * 0.833333 / 100.0, progress);
    }

    /**
     * 刻度文字放置位置
     *
     * @param ratio 每单位长度的伸缩比例
     */
    private void setSeekBarTextPosition(MySeekBar bar, double ratio, int progress) {
        // With that ratio and progress 50: 50 × 8.9999964 × 0.9 = 404.99998, which the int cast
        // truncates to 404.
        bar.setTextViewPosition((int) (progress * ratio * 0.9));
    }

    /**
     * 滑动条监听
     */
    class SceneSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * The bar this listener was made for; its id, not the seekBar argument, decides which
         * field is written.
         */
        MySeekBar bar;

        public SceneSeekBarListener(MySeekBar bar) {
            this.bar = bar;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The label and the entity are updated on every change, whether or not fromUser is
            // set. An id that matches none of the three bars only updates the label.
            setSeekBarText(bar, progress);
            int id = bar.getId();
            if (id == ResourceUtil.getId(appContext, "template_updatescenemode_cv")) {
                sceneModeEntity.setCV(progress);
            } else if (id == ResourceUtil.getId(appContext, "template_updatescenemode_sv")) {
                sceneModeEntity.setSV(progress);
            } else if (id == ResourceUtil.getId(appContext, "template_updatescenemode_pv")) {
                sceneModeEntity.setPV(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }


}
