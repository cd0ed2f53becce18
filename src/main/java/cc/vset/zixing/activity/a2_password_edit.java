/*
 * The save click checks that both passwords are non-empty and that the new one equals its
 * confirmation. It then sends LoginName, OldPassword and NewPassword through the shared
 * LoginHandler with replyHandler as the target. On reply 1297 the stored user gets the new
 * password and is passed to the system settings screen before this screen closes.
 */
package cc.vset.zixing.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cc.vset.zixing.R;
import cc.vset.zixing.business.LoginHandler;
import cc.velleza.core.entity.R_Users;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码: LoginHandler 81 (UpdatePwd); the server checks the old password.
 */
public class a2_password_edit extends a1_Parent {

	private LinearLayout templateView;
	private EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
	private Button saveButton;
	private LoginHandler loginHandler;
	/**
	 * Kept in a field because replyHandler runs later and needs the value that was actually
	 * submitted.
	 */
	private String newPassword;

	@Override
	protected void initViews() {
		super.initViews();
		templateView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.a2_template_password_edit, null);
		bodyContent.addView(templateView);
		oldPasswordEdit = (EditText) templateView.findViewById(R.id.password_edit_old);
		newPasswordEdit = (EditText) templateView.findViewById(R.id.password_edit_new);
		confirmPasswordEdit = (EditText) templateView.findViewById(R.id.password_edit_confirm);
		saveButton = (Button) templateView.findViewById(R.id.password_edit_save);
		headerTitle.setText("修改密码");
		loginHandler = LoginHandler.getInstance(thisActivity);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// None of the three fields is trimmed, so spaces are compared and sent exactly as
				// typed.
				String oldPassword = oldPasswordEdit.getText().toString();
				newPassword = newPasswordEdit.getText().toString();
				if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
					showResultToast(false, "密码不能为空!");
					return;
				}
				if (!newPassword.equals(confirmPasswordEdit.getText().toString())) {
					showResultToast(false, "两次输入的新密码不一致!");
					return;
				}
				Map<String, Object> params = new HashMap<String, Object>();
				// This assumes a user object was stored under "user" at login.
				params.put("LoginName", ((R_Users) getValue("user")).getLoginName());
				params.put("OldPassword", oldPassword);
				params.put("NewPassword", newPassword);
				loginHandler = LoginHandler.getInstance(thisActivity);
				loginHandler.setHandler(replyHandler);
				loginHandler.execute(81, params, true);
				onSetTag("数据提交中...");
			}
		});
	}

	private Handler replyHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The loading state is cleared before either outcome is handled.
			onRefresh();
			if (msg.what == 1297) {
				// 保存新密码, 以便自动重新登录
				R_Users user = (R_Users) getValue("user");
				user.setPassWord(newPassword);
				onSetValue("user", user);
				sendData("systemSet", "user", user);
				showResultToast(true, "修改成功");
				finish();
			} else {
				// Every code other than 1297 is reported as a wrong old password.
				showResultToast(false, "修改失败,原密码错误!");
			}
		}
	};
}
