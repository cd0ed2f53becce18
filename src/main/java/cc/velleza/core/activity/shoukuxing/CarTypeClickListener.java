/*
 * Handles the three pickers on the car type screen. Brand shows a choice dialog, while series and
 * type start background loads keyed by the text already picked in the previous step.
 */
package cc.velleza.core.activity.shoukuxing;

import android.text.TextUtils;
import android.view.View;

import cc.velleza.core.entity.CarDataSearchBox;
import cc.velleza.core.util.ResourceUtil;

class CarTypeClickListener implements View.OnClickListener {

    final ActivityToggleCarType activity;

    CarTypeClickListener(ActivityToggleCarType activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int cId = v.getId();

        // The dialog is given the brand icon id so the chosen item can be matched back to this
        // picker.
        if (cId == ResourceUtil.getId(activity.appContext, "img_select_brand")) {
            activity.showChoiceDialog(activity.items, "请选择一个车型", ResourceUtil.getId(activity.appContext, "img_select_brand"));
        } else if (cId == ResourceUtil.getId(activity.appContext, "img_select_serial")) {
            String textBrand = activity.brandText.getText().toString();
            // The series load needs a brand first; with empty brand text the tap does nothing.
            if (!TextUtils.isEmpty(textBrand)) {
                activity.new CarSeriesLoadTask().execute(textBrand);
            }
        } else if (cId == ResourceUtil.getId(activity.appContext, "img_select_type")) {
            String textSerial = activity.serialText.getText().toString();
            // With an empty series name the tap does nothing. Otherwise the name is wrapped in a
            // CarDataSearchBox as the type query.
            if (!TextUtils.isEmpty(textSerial)) {
                CarDataSearchBox box = new CarDataSearchBox();
                box.setCarSeriesName(textSerial);

                activity.new CarTypeLoadTask().execute(box);
            }
        }
    }
}
