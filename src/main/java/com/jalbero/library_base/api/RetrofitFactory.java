/*
 * Builds the single shared Retrofit instance that RequestApi calls go through. Its OkHttp client
 * caches replies on disk, stores cookies through PersistentCookieStore, adds the token header and,
 * when isDebug is set, logs bodies. getRetrofit uses double-checked locking, so callers on any
 * thread may ask for it, and the first call does the setup.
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

/**
 * retrofit2配置
 */
public class RetrofitFactory {

    /**
     * volatile so that a thread reading it outside the lock never sees a reference to a half-built
     * Retrofit.
     */
    private volatile static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (RetrofitFactory.class) {
                // Checked again under the lock, because two threads that both saw null at the
                // first check would otherwise build two clients. The cache limit below is 1024 ×
                // 1024 × 250 = 262,144,000 bytes.
                if (retrofit == null) {
                    // 指定缓存路径,缓存大小250Mb
                    Cache cache = new Cache(new File(ApplicationUtils.getApplication().getCacheDir(), "HttpCache"),
                            1024 * 1024 * 250);

                    CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(ApplicationUtils.getApplication()));
                    LoggingInterceptor interceptor = new LoggingInterceptor.Builder()//构建者模式
                            .loggable(true) //是否开启日志打印
                            .setLevel(Level.BODY) //打印的等级
                            .log(4) // 打印类型
                            .request("Request") // request的Tag
                            .response("ResponseList")// Response的Tag
                            .addHeader("version", "2.0")// 添加打印头, 注意 key 和 value 都不能是中文
                            .build();

                    OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                            .cookieJar(cookieJar)
                            .cache(cache)
                            .addInterceptor(new TokenCookieInterceptor())
                            .connectTimeout(120, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true); // 失败重连

                    //调试模式中添加Log拦截器
                    if (LxyApplication.isDebug) {
                        // Added after TokenCookieInterceptor, so the logged request already
                        // carries the Access_Token header.
                        httpClientBuilder.addInterceptor(interceptor);
                    }

                    // Retrofit requires the base URL to end in a slash, and the relative @Url and
                    // annotation paths in RequestApi are appended after it.
                    retrofit = new Retrofit.Builder()
                            .baseUrl("https://www.app-server.example/api/v1/") // 设置网络请求的Url地址
                            .client(httpClientBuilder.build()) //设置客户端
                            .addConverterFactory(CustomGsonConverterFactory.create())// 设置数据解析器
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }
}
