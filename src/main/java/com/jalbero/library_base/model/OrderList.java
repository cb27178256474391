/*
 * Typed reply of order entries, where each Date carries order fields as Strings plus a nested
 * AdderssurlBean with a filename, a user name and an image.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

/**
 * zhuangtai is the order state, "1" when paid.
 */
public class OrderList extends ResponseList<OrderList.Date> {

    public static class Date {

        private String id;
        private String zhuangtai;
        private String jiage;
        private String macadd;
        private String shijian;
        private String addressurl;
        /**
         * addressurl is a plain String while adderssurl is a nested object; they are separate
         * fields, and neither is derived from the other.
         */
        private AdderssurlBean adderssurl;

        public String getId() {
            return id;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        /**
         * zhuangtai is the only field with a setter, so an entry's state can be updated in place,
         * for example to "1", while the other fields stay as received.
         */
        public void setZhuangtai(String zhuangtai) {
            this.zhuangtai = zhuangtai;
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

        public String getAddressurl() {
            return addressurl;
        }

        public AdderssurlBean getAdderssurl() {
            return adderssurl;
        }

        public static class AdderssurlBean {

            private String filename;
            private String username;
            private String imgurl;

            public String getFilename() {
                return filename;
            }

            public String getUsername() {
                return username;
            }

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
