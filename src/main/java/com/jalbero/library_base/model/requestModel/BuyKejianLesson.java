/*
 * Holds a kejian_id and an access_token as a mutable pair; the constructor sets both, and the
 * accessors read or replace one field each without checks, so null is stored as given.
 */
package com.jalbero.library_base.model.requestModel;

public class BuyKejianLesson {

    private String kejian_id;
    private String access_token;

    public BuyKejianLesson(String kejian_id, String access_token) {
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
