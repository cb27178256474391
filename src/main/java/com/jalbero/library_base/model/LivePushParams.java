/*
 * Extends BaseBean with a single field, data, typed as Object.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.BaseBean;

public class LivePushParams extends BaseBean {

    private Object data;
}
