package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

/**
 * WeChat's answer to a sign-in code: the token and the ids of the WeChat user.
 */
public class WxAuth extends ResponseSignle<WxAuth.Data> {

    public static class Data {

        private String access_token;
        private String openid;
        private String unionid;

        public String getAccess_token() {
            return access_token;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }
    }
}
