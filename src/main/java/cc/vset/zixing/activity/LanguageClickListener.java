/*
 * Click handler for the language row of system settings. It opens LanguageSettings_two.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.view.View;

import cc.vset.zixing.R;

class LanguageClickListener implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    LanguageClickListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other rows, this one uses a plain start with the no_animation1 transition
        // instead of the zoom transition.
        Intent language = new Intent(activity,LanguageSettings_two.class);
        activity.startActivity(language);
        // overridePendingTransition only takes effect when called right after startActivity, so
        // these two calls must stay in this order.
        activity.overridePendingTransition(R.anim.no_animation1, R.anim.no_animation1);
    }
}
