package cc.velleza.core.activity.automation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cc.velleza.core.config.VellezaCoreConfig;

/**
 * 电子围栏点击
 */
class FenceItemClickListener implements AdapterView.OnItemClickListener {
    final GaoDeElectronicFenceListActivity activity;

    FenceItemClickListener(GaoDeElectronicFenceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (activity.geographies != null) {
            // Subtracts one because position 0 is taken by the header row, which XListView adds as
            // not selectable, so it is never tapped.
            VellezaCoreConfig.CurGeography = activity.geographies.get(position - 1);
            Intent intent = new Intent(activity.getApplicationContext(), GaoDeElectronicFenceActivity.class);
            activity.startActivityWithZoom(intent);
        }
    }
}
