/*
 * Runnable that fetches the car brand list from the mobile service and keeps only the first comma
 * field of each semicolon-separated entry in the activity's items array.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.util.MobileServiceClient;

class CarBrandLoader implements Runnable {
    final ActivityToggleCarType activity;

    CarBrandLoader(ActivityToggleCarType context) {
        activity = context;
    }

    @Override
    public void run() {
        try {
            String json = MobileServiceClient.callForString("SearchCarBrandList", null);
            // A null reply makes this split throw, and the exception is swallowed, so items stays
            // as it was.
            activity.items = json.split(";");
            for (int i = 0; i < activity.items.length; i++) {
                // For example, the entry "A,1" becomes "A".
                activity.items[i] = activity.items[i].split(",")[0];
            }
        } catch (Exception e) {
        }
    }
}
