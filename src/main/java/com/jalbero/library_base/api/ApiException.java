package com.jalbero.library_base.api;

/**
 * A reply whose envelope reports failure, or one that could not be read. The message is the
 * server's msg, so a failed request shows it.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
