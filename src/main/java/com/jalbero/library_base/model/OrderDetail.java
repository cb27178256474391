/*
 * Single-object reply for one order, with its id, state, price, time and device as Strings, plus a
 * nested KejianBean holding filename, bookname and image.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class OrderDetail extends ResponseSignle<OrderDetail.Data> {

    public static class Data {

        private String id;
        /**
         * OrderList documents its zhuangtai as "1" when paid; here the value is a plain String
         * too, so test it with equals.
         */
        private String zhuangtai;
        private String jiage;
        private String macadd;
        private String shijian;
        private String device;
        /**
         * Nothing here assigns kejian, so getKejian() is null unless it was filled from outside;
         * check it before reading its fields.
         */
        private KejianBean kejian;

        public String getId() {
            return id;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        public String getJiage() {
            return jiage;
        }

        public String getMacadd() {
            return macadd;
        }

        public String getShijian() {
            return shijian;
        }

        public String getDevice() {
            return device;
        }

        public KejianBean getKejian() {
            return kejian;
        }

        public static class KejianBean {

            private String filename;
            private String bookname;
            private String imgurl;

            public String getFilename() {
                return filename;
            }

            public String getBookname() {
                return bookname;
            }

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
