/*
 * Response envelope with a single data object; null counts as no data.
 */
package com.jalbero.library_base.bean;

public class ResponseSignle<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }
}
