/*
 * Lets the user type a voice command and send it to the device, showing a command layout inside
 * the parent's bodyContent. The send button goes to SendVoiceCommandClickListener, and loadData
 * gives DeviceBusiness a VoiceCommandResultHandler. Both receive this activity, so they can reach
 * commandEdit, deviceCommander and user through it.
 */
package cc.vset.zixing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cc.vset.zixing.R;
import cc.vset.zixing.business.DeviceBusiness;
import cc.vset.zixing.common.LogUtil;
import cc.velleza.core.entity.R_Users;

public class Dev_DeviceVoiceCommandActivity extends a1_Parent {

    private LinearLayout rootLayout;

    EditText commandEdit;

    private Button sendButton;

    protected LogUtil.AndroidLogger voiceLogger = LogUtil.getLogger(this);

    private View.OnClickListener clickListener = new SendVoiceCommandClickListener(this);

    R_Users user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // user is read after super.onCreate, so the parent's value store must be ready by then.
        super.onCreate(savedInstanceState);

        user = refreshUnreadBadge();
    }

    /**
     * Despite its name, it only reads the user entry from the parent's value store and casts it. A
     * missing entry gives null, and an entry of another type throws ClassCastException.
     */
    public R_Users refreshUnreadBadge() {
        return (R_Users) getValue("user");
    }

    DeviceBusiness deviceCommander;
    private LayoutInflater inflater;

    @Override
    protected void initViews() {

        deviceCommander = DeviceBusiness.getInstance(Dev_DeviceVoiceCommandActivity.this);

        super.initViews();

        inflater = LayoutInflater.from(this);
        rootLayout = (LinearLayout) this.inflater.inflate(R.layout.dev_template_voice_command, null);
        bodyContent.addView(rootLayout);

        commandEdit = (EditText) rootLayout.findViewById(R.id.txt_voice_command_text);
        sendButton = (Button) rootLayout.findViewById(R.id.btn_send_voice_command);

        headerTitle.setText("发送语音指令");
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        sendButton.setOnClickListener(clickListener);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Depends on initViews having assigned deviceCommander; without it, this call throws
        // NullPointerException.
        deviceCommander.execute(new VoiceCommandResultHandler(this));
    }
}
