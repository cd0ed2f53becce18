/*
 * Shows the app name as the header title and the installed version name in the about layout.
 */
package cc.vset.zixing.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.vset.zixing.R;

public class d1_AboutMeActivity extends a1_Parent {
    private LinearLayout rootView;

    @Override
    protected void initViews() {
        super.initViews();
        rootView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.d1_template_aboutme, null);
        bodyContent.addView(rootView);
        headerTitle.setText(getResources().getString(R.string.app_name));
        versionText = (TextView) rootView.findViewById(R.id.curent_vision);
        PackageManager manager = thisActivity.getPackageManager();
        try {
            // If the package lookup fails, the stack trace is printed and the version text keeps
            // its layout value.
            PackageInfo info = manager.getPackageInfo(thisActivity.getPackageName(), 1);
            // A missing version name is shown as the text "null".
            String versionName = info.versionName == null ? "null" : info.versionName;
            String message = "";
            message += info.versionCode;
            versionText.setText(getResources().getString(R.string.current_version) + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private TextView versionText;
}
