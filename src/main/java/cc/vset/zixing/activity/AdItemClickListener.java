/*
 * Item click handler for the ad list built by AdListShowRunnable. It reaches the activity through
 * owner.outer.activity.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen with the clicked ad's link URL.
 */
class AdItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(owner.outer.activity, d1_App_home_detqilActivity.class);
        Bundle bundle = new Bundle();
        // The list position is used directly as an index into homeAdvertisements. This works
        // because the adapter shows exactly that list, in the same order.
        bundle.putString("url", owner.outer.activity.homeAdvertisements.get(position).getLinkUrl());
        intent.putExtras(bundle);
        owner.outer.activity.startActivity(intent);
    }

    final AdListShowRunnable owner;

    AdItemClickListener(AdListShowRunnable owner) {
        this.owner = owner;
    }
}
