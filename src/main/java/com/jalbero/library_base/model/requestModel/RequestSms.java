package com.jalbero.library_base.model.requestModel;

/**
 * Body of the SMS code request.
 */
public class RequestSms {

    private String mobile;
    private String key;

    public RequestSms(String mobile, String key) {
        this.mobile = mobile;
        this.key = key;
    }
}
