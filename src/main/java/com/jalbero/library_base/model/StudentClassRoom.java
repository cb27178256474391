/*
 * Models a list response of course entries. Each Data gives a goods id, names, an image, a price,
 * a content string and two sales counts, all read through getters.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class StudentClassRoom extends ResponseList<StudentClassRoom.Data> {

    public static class Data {

        private int goods_id;
        private String goods_name;
        private String goods_h5_name;
        private String original_h5_img;
        private String shop_price;
        private String mobile_content;
        /**
         * Both sales counts are strings, so adding them needs parsing first: "10" and "5" joined
         * as strings give "105", not 15.
         */
        private String sales_sum;
        private String virtual_sales_sum;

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

        public String getMobile_content() {
            return mobile_content;
        }

        public String getSales_sum() {
            return sales_sum;
        }

        public String getVirtual_sales_sum() {
            return virtual_sales_sum;
        }
    }
}
