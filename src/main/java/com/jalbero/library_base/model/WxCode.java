package com.jalbero.library_base.model;

/**
 * RxBus event carrying the code of a WeChat sign-in.
 */
public class WxCode {

    private String code;

    public WxCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
