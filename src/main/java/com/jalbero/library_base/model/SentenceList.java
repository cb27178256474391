/*
 * Models a list response of Data items, each with an id, a title, a media string and a thumb
 * string, read through getters only.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class SentenceList extends ResponseList<SentenceList.Data> {

    public static class Data {

        private String id;
        private String title;
        private String media;
        private String thumb;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMedia() {
            return media;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
