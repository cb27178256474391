package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

/**
 * The newest app version. data is absent, or its path null, when there is nothing to update.
 */
public class AppUpdate extends ResponseSignle<AppUpdate.Data> {

    public static class Data {
        private String content;
        /** 1 when the update may not be skipped. */
        private int is_force;
        private String path;

        public String getContent() {
            return content;
        }

        public int getIs_force() {
            return is_force;
        }

        public String getPath() {
            return path;
        }
    }
}
