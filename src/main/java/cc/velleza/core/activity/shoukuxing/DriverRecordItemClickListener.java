/*
 * Receives item clicks on the driver record list; the handler body is empty, so a click changes
 * nothing.
 */
package cc.velleza.core.activity.shoukuxing;

import android.view.View;
import android.widget.AdapterView;

class DriverRecordItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityDriverRecord owner;

    DriverRecordItemClickListener(ActivityDriverRecord owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
