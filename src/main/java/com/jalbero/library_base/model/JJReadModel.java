package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class JJReadModel extends ResponseList<JJReadModel.Date> {

    public static class Date {
        private String filename;
        private String imgurl;
        private String lxyvideo;

        public String getFilename() {
            return filename;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getLxyvideo() {
            return lxyvideo;
        }
    }
}
