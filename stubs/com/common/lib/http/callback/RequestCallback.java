// Stand-in for the com.common.lib HTTP callback (com.common.lib.http.callback.RequestCallback).
package com.common.lib.http.callback;

import com.common.lib.exception.RequestException;
import com.common.lib.http.Response;

/** Called on the main thread with the progress and the outcome of a request. */
public abstract class RequestCallback<T> {

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onFailure(RequestException error, String msg);
}
