/*
 * Single-item response with the full view of one goods order: ids, status, prices, consignee and
 * address, and the ordered GoodsBean lines. goods_price and shipping_price are text while
 * total_amount is a double. This GoodsBean is its own class, separate from GoodsOrder's, and lacks
 * goods_id and columns_count, so the two can't stand in for each other.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

import java.util.List;

public class GoodsOrderDetail extends ResponseSignle<GoodsOrderDetail.Data> {

    public static class Data {
        private int order_id;
        private String order_sn;
        private int order_status;
        private String goods_price;
        /** "yyyy-MM-dd HH:mm:ss" */
        private String create_time;
        private String device;
        /**
         * Numeric id kept beside the consignee, mobile and address text held in this order.
         */
        private int address_id;
        private String consignee;
        private String mobile;
        /** Province, city, district and street in one text. */
        private String address;
        private String shipping_price;
        /**
         * Numeric while goods_price and shipping_price are text, so comparing it with their sum
         * needs both parsed first, e.g. "20.00" and "5.00" give 25.0.
         */
        private double total_amount;
        /**
         * Null unless supplied; getGoods() hands back this same list.
         */
        private List<GoodsBean> goods;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDevice() {
            return device;
        }

        public int getAddress_id() {
            return address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String goods_name;
            private String goods_h5_name;
            private String original_h5_img;
            private String shop_price;
            /**
             * An int count, while the shop_price beside it is text.
             */
            private int goods_num;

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

            public int getGoods_num() {
                return goods_num;
            }
        }
    }
}
