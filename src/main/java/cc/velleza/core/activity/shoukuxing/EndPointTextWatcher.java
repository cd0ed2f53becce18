/*
 * Requests input suggestions for the destination field on every text change, using the typed text
 * and the current city code. The results go to an EndPointTipsListener, which fills the field's
 * dropdown.
 */
package cc.velleza.core.activity.shoukuxing;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.Inputtips;

import cc.velleza.core.state.AppLocation;

/**
 * 控件联想
 */
class EndPointTextWatcher implements TextWatcher {
    final ActivityAmapNavigationInput owner;

    EndPointTextWatcher(ActivityAmapNavigationInput owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString();
        // A new listener and Inputtips object are made for each change, so each keystroke sends
        // its own request; an AMapException is only printed.
        Inputtips.InputtipsListener inputTipsListener = new EndPointTipsListener(  this);
        Inputtips inputTips = new Inputtips(owner, inputTipsListener);
        try {
            inputTips.requestInputtips(newText, AppLocation.cityCode); // 第一个参数为提示关键字，第二个参数为城市
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
