package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class JJZhiZhao extends ResponseList<JJZhiZhao.DataBean> {

    public static class DataBean {
    }
}
