/*
 * Same shape as BuyKejianLesson: a kejian_id and an access_token set by the constructor and
 * replaceable through setters, with no checks, so null or empty values are kept as given.
 */
package com.jalbero.library_base.model.requestModel;

public class CheckPayKejianStatus {

    private String kejian_id;
    private String access_token;

    public CheckPayKejianStatus(String kejian_id, String access_token) {
        this.kejian_id = kejian_id;
        this.access_token = access_token;
    }

    public String getKejian_id() {
        return kejian_id;
    }

    public void setKejian_id(String kejian_id) {
        this.kejian_id = kejian_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
