/*
 * IOException for HTTP failures that carries a status code and its own message.
 */
package com.ralvovio.presentation.exception;

import com.ralvovio.demo.CollectionUtils;

import java.io.IOException;

public class HttpResponseException extends IOException {

    private int statusCode;
    private String message;

    public HttpResponseException() {
    }

    @Override
    public String getMessage() {
        // Passes the stored message first and the superclass message second to
        // CollectionUtils.firstNotEmpty, so the stored text is preferred.
        return CollectionUtils.firstNotEmpty(message, super.getMessage());
    }

    public HttpResponseException(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }
}
