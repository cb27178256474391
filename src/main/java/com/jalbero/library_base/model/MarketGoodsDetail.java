/*
 * Models one store item's detail page: Data carries the delivery address, the cart count, the
 * shipping price and the goods itself in list. ResponseSignle is parameterized by Data.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class MarketGoodsDetail extends ResponseSignle<MarketGoodsDetail.Data> {

    public static class Data {

        private String address;
        private int cart_num;
        /**
         * A single ListBean object, not a collection, and null when absent.
         */
        private ListBean list;
        /**
         * Prices here are Strings, so parse them before adding shipping to shop_price.
         */
        private String shipping_price;

        public String getAddress() {
            return address;
        }

        public int getCart_num() {
            return cart_num;
        }

        public ListBean getList() {
            return list;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public static class ListBean {

            /**
             * goods_id is a String here, unlike the int goods_id in HomeKetang and HomeList.
             */
            private String goods_id;
            private String goods_h5_name;
            private String original_img;
            private String original_h5_img;
            private String shop_price;
            private int store_count;
            /**
             * sales_sum and virtual_sales_sum are separate ints, and no sum of the two is kept
             * here.
             */
            private int sales_sum;
            private int virtual_sales_sum;
            /**
             * Held as a raw String, and this class passes any markup in it on unchanged.
             */
            private String mobile_content;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_h5_name() {
                return goods_h5_name;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public String getOriginal_h5_img() {
                return original_h5_img;
            }

            public String getShop_price() {
                return shop_price;
            }

            public int getStore_count() {
                return store_count;
            }

            public int getSales_sum() {
                return sales_sum;
            }

            public int getVirtual_sales_sum() {
                return virtual_sales_sum;
            }

            public String getMobile_content() {
                return mobile_content;
            }
        }
    }
}
