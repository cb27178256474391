/*
 * Models learning-history rows with goods data, a title, seconds watched and an update time. Only
 * setUpdate_time derives time from update_time, so a row filled without calling it has a null
 * time.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class LearnHistory extends ResponseList<LearnHistory.Data> {

    public static class Data {
        private int goods_id;
        private String goods_name;
        private String goods_h5_name;
        private String original_h5_img;
        private String shop_price;
        private String columns_count;
        private String title;
        /** Seconds watched. */
        private int duration;
        /** "yyyy-MM-dd HH:mm:ss" */
        private String update_time;
        /** Day part of update_time, for grouping. */
        private String time;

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

        public String getTitle() {
            return title;
        }

        public int getDuration() {
            return duration;
        }

        public String getUpdate_time() {
            return update_time;
        }

        /**
         * Splits on spaces and keeps the part before the first one, which is the yyyy-MM-dd day
         * under the documented format. A value with no space is kept whole, and null gives an
         * empty time.
         */
        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
            this.time = update_time == null ? "" : update_time.split(" ")[0];
        }

        public String getTime() {
            return time;
        }
    }
}
