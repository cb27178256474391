/*
 * Adds one untyped private data field to BaseBean.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.BaseBean;

public class StudentLikeMore extends BaseBean {

    private Object data;
}
