/*
 * Extends BaseBean with a data payload typed only as Object, left without a getter here.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.BaseBean;

public class DailyListen extends BaseBean {

    private Object data;
}
