/*
 * Wraps a single-object response whose Data gives a user's id, name and mobile, each a string read
 * through a getter.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class UserInfo extends ResponseSignle<UserInfo.Data> {

    public static class Data {

        private String id;
        private String name;
        private String mobile;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
