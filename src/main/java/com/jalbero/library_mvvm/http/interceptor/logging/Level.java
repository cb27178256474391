package com.jalbero.library_mvvm.http.interceptor.logging;

/**
 * How much of each exchange LoggingInterceptor writes. BODY, the one level the app uses, writes
 * the request line, headers and text bodies of both request and response.
 */
public enum Level {
    BODY
}
