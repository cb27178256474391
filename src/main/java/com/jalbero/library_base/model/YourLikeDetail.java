/*
 * Wraps a single-object response whose Data pairs one GoodsBean with a list of ListBean lessons.
 * Only ListBean is Parcelable, so lessons can be passed between Android components while the
 * course header cannot. A ListBean writes and reads id, title, author, thumb, path and is_free in
 * one fixed order.
 */
package com.jalbero.library_base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbero.library_base.bean.ResponseSignle;

import java.util.List;

/**
 * A course with its lessons. A lesson is audio when path ends with .mp3 or .wav.
 */
public class YourLikeDetail extends ResponseSignle<YourLikeDetail.Data> {

    public static class Data {

        private GoodsBean goods;
        /**
         * Returns the held list itself, so edits made through it, such as setIs_free, change this
         * Data.
         */
        private List<ListBean> list;

        public GoodsBean getGoods() {
            return goods;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * GoodsBean has getters only and no Parcelable support.
         */
        public static class GoodsBean {

            private int goods_id;
            private String goods_name;
            private String goods_h5_name;
            private String goods_intro;
            private String original_h5_img;
            private String shop_price;
            private String market_price;
            private String virtual_sales_sum;
            private String mobile_content;
            /**
             * An int flag, unlike the string price fields around it.
             */
            private int is_free_shipping;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_h5_name() {
                return goods_h5_name;
            }

            public String getGoods_intro() {
                return goods_intro;
            }

            public String getOriginal_h5_img() {
                return original_h5_img;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getVirtual_sales_sum() {
                return virtual_sales_sum;
            }

            public String getMobile_content() {
                return mobile_content;
            }

            public int getIs_free_shipping() {
                return is_free_shipping;
            }
        }

        public static class ListBean implements Parcelable {

            private int id;
            private String title;
            private String author;
            private String thumb;
            private String path;
            private int is_free;

            /**
             * The only constructor reads from a Parcel in writeToParcel's order: int id, four
             * strings, then int is_free. Changing one order without the other mixes the fields up.
             */
            protected ListBean(Parcel in) {
                id = in.readInt();
                title = in.readString();
                author = in.readString();
                thumb = in.readString();
                path = in.readString();
                is_free = in.readInt();
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPath() {
                return path;
            }

            public int getIs_free() {
                return is_free;
            }

            /**
             * The only setter in ListBean, letting is_free change after a lesson is loaded or
             * unparceled.
             */
            public void setIs_free(int is_free) {
                this.is_free = is_free;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeString(author);
                dest.writeString(thumb);
                dest.writeString(path);
                dest.writeInt(is_free);
            }

            @Override
            public int describeContents() {
                // 0 means the written values include no file descriptors.
                return 0;
            }

            /**
             * Found by name during unmarshalling, and rebuilds each lesson through the Parcel
             * constructor.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
