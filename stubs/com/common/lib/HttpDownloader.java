// Stand-in for the com.common.lib file downloader (com.common.lib.HttpDownloader).
package com.common.lib;

import android.os.Handler;
import android.os.Looper;

import com.common.lib.exception.RequestException;
import com.common.lib.http.Response;
import com.common.lib.http.callback.RequestCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL to a file on a background thread and reports on the main thread.
 */
public class HttpDownloader {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * autoResume: an existing partial file is continued with a Range request. autoRename: the file
     * takes the name the server gives in Content-Disposition, in the same folder.
     */
    public void download(final String url, final String target, final boolean autoResume, final boolean autoRename,
            final RequestCallback<File> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = fetch(url, new File(target), autoResume, autoRename, callback);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<File>(file));
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(new RequestException(e), e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private File fetch(String url, File file, boolean autoResume, boolean autoRename, final RequestCallback<File> callback)
            throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            long have = autoResume && file.exists() ? file.length() : 0;
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = conn.getResponseCode();
            if (code == 416) {
                return file;
            }
            if (code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            final long total = conn.getContentLength() + (append ? have : 0);
            long done = append ? have : 0;
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0;) {
                    out.write(buf, 0, n);
                    done += n;
                    final long current = done;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoading(total, current, false);
                        }
                    });
                }
            } finally {
                out.close();
                in.close();
            }
            String disposition = conn.getHeaderField("Content-Disposition");
            int at = disposition == null ? -1 : disposition.indexOf("filename=");
            if (autoRename && at >= 0) {
                String name = new File(disposition.substring(at + 9).replace("\"", "").trim()).getName();
                File renamed = new File(file.getParentFile(), name);
                if (name.length() > 0 && !name.equals(".") && !name.equals("..") && file.renameTo(renamed)) {
                    return renamed;
                }
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }
}
