// Stand-in for the com.common.lib HTTP result (com.common.lib.http.Response).
package com.common.lib.http;

public class Response<T> {
    public T result;

    public Response(T result) {
        this.result = result;
    }
}
