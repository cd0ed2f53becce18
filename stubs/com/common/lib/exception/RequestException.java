// Stand-in for the com.common.lib request error (com.common.lib.exception.RequestException).
package com.common.lib.exception;

public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }

    public RequestException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
