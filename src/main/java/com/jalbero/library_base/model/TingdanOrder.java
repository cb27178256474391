/*
 * Models a list response of album entries. Each Data names the album and its author and nests an
 * AlbumBean with the poster and the column count.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class TingdanOrder extends ResponseList<TingdanOrder.Data> {

    public static class Data {

        private String album_id;
        private String album_name;
        private String author;
        /**
         * Read the poster through getAlbum(), which has no default here; the top-level Data has no
         * poster of its own.
         */
        private AlbumBean album;

        public String getAlbum_id() {
            return album_id;
        }

        public String getAlbum_name() {
            return album_name;
        }

        public String getAuthor() {
            return author;
        }

        public AlbumBean getAlbum() {
            return album;
        }

        public static class AlbumBean {

            private String poster;
            private String columns_count;

            public String getPoster() {
                return poster;
            }

            public String getColumns_count() {
                return columns_count;
            }
        }
    }
}
