/*
 * Wraps a single-object response whose Data holds an int role, a module string, a mobile and a
 * nested UserinfoBean with username, mobile and nianji.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

/**
 * role and module decide which paid content the user may open (see User.hasPermission).
 */
public class UserRole extends ResponseSignle<UserRole.Data> {

    public static class Data {

        private int role;
        private String module;
        /**
         * A mobile appears both here and in UserinfoBean as separate fields, and this code does
         * not link the two.
         */
        private String mobile;
        private UserinfoBean userinfo;

        public int getRole() {
            return role;
        }

        public String getModule() {
            return module;
        }

        public String getMobile() {
            return mobile;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {

            private String username;
            private String mobile;
            private String nianji;

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNianji() {
                return nianji;
            }
        }
    }
}
