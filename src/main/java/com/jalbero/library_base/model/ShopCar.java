/*
 * Models a single-object response whose Data holds a list of cart entries. Each CartBean gives a
 * goods id, names, an image, a price string and a quantity. Unlike Data, CartBean has setters, so
 * entries can be edited in place after loading.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

import java.util.List;

public class ShopCar extends ResponseSignle<ShopCar.Data> {

    public static class Data {

        private List<CartBean> cartList;

        /**
         * Returns the held list itself, so adding or removing entries through it changes this
         * cart.
         */
        public List<CartBean> getCartList() {
            return cartList;
        }

        public static class CartBean {

            private int goods_id;
            private String goods_name;
            private String goods_h5_name;
            private String original_h5_img;
            /**
             * The price is a string, so parse it before multiplying by goods_num: "12.50" with 2
             * items gives 25.00.
             */
            private String shop_price;
            private int goods_num;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_h5_name(String goods_h5_name) {
                this.goods_h5_name = goods_h5_name;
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

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }
        }
    }
}
