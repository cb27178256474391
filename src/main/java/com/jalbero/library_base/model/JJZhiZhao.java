package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class JJZhiZhao extends ResponseList<JJZhiZhao.DataBean> {

    /** One piece of a lesson's essay guide: a video, or else an H5 text. */
    public static class DataBean {
        /** 漫画支招, 讲讲解招 or 步骤练招. */
        private String childtype;
        private String filename;
        private String lxyvideo;
        private String neirong;

        public String getChildtype() {
            return childtype;
        }

        public String getFilename() {
            return filename;
        }

        public String getLxyvideo() {
            return lxyvideo;
        }

        public String getNeirong() {
            return neirong;
        }
    }
}
