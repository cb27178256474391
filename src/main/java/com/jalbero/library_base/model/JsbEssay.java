/*
 * Models essay-lesson rows that share a lxygroup key; each Date carries a video url or HTML
 * content (neirong). zhiding is the only field with a setter, and a list page writes it after
 * loading. JJZhiZhao.DataBean extends Date, so field changes here reach it too.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

/**
 * Essay lessons, grouped by lxygroup.
 */
public class JsbEssay extends ResponseList<JsbEssay.Date> {

    public static class Date {
        private String kewen_id;
        private String filename;
        private String lxygroup;
        private String imgurl;
        private String lxyvideo;
        private String neirong;
        /**
         * Set by the list page: the row's place in its group ("0" alone, "1" first, "2" middle,
         * "3" last).
         */
        private String zhiding;

        public String getKewen_id() {
            return kewen_id;
        }

        public String getFilename() {
            return filename;
        }

        public String getLxygroup() {
            return lxygroup;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getLxyvideo() {
            return lxyvideo;
        }

        public String getNeirong() {
            return neirong;
        }

        public String getZhiding() {
            return zhiding;
        }

        /**
         * zhiding is a String, so compare it with "0" to "3" using equals, not ==.
         */
        public void setZhiding(String zhiding) {
            this.zhiding = zhiding;
        }
    }
}
