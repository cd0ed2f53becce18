/*
 * Edits one entry of an SHX007AlarmClock. initViews inflates the form into bodyContent, adds a
 * confirm button to the header's more area, and reads the alarmClock and position extras. It then
 * shows that entry's switch state and time. bindListeners then attaches the switch, confirm and
 * time-picker handlers.
 */
package cc.velleza.core.activity.automation;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cc.velleza.core.data.AlarmClockTask;
import cc.velleza.core.entity.SHX007AlarmClock;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.SwitchView;

/**
 * 更新闹钟设置
 */
public class UpdateAlarmClockActivity extends TemplateActivity {

    SHX007AlarmClock alarmClock;
    SHX007AlarmClock.SHX007AlarmClockEntity alarmEntity;

    /** 位置 */
    private int position;

    LayoutInflater inflater;
    /** 主体布局 */
    private LinearLayout contentView;
    /** 开关 */
    private SwitchView switchView;
    /** 时间 */
    EditText timeEdit;
    /** 确定按钮 */
    private Button confirmButton;

    private AlarmClockTask settingsStore;

    @Override
    protected void initViews() {
        // super.initViews must come first so that bodyContent and moreButtonLayout exist before
        // views are added to them.
        super.initViews();

        inflater=LayoutInflater.from(this);
        contentView=(LinearLayout)inflater.inflate(ResourceUtil.getLayoutId(appContext, "template_updatealarmclock"),null);
        bodyContent.addView(contentView);

        switchView=(SwitchView)contentView.findViewById(ResourceUtil.getId(appContext, "template_updatealarmclock_switch"));
        timeEdit=(EditText)contentView.findViewById(ResourceUtil.getId(appContext, "template_updatealarmclock_time"));

        // TYPE_NULL keeps the soft keyboard from opening. The time is changed only through the
        // AlarmTimePickerClickListener bound on click.
        timeEdit.setInputType(InputType.TYPE_NULL);

        confirmButton=new Button(this);
        confirmButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext, "btn_ok_selector"));
        confirmButton.setClickable(true);
        confirmButton.setText("确定");
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setTextSize(12);
        confirmButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        moreButtonLayout.addView(confirmButton);

        Intent intent=getIntent();
        alarmClock=(SHX007AlarmClock) intent.getSerializableExtra("alarmClock");
        // Both extras are required, as sent by AlarmClockItemClickListener. position indexes the
        // entity list directly, and the -1 default is not a valid index.
        position=intent.getIntExtra("position", -1);
        alarmEntity=alarmClock.getSHX007AlarmClockEntity().get(position);
        switchView.setSwitchStatus(alarmEntity.getIsopen());

        // Minutes come from getS and hours from getH. Values 0 to 9 get a leading zero, so h=7,
        // m=5 shows "07:05", while h=12, m=30 stays "12:30".
        int m=alarmEntity.getS();
        int h=alarmEntity.getH();
        String minute=(m>=0&&m<=9)?"0"+m:m+"";
        String hour=(h>=0&&h<=9)?"0"+h:h+"";
        timeEdit.setText(hour+":"+minute);

        titleView.setText("闹钟设置");

        settingsStore=AlarmClockTask.getInstance(this);
    }

    @Override
    protected void bindListeners() {
        //底部按钮
        super.bindListeners();

        // These run after initViews, so switchView, confirmButton and timeEdit are already set.
        switchView.setOnSwitchChangeListener(new AlarmSwitchChangeListener(this));
        confirmButton.setOnClickListener(new AlarmClockSaveClickListener(this));
        timeEdit.setOnClickListener(new AlarmTimePickerClickListener(this));
    }


}
