/*
 * Models the store home page as sections: each Data is an advert with its id, name and image plus
 * a goods list, with ResponseList parameterized by Data. GoodsBean is the only mutable part. Its
 * setters let callers build or edit goods rows, while goods_h5_name and click_count can only be
 * read.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

import java.util.List;

/**
 * The sections of the store home page; a section (Data) is an advert with its goods.
 */
public class MarketGoodsList extends ResponseList<MarketGoodsList.Data> {

    public static class Data {

        private String id;
        private String ad_name;
        private String ad_image;
        /**
         * Null when absent rather than empty, so check it before iterating.
         */
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public String getAd_name() {
            return ad_name;
        }

        public String getAd_image() {
            return ad_image;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            /**
             * goods_id is a String here, unlike the int goods_id of HomeKetang and JsbYourLike.
             */
            private String goods_id;
            private String goods_name;
            private String goods_h5_name;
            private String original_h5_img;
            private String shop_price;
            private String click_count;
            /**
             * A free String with no fixed set of values here, so compare it with equals.
             */
            private String type;

            public String getGoods_id() {
                return goods_id;
            }

            /**
             * Setters only store the value; no checks run and no other field changes with it.
             */
            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_h5_name() {
                return goods_h5_name;
            }

            public String getOriginal_h5_img() {
                return original_h5_img;
            }

            public void setOriginal_h5_img(String original_h5_img) {
                this.original_h5_img = original_h5_img;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getClick_count() {
                return click_count;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
