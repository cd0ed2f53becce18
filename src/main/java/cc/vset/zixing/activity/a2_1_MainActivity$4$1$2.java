package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen with the clicked ad's link URL.
 */
class a2_1_MainActivity$4$1$2 implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(owner.outer.activity, d1_App_home_detqilActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", owner.outer.activity.homeAdvertisements.get(position).getLinkUrl());
        intent.putExtras(bundle);
        owner.outer.activity.startActivity(intent);
    }

    final a2_1_MainActivity$4$1 owner;

    a2_1_MainActivity$4$1$2(a2_1_MainActivity$4$1 owner) {
        this.owner = owner;
    }
}
