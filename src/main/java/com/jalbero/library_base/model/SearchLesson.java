/*
 * Models a list response of course search results. Each Data item gives a goods id, names, an
 * image, a price, a count of columns and two int flags, all read through getters only.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class SearchLesson extends ResponseList<SearchLesson.Data> {

    public static class Data {

        private int goods_id;
        private String goods_name;
        private String goods_h5_name;
        private String original_h5_img;
        /**
         * The price and the column count arrive as strings, so callers must parse them before
         * doing arithmetic.
         */
        private String shop_price;
        private String columns_count;
        private int is_end;
        private int is_preferred;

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

        public String getShop_price() {
            return shop_price;
        }

        public String getColumns_count() {
            return columns_count;
        }

        public int getIs_end() {
            return is_end;
        }

        public int getIs_preferred() {
            return is_preferred;
        }
    }
}
