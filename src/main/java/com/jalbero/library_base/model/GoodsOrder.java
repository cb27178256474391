/*
 * List response of goods orders: each Data is one order with its status, creation time, total and
 * a list of GoodsBean lines. The total is a double while each line's shop_price is text and
 * goods_num an int, so a line subtotal needs parsing, e.g. "12.50" times 2 gives 25.0.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

import java.util.List;

/**
 * One page of the user's lesson (goods) orders.
 */
public class GoodsOrder extends ResponseList<GoodsOrder.Data> {

    public static class Data {
        private int order_id;
        /** 0 unpaid, 1 paid. */
        private int order_status;
        /**
         * Text with no format stated here, whereas GoodsOrderDetail's create_time is documented as
         * date-time text.
         */
        private String create_time;
        /** Goods money and shipping. */
        private double total_amount;
        /**
         * Null unless supplied; getGoods() returns this same list, not a copy.
         */
        private List<GoodsBean> goods;

        public int getOrder_id() {
            return order_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            /**
             * Text here, though FourListLesson and CourseHots hold goods_id as an int.
             */
            private String goods_id;
            private String goods_name;
            private String goods_h5_name;
            private String original_h5_img;
            private String shop_price;
            private String columns_count;
            private int goods_num;

            public String getGoods_id() {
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

            public int getGoods_num() {
                return goods_num;
            }
        }
    }
}
