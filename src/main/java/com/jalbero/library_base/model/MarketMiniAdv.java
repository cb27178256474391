/*
 * Typed reply of small adverts, where each Data pairs its display fields with ad_link and type,
 * which together decide where a tap leads.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

/**
 * type "2" makes ad_link a goods id; the other types open a goods type page.
 */
public class MarketMiniAdv extends ResponseList<MarketMiniAdv.Data> {

    public static class Data {

        private int id;
        private String ad_name;
        private String ad_image;
        private String ad_link;
        /**
         * Test it with "2".equals(getType()), which gives false rather than throwing when type is
         * null.
         */
        private String type;

        public int getId() {
            return id;
        }

        public String getAd_name() {
            return ad_name;
        }

        public String getAd_image() {
            return ad_image;
        }

        public String getAd_link() {
            return ad_link;
        }

        public String getType() {
            return type;
        }
    }
}
