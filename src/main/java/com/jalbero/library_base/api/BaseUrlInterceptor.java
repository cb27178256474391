/*
 * Rewrites requests that carry a "urlname" header so they go to a host picked from that header's
 * value. The header is removed, "hostA" or "hostB" map to fixed hosts and any other value keeps
 * the request's own host. The URL is then rebuilt with plain http, that host and its first path
 * segment dropped. Requests without the header go on unchanged.
 */
package com.jalbero.library_base.api;

import android.util.Log;

import com.jalbero.library_base.utils.LogUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // 获取请求的 HttpUrl
        HttpUrl httpUrl = original.url();
        // 克隆新的请求对象
        Request.Builder newBuilder = original.newBuilder();
        // 获取 header 里面的配置，获取新的 baseUrl
        List<String> headers = original.headers("urlname");
        // Only the first "urlname" value chooses the host, though removeHeader drops every value
        // before the request is sent.
        if (null != headers && headers.size() > 0) {
            // 如果有值，把 header 删除，
            newBuilder.removeHeader("urlname");
            // 获取 urlname 的值
            String urlName = headers.get(0);

            String newUrl = new String();
            LogUtils.v("interceptor", "na dao " + urlName);
            // header 存在不同的 urlname 时，替换不同的 host
            if ("hostA".equals(urlName)) {
                newUrl = HttpUrl.parse("http://www.api-a.example/api/v1/").host();
            } else if ("hostB".equals(urlName)) {
                newUrl = HttpUrl.parse("http://www.api-b.example/app/api/").host();
            } else {
                newUrl = httpUrl.host();
            }
            Log.e("Url", "intercept: " + newUrl);
            if (newUrl.contains("v1")) {
                newUrl.replace("v1/", "");
            }

            HttpUrl newFullUrl = httpUrl.newBuilder()
                    .scheme("http")
                    .host(newUrl)
                    .removePathSegment(0)
                    .build();
            return chain.proceed(newBuilder.url(newFullUrl).build());
        }

        return chain.proceed(original);
    }
}
