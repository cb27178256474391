package com.jalbero.library_base.bean;

/**
 * Envelope every response shares: {code, msg, data}. Subclasses add data.
 */
public class BaseBean {

    private int code;
    private String msg;

    public String getMsg() {
        return msg;
    }
}
