/*
 * Passes each request on unchanged and reads the Access_token, Refresh_Token and UserId headers of
 * the response. Non-empty values are stored: the tokens in the "sp_token" preferences and the id
 * on the User singleton. A new access token also posts "has_login" on the Messenger bus. The
 * response itself is returned untouched.
 */
package com.jalbero.library_base.api;

import android.text.TextUtils;

import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request()
                .newBuilder()
                .build();
        Response response = chain.proceed(request);

        // header() returns null for a missing header and the last value if it repeats;
        // TextUtils.isEmpty treats null and "" alike.
        final String access_token = response.header("Access_token");
        final String refresh_token = response.header("Refresh_Token");
        final String userId = response.header("UserId");

        LogUtils.e("getId interceptor", "userId: " +userId);
        //拿到新的token，替换掉旧的本地token
        if(!TextUtils.isEmpty(access_token)){
            LogUtils.e("Token", "get Token ");
            SPUtils.getInstance("sp_token").put("access_token", access_token);
            //每次获得新的accessToken后，发送一个登录的消息
            Messenger.getDefault().sendNoMsg("has_login");
        }
        if(!TextUtils.isEmpty(refresh_token)){

            SPUtils.getInstance("sp_token").put("refresh_token", refresh_token);
        }
        if(!TextUtils.isEmpty(userId)){
            User.getInstance().setId(userId);
        }

        return response;
    }
}
