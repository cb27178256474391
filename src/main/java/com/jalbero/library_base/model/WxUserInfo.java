/*
 * Wraps a single-object response whose Data gives a headimgurl string and an int sex value, both
 * read-only.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

/**
 * The WeChat user's profile.
 */
public class WxUserInfo extends ResponseSignle<WxUserInfo.Data> {

    public static class Data {

        private String headimgurl;
        private int sex;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getSex() {
            return sex;
        }
    }
}
