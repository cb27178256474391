/*
 * Wraps a single-object response whose Data carries an id, a mobile and a username as strings,
 * each read only through a getter.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class WxCheckEdInfo extends ResponseSignle<WxCheckEdInfo.Data> {

    public static class Data {

        private String id;
        private String mobile;
        private String username;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUsername() {
            return username;
        }
    }
}
