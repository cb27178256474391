/*
 * Holds an album_id and an access_token; the constructor sets both, and each accessor reads or
 * replaces one field with no validation, so null or empty strings pass through unchanged.
 */
package com.jalbero.library_base.model.requestModel;

public class BuyVideoLesson {

    private String album_id;
    private String access_token;

    public BuyVideoLesson(String album_id, String access_token) {
        this.album_id = album_id;
        this.access_token = access_token;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
