/*
 * Adds the current user's token as an Access_Token header to each outgoing request when one is
 * set.
 */
package com.jalbero.library_base.api;

import android.text.TextUtils;

import com.jalbero.library_base.model.User;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenCookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read on every request, so a new token applies from the next call; a null or empty token
        // leaves the request unchanged.
        String token = User.getInstance().getToken();
        Request request = chain.request();

        // 有token时添加到请求头
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().addHeader("Access_Token", token).build();
        }
        return chain.proceed(request);
    }
}
