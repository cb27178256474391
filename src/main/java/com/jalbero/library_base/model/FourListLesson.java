/*
 * List response of lessons with one Data per goods item, shaped like CourseHots.Data without
 * mobile_content and the sales counts, and with click_count added.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class FourListLesson extends ResponseList<FourListLesson.Data> {

    public static class Data {
        /**
         * An int here but a String in GoodsOrder's GoodsBean, so matching a lesson to an ordered
         * item needs a conversion.
         */
        private int goods_id;
        private String goods_name;
        private String goods_h5_name;
        private String original_h5_img;
        private String shop_price;
        private String click_count;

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

        public String getClick_count() {
            return click_count;
        }
    }
}
