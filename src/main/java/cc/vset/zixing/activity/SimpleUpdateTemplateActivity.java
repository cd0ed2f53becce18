/*
 * Single-field editor. initViews fills the title, label and edit box from the intent extras. The
 * save click writes the edited text into the stored user through a reflective setter, stores that
 * user again and returns it to the personal center screen.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.velleza.core.entity.R_Users;

/**
 * 修改单项个人资料: edits the user field named by the "fieldName" extra ("item" is its label,
 * "itemValue" its value) and hands the user back to the personal center as "UserInfo".
 */
public class SimpleUpdateTemplateActivity extends a1_Parent {

	private LinearLayout templateView;
	private TextView itemLabel;
	private EditText itemEdit;
	private Button saveButton;

	@Override
	protected void initViews() {
		super.initViews();
		// The template is inflated without a parent and then added to bodyContent, which the
		// parent class sets up in its own initViews.
		templateView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.a2_template_simple_update, null);
		bodyContent.addView(templateView);
		itemLabel = (TextView) templateView.findViewById(R.id.simple_update_label);
		itemEdit = (EditText) templateView.findViewById(R.id.simple_update_value);
		saveButton = (Button) templateView.findViewById(R.id.simple_update_save);
		headerTitle.setText(getIntent().getStringExtra("item"));
		itemLabel.setText(getIntent().getStringExtra("item"));
		itemEdit.setText(getIntent().getStringExtra("itemValue"));
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				R_Users user = (R_Users) getValue("user");
				try {
					// fieldName is UserName, Signature, UserName2 or Tel: call its setter
					R_Users.class.getMethod("set" + getIntent().getStringExtra("fieldName"), String.class)
							.invoke(user, itemEdit.getText().toString());
				} catch (Exception e) {
					// If the named setter does not exist or throws, the error is only logged, and
					// the user is still stored and sent back unchanged.
					log.error3("SimpleUpdateTemplateActivity", e);
				}
				// The possibly updated user is stored before the intent is built, so the shared
				// "user" value and the UserInfo extra hold the same object.
				onSetValue("user", user);
				Intent intent = new Intent(thisActivity, a2_2_2_PersonalCenterActivity.class);
				// CLEAR_TOP with SINGLE_TOP removes screens above an existing personal center and
				// delivers this intent to that instance instead of creating a second one.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("UserInfo", user);
				startActivity(intent);
				// finish closes this editor even when the personal center was newly started.
				finish();
			}
		});
	}
}
