package com.jalbero.library_base.model;

/**
 * A goods type of the store. res is a local drawable used instead of image.
 */
public class MarketType {

    public static class Data {

        private int id;
        private String name;
        private String image;
        private Integer res;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public Integer getRes() {
            return res;
        }
    }
}
