/*
 * List response of album orders: ResponseList is given the nested Data, and each Data entry pairs
 * order fields with an embedded AlbumBean describing the album. Every field is text and is read
 * only through getters, and nothing in these classes parses create_time or type.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

/**
 * One page of the user's album (course ware) orders.
 */
public class AlbumOrder extends ResponseList<AlbumOrder.Data> {

    public static class Data {
        private String id;
        private String album_name;
        /** Unix time in seconds, as text. */
        private String create_time;
        private String resource_id;
        /** "0" unpaid, "1" paid. */
        private String type;
        /**
         * Null unless supplied, so getAlbum() needs a null check before reading title or price.
         */
        private AlbumBean album;

        public String getId() {
            return id;
        }

        public String getAlbum_name() {
            return album_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getResource_id() {
            return resource_id;
        }

        public String getType() {
            return type;
        }

        public AlbumBean getAlbum() {
            return album;
        }

        public static class AlbumBean {
            private String title;
            private String description;
            private String poster;
            /**
             * Price is kept as text, so parse it before any arithmetic.
             */
            private String price;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getPoster() {
                return poster;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
