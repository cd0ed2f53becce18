/*
 * Applies the start point the user picked from the POI list by storing its point and title and
 * filling the start input. It then launches the destination search through searchEnd.
 */
package cc.velleza.core.activity.shoukuxing;

import com.amap.api.search.poisearch.PoiItem;

import cc.velleza.core.map.PoiListDialog;

/**
 * 起始点选择结果事件处理器
 */
class StartPointSelectListener implements PoiListDialog.OnPoiSelectedListener {
    final PoiSearchHandler owner;

    StartPointSelectListener(PoiSearchHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onPoiSelected(PoiListDialog searchDialog, PoiItem poiItem) {
        owner.owner.startPoint = poiItem.getPoint();
        owner.owner.startText = poiItem.getTitle();
        owner.owner.startInput.setText(owner.owner.startText);
        owner.owner.searchEnd();
    }
}
