/*
 * Remembers the long-pressed row in selectedPosition and then opens the list's context menu, so
 * the menu handlers can find the row.
 */
package cc.velleza.core.activity.automation;

import android.view.View;
import android.widget.AdapterView;

/**
 * 电子围栏长按
 */
class FenceLongClickListener implements AdapterView.OnItemLongClickListener {
    final GaoDeElectronicFenceListActivity activity;

    FenceLongClickListener(GaoDeElectronicFenceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        //长按项菜单
        activity.selectedPosition = position;
        parent.showContextMenu();
        // Returning false reports the long click as not consumed.
        return false;
    }
}
