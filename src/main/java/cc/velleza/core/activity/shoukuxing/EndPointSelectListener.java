/*
 * Applies the destination the user picked from the POI list: it stores the point and title on the
 * activity, shows the title in the end input and starts navigation from the start point chosen
 * earlier.
 */
package cc.velleza.core.activity.shoukuxing;

import com.amap.api.search.poisearch.PoiItem;

import cc.velleza.core.map.PoiListDialog;

class EndPointSelectListener implements PoiListDialog.OnPoiSelectedListener {
    final PoiSearchHandler owner;

    EndPointSelectListener(PoiSearchHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onPoiSelected(PoiListDialog searchDialog, PoiItem poiItem) {
        owner.owner.endPoint = poiItem.getPoint();
        owner.owner.endText = poiItem.getTitle();
        owner.owner.endInput.setText(owner.owner.endText);
        owner.owner.startNavigation(owner.owner.startPoint, owner.owner.endPoint);
    }
}
