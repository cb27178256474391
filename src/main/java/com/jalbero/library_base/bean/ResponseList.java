/*
 * Response envelope whose data is a list; a null list counts as having no data.
 */
package com.jalbero.library_base.bean;

import java.util.List;

public class ResponseList<T> extends BaseBean {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
