/*
 * Models a list response of course items and makes each Data Parcelable, so it can travel in a
 * Parcel such as an Android Intent extra. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: goods_id, then ten strings, then six is_ flags. CREATOR rebuilds an
 * item through that constructor.
 */
package com.jalbero.library_base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbero.library_base.bean.ResponseList;

/**
 * Recommended courses. Data is also built from the other course lists to open the lesson detail.
 */
public class YourLike extends ResponseList<YourLike.Data> {

    public static class Data implements Parcelable {

        private int goods_id;
        private String goods_name;
        private String goods_h5_name;
        private String original_h5_img;
        private String original_h5_img_thumb;
        private String shop_price;
        private String market_price;
        private String mobile_content;
        private String click_count;
        private String sales_sum;
        private String virtual_sales_sum;
        private int is_write;
        private int is_listen;
        private int is_read;
        private int is_writetext;
        private int is_speak;
        private int is_end;

        /**
         * The empty constructor leaves all ints at 0 and all strings null until setters run.
         */
        public Data() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field
         * names, so swapping two readString calls would silently swap those values, and a new
         * field must take the same position in both methods.
         */
        protected Data(Parcel in) {
            goods_id = in.readInt();
            // readString returns null where null was written, so unset strings stay null after the
            // round trip.
            goods_name = in.readString();
            goods_h5_name = in.readString();
            original_h5_img = in.readString();
            original_h5_img_thumb = in.readString();
            shop_price = in.readString();
            market_price = in.readString();
            mobile_content = in.readString();
            click_count = in.readString();
            sales_sum = in.readString();
            virtual_sales_sum = in.readString();
            // The six flags are read after the ten strings, matching the tail of writeToParcel.
            is_write = in.readInt();
            is_listen = in.readInt();
            is_read = in.readInt();
            is_writetext = in.readInt();
            is_speak = in.readInt();
            is_end = in.readInt();
        }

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

        public String getGoods_h5_name() {
            return goods_h5_name;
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

        /**
         * original_h5_img_thumb, market_price and click_count have only getters, so items built
         * with the empty constructor keep them null.
         */
        public String getOriginal_h5_img_thumb() {
            return original_h5_img_thumb;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getMobile_content() {
            return mobile_content;
        }

        public void setMobile_content(String mobile_content) {
            this.mobile_content = mobile_content;
        }

        public String getClick_count() {
            return click_count;
        }

        public void setSales_sum(String sales_sum) {
            this.sales_sum = sales_sum;
        }

        public String getVirtual_sales_sum() {
            return virtual_sales_sum;
        }

        public void setVirtual_sales_sum(String virtual_sales_sum) {
            this.virtual_sales_sum = virtual_sales_sum;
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

        public int getIs_end() {
            return is_end;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(goods_id);
            dest.writeString(goods_name);
            dest.writeString(goods_h5_name);
            dest.writeString(original_h5_img);
            dest.writeString(original_h5_img_thumb);
            dest.writeString(shop_price);
            dest.writeString(market_price);
            dest.writeString(mobile_content);
            dest.writeString(click_count);
            dest.writeString(sales_sum);
            dest.writeString(virtual_sales_sum);
            dest.writeInt(is_write);
            dest.writeInt(is_listen);
            dest.writeInt(is_read);
            dest.writeInt(is_writetext);
            dest.writeInt(is_speak);
            dest.writeInt(is_end);
        }

        @Override
        public int describeContents() {
            // 0 means the written contents include no file descriptors.
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR when unmarshalling, so it must stay public
         * static final.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                // Returns an array of nulls of the given size for Parcel array reads.
                return new Data[size];
            }
        };
    }
}
