/*
 * Focus listener that loads dropdown choices only when they are needed. When the series field
 * gains focus, it starts a series load for the brand already typed. When the type field gains
 * focus, it starts a type load for the series already typed. An empty brand or series field starts
 * no load.
 */
package cc.velleza.core.activity.shoukuxing;

import android.text.TextUtils;
import android.view.View;

import cc.velleza.core.entity.CarDataSearchBox;
import cc.velleza.core.util.ResourceUtil;

class CarFieldFocusListener implements View.OnFocusChangeListener {
    final ActivityToggleCarType activity;

    CarFieldFocusListener(ActivityToggleCarType context) {
        activity = context;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus is ignored, so only gaining focus can start a load.
        if (!hasFocus) return;
        if (v.getId() == ResourceUtil.getId(activity.appContext, "edit_car_serial")) {
            String brandText = activity.brandText.getText().toString();
            if (!TextUtils.isEmpty(brandText)) {
                activity.new CarSeriesLoadTask().execute(new String[]{brandText});
            }
        } else if (v.getId() == ResourceUtil.getId(activity.appContext, "edit_car_type")) {
            String serialText = activity.serialText.getText().toString();
            if (!TextUtils.isEmpty(serialText)) {
                //加载车款数据
                CarDataSearchBox csRequest = new CarDataSearchBox();
                // The request carries only the series name and no other filter.
                csRequest.setCarSeriesName(serialText);
                activity.new CarTypeLoadTask().execute(new CarDataSearchBox[]{csRequest});
            }
        }
    }
}
