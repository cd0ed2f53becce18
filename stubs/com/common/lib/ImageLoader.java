// Stand-in for the com.common.lib image loader (com.common.lib.ImageLoader).
package com.common.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.common.lib.bitmap.ImageSize;
import com.common.lib.bitmap.callback.LoadCallback;
import com.common.lib.bitmap.callback.LoadSource;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from http(s) URLs or local paths on background threads and hands them to the
 * callback on the main thread. Downloaded images are kept in the cache folder (by default the
 * app cache's "images" folder). When a
 * view is given a new URI before an older load ends, the older result is dropped.
 */
public class ImageLoader {

    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<View, String> pending = new WeakHashMap<View, String>();
    protected final Context context;
    private final File cacheDir;
    private int errorImage;
    private int maxWidth;
    private int maxHeight;

    public ImageLoader(Context context, String cacheDir) {
        this.context = context;
        this.cacheDir = cacheDir != null ? new File(cacheDir) : new File(context.getCacheDir(), "images");
    }

    /** The file that holds (or will hold) the image of the URI: its cache file, or the local file itself. */
    public File getCacheFile(String uri) {
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            return new File(cacheDir, new Md5FileNameGenerator().generate(uri));
        }
        return new File(uri.startsWith("file://") ? uri.substring(7) : uri);
    }

    public void setErrorImage(int resId) {
        errorImage = resId;
    }

    /** Large images are decoded down to about this size (0 = full size). */
    public void setImageSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
    }

    public <T extends View> void display(final T view, final String uri, final LoadCallback<T> callback) {
        synchronized (pending) {
            pending.put(view, uri);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final LoadSource[] source = new LoadSource[1];
                final Bitmap bitmap = load(uri, source);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (pending) {
                            if (uri == null ? pending.get(view) != null : !uri.equals(pending.get(view))) {
                                return;
                            }
                            pending.remove(view);
                        }
                        if (bitmap != null) {
                            callback.onLoadCompleted(view, uri, bitmap,
                                    new ImageSize(bitmap.getWidth(), bitmap.getHeight()), source[0]);
                        } else {
                            Drawable fail = errorImage != 0 ? context.getResources().getDrawable(errorImage) : null;
                            callback.onLoadFailed(view, uri, fail);
                        }
                    }
                });
            }
        });
    }

    private Bitmap load(String uri, LoadSource[] source) {
        try {
            byte[] data;
            File cached = getCacheFile(uri);
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                if (cached.exists()) {
                    data = read(new FileInputStream(cached));
                    source[0] = LoadSource.DISK_CACHE;
                } else {
                    HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
                    try {
                        if (conn.getResponseCode() >= 300) {
                            return null;
                        }
                        data = read(conn.getInputStream());
                    } finally {
                        conn.disconnect();
                    }
                    source[0] = LoadSource.URI;
                    cacheDir.mkdirs();
                    OutputStream out = new FileOutputStream(cached);
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                }
            } else {
                data = read(new FileInputStream(cached));
                source[0] = LoadSource.URI;
            }
            return decode(data);
        } catch (IOException e) {
            return null;
        }
    }

    private Bitmap decode(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxWidth > 0 && maxHeight > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
