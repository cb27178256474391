/*
 * Single-object reply holding one notice, a title and its content, both Strings that stay null
 * unless filled from outside.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class MarketNotice extends ResponseSignle<MarketNotice.Data> {

    public static class Data {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
