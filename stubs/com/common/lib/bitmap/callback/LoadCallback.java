// Stand-in for the com.common.lib image load callback (com.common.lib.bitmap.callback.LoadCallback).
package com.common.lib.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.common.lib.bitmap.ImageSize;

/**
 * Called on the main thread when an image has loaded or failed. By default a loaded image is
 * shown in the view (as its image, or as its background if it is not an ImageView).
 */
public abstract class LoadCallback<T extends View> {

    @SuppressWarnings("deprecation")
    public void onLoadCompleted(T container, String uri, Bitmap bitmap, ImageSize size, LoadSource source) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageBitmap(bitmap);
        } else {
            container.setBackgroundDrawable(new BitmapDrawable(container.getResources(), bitmap));
        }
    }

    public abstract void onLoadFailed(T container, String uri, Drawable failDrawable);
}
