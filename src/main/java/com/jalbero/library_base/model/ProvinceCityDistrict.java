package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

/**
 * The regions under one parent region: provinces under 0, cities under a province, districts under
 * a city.
 */
public class ProvinceCityDistrict extends ResponseList<ProvinceCityDistrict.Data> {

    public static class Data {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
