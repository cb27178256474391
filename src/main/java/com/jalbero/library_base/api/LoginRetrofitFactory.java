/*
 * Lazily builds one process-wide Retrofit for the api-a base URL, using double-checked locking on
 * a volatile field. Its OkHttp client has a 250 MB disk cache, persistent cookies, MyInterceptor
 * to capture tokens from responses, fixed timeouts with retry, and body logging only when
 * LxyApplication.isDebug is set. Responses go through CustomGsonConverterFactory, and service
 * methods can return RxJava 2 types. Every later call returns the same instance, so these settings
 * apply only to the first build.
 */
package com.jalbero.library_base.api;

import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_mvvm.http.cookie.CookieJarImpl;
import com.jalbero.library_mvvm.http.cookie.store.PersistentCookieStore;
import com.jalbero.library_mvvm.http.interceptor.logging.Level;
import com.jalbero.library_mvvm.http.interceptor.logging.LoggingInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class LoginRetrofitFactory  {

    /**
     * Volatile so that a thread passing the unsynchronized first check never sees a partly built
     * instance.
     */
    private static volatile Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (LoginRetrofitFactory.class) {
                if (retrofit == null) {
                    //缓存
                    File cacheFile = new File(ApplicationUtils.getApplication().getCacheDir(), "HttpCache");
                    // 1024 * 1024 * 250 = 262,144,000 bytes, kept in "HttpCache" under the app's
                    // cache directory.
                    Cache cache = new Cache(cacheFile, 1024 * 1024 * 250);

                    //Cookie
                    CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(ApplicationUtils.getApplication()));

                    //添加日志拦截器
                    LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder()
                            .loggable(true) //设置为true,才会有请求和响应日志
                            .setLevel(Level.BODY)
                            .log(4) //打印的等级
                            .request("Request") // request的Tag
                            .response("ResponseList")// Response的Tag
                            .addHeader("version", "2.0")// 添加打印头
                            .build();
                    //okHttpClient
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .cookieJar(cookieJar)
                            .cache(cache)
                            .addInterceptor(new MyInterceptor())
                            .connectTimeout(120L, TimeUnit.SECONDS)
                            .readTimeout(60L, TimeUnit.SECONDS)
                            .writeTimeout(60L, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true);
                    // Added after MyInterceptor, so the logger sees the request after
                    // MyInterceptor has run and the response before MyInterceptor reads its
                    // headers.
                    if (LxyApplication.isDebug) {
                        builder.addInterceptor(loggingInterceptor);
                    }
                    //获取retrofit的实例
                    retrofit = new Retrofit.Builder()
                            .baseUrl("http://www.api-a.example/api/v1/")
                            .client(builder.build())
                            .addConverterFactory(CustomGsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())  //使用Rxjava
                            .build();
                }
            }
        }
        return retrofit;
    }
}
