/*
 * Single-item response carrying the full record of one album order through the nested Data. Unlike
 * AlbumOrder.Data, create_time here is a long rather than text, so code that reads both order
 * views must convert one of them.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class AlbumOrderDetail extends ResponseSignle<AlbumOrderDetail.Data> {

    public static class Data {
        private String id;
        private String album_name;
        private String author;
        /** Unix time in seconds. */
        private long create_time;
        private String device;
        /**
         * Price stays text, so compute with it only after parsing, e.g. "9.90" into 9.9.
         */
        private String order_price;
        private String order_sn;
        private String resource_id;
        private String type;

        public String getId() {
            return id;
        }

        public String getAlbum_name() {
            return album_name;
        }

        public String getAuthor() {
            return author;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getDevice() {
            return device;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getResource_id() {
            return resource_id;
        }

        public String getType() {
            return type;
        }
    }
}
