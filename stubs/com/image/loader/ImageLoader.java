// Stand-in for the com.image.loader image loader (com.image.loader.ImageLoader).
package com.image.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.common.lib.bitmap.callback.LoadCallback;

/**
 * Shows images in ImageViews: the placeholder while loading, the error image if loading fails.
 * It is a com.common.lib.ImageLoader, so views that take one as their tag can use it.
 */
public class ImageLoader extends com.common.lib.ImageLoader {

    private int placeholderImage;

    public ImageLoader(android.content.Context context) {
        this(context, null);
    }

    /** cacheDir: folder that keeps downloaded images, null for the default one. */
    public ImageLoader(android.content.Context context, String cacheDir) {
        super(context, cacheDir);
    }

    public void setPlaceholderImage(int resId) {
        placeholderImage = resId;
    }

    public void displayImage(ImageView imageView, String url) {
        if (placeholderImage != 0) {
            imageView.setImageResource(placeholderImage);
        }
        display(imageView, url, new LoadCallback<ImageView>() {
            @Override
            public void onLoadFailed(ImageView view, String uri, Drawable failDrawable) {
                if (failDrawable != null) {
                    view.setImageDrawable(failDrawable);
                }
            }
        });
    }

    public void loadImage(ImageView imageView, String url) {
        displayImage(imageView, url);
    }
}
