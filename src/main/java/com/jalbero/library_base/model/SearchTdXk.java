/*
 * Models a list response whose Data items each describe one album by id, title, fromwhere text and
 * image, exposed through getters only.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class SearchTdXk extends ResponseList<SearchTdXk.Data> {

    public static class Data {

        /**
         * The album id is kept as a string, not an int.
         */
        private String album_id;
        private String title;
        private String fromwhere;
        private String image;

        public String getAlbum_id() {
            return album_id;
        }

        public String getTitle() {
            return title;
        }

        public String getFromwhere() {
            return fromwhere;
        }

        public String getImage() {
            return image;
        }
    }
}
