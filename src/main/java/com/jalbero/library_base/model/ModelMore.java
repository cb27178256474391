/*
 * Typed reply of goods entries that carry name, price and images like MarketHotList.Date, plus a
 * thumbnail, a columns count and five int flags.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class ModelMore extends ResponseList<ModelMore.Data> {

    public static class Data {

        /**
         * goods_id is an int here but a String in MarketHotList.Date, so matching goods across the
         * two needs a conversion such as Integer.parseInt.
         */
        private int goods_id;
        private String goods_name;
        private String goods_h5_name;
        private String original_h5_img;
        private String original_h5_img_thumb;
        private String shop_price;
        /**
         * columns_count is a String, so parse it before comparing counts.
         */
        private String columns_count;
        /**
         * The five flags are ints, so any flag that is never assigned reads 0.
         */
        private int is_write;
        private int is_listen;
        private int is_read;
        private int is_writetext;
        private int is_speak;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_h5_name() {
            return goods_h5_name;
        }

        public String getOriginal_h5_img() {
            return original_h5_img;
        }

        public String getOriginal_h5_img_thumb() {
            return original_h5_img_thumb;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getColumns_count() {
            return columns_count;
        }

        public int getIs_write() {
            return is_write;
        }

        public int getIs_listen() {
            return is_listen;
        }

        public int getIs_read() {
            return is_read;
        }

        public int getIs_writetext() {
            return is_writetext;
        }

        public int getIs_speak() {
            return is_speak;
        }
    }
}
