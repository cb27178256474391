package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class JJZhiZhao extends ResponseList<JJZhiZhao.DataBean> {

    /** One piece of a lesson's essay guide: an essay row (a video, or else an H5 text) with its group. */
    public static class DataBean extends JsbEssay.Date {
        /** 漫画支招, 讲讲解招 or 步骤练招. */
        private String childtype;

        public String getChildtype() {
            return childtype;
        }
    }
}
