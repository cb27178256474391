/*
 * Typed reply of advert entries, each Date carrying an id, a name and an image, all as Strings
 * with getters only.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class MarketHorAdv extends ResponseList<MarketHorAdv.Date> {

    public static class Date {

        /**
         * Nothing here assigns these fields, so they stay null unless filled from outside.
         */
        private String id;
        private String ad_name;
        private String ad_image;

        public String getId() {
            return id;
        }

        public String getAd_name() {
            return ad_name;
        }

        public String getAd_image() {
            return ad_image;
        }
    }
}
