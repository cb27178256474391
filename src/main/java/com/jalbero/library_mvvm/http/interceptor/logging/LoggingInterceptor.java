/*
 * Each call adds the fixed header set built by Builder.build(), then either proceeds straight away
 * or logs around the call. The request is written before proceeding. The response is written after
 * it, with the elapsed time, and returned unchanged to the caller. Builder fields are read on
 * every call, so the interceptor holds no state of its own beyond the builder.
 */
package com.jalbero.library_mvvm.http.interceptor.logging;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Adds the builder's headers to every request, and, when loggable, writes each request and
 * response to the Android log under the request and response tags at the log priority. Bodies are
 * written only when their type is text (text/*, json, xml, form), so file downloads are not read.
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * Cap for the logged response body: 1 MiB.
     */
    private static final long MAX_BODY = 1024 * 1024;

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends, so a header already on the request keeps its value and gets a second
        // one.
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (int i = 0; i < builder.headers.size(); i++) {
            requestBuilder.addHeader(builder.headers.name(i), builder.headers.value(i));
        }
        Request request = requestBuilder.build();
        // When not loggable, only the extra headers are applied.
        if (!builder.loggable) {
            return chain.proceed(request);
        }
        StringBuilder req = new StringBuilder(request.method()).append(' ').append(request.url()).append('\n')
                .append(request.headers());
        RequestBody body = request.body();
        if (body != null && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            // The body is copied into a buffer so its text can be logged before it is sent.
            body.writeTo(buffer);
            req.append('\n').append(buffer.readString(charset(body.contentType())));
        }
        Log.println(builder.priority, builder.requestTag, req.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000: 250,000,000 ns becomes 250 ms.
        long ms = (System.nanoTime() - start) / 1000000;
        StringBuilder res = new StringBuilder().append(response.code()).append(' ').append(request.url())
                .append(" (").append(ms).append("ms)\n").append(response.headers());
        ResponseBody responseBody = response.body();
        if (responseBody != null && isText(responseBody.contentType())) {
            // peekBody copies at most MAX_BODY bytes without consuming the body, so the caller can
            // still read the full response.
            res.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        Log.println(builder.priority, builder.responseTag, res.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        // Example: application/json; charset=utf-8 has subtype json and counts as text; image/png
        // does not.
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType type) {
        // Falls back to UTF-8 when the content type names no charset.
        return type.charset(StandardCharsets.UTF_8);
    }

    public static class Builder {
        private final Headers.Builder headerBuilder = new Headers.Builder();
        /**
         * Null until build() runs; intercept reads it, so instances must come from build().
         */
        private Headers headers;
        private boolean loggable;
        private int priority = Log.DEBUG;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /**
         * BODY is the only level; see Level.
         */
        public Builder setLevel(Level level) {
            // The argument is ignored.
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        /**
         * The header goes on every request, so name and value must be plain ASCII.
         */
        public Builder addHeader(String name, String value) {
            // Headers.Builder checks name and value as they are added, so a bad header fails here
            // rather than during a request.
            headerBuilder.add(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            // Headers are frozen at this point; addHeader calls made after build() do not reach
            // this interceptor.
            headers = headerBuilder.build();
            return new LoggingInterceptor(this);
        }
    }
}
