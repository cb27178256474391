/*
 * Models a list response of saved addresses. Each Data holds the address id, consignee and mobile,
 * the province, city and district names, the district id, the street address and an is_default
 * flag.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class ShippingAddress extends ResponseList<ShippingAddress.Data> {

    public static class Data {

        private int address_id;
        private String consignee;
        private String mobile;
        private String province_name;
        private String city_name;
        private String district_name;
        /** The district's region id. */
        private int district;
        private String address;
        /**
         * is_default is an int flag rather than a boolean, so compare it with a number when
         * picking the default entry.
         */
        private int is_default;

        public int getAddress_id() {
            return address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getAddress() {
            return address;
        }

        public int getDistrict() {
            return district;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
