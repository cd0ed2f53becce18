/*
 * Background half of the home ad list. It fetches one bitmap per entry in
 * activity.homeAdvertisements, then posts AdListShowRunnable with the collected images. That
 * runnable builds the list on the UI thread.
 */
package cc.vset.zixing.activity;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Downloads every ad image in sequence on a background thread, then hands the list to the UI
 * thread.
 */
class AdImageDownloadRunnable implements Runnable {
    final a2_1_MainActivity activity;

    AdImageDownloadRunnable(a2_1_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap bitmap;
        final ArrayList images = new ArrayList();
        for (int i = 0; i < activity.homeAdvertisements.size(); i++) {
            // Downloads run one after another on this thread, so the total wait is the sum of all
            // the downloads.
            bitmap = a2_1_MainActivity.downloadBitmap(activity.homeAdvertisements.get(i).getImageUrl());
            // Nulls are added too, so the indexes stay aligned with homeAdvertisements.
            images.add(bitmap);
        }
        // Passing this lets the UI runnable reach the activity through outer.activity.
        activity.runOnUiThread(new AdListShowRunnable(this,images));
    }
}
