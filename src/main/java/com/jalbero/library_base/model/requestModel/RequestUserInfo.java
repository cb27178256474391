/*
 * Wraps one access token in the capitalised field Access_Token; the constructor and setter store
 * the argument unchanged, null included.
 */
package com.jalbero.library_base.model.requestModel;

public class RequestUserInfo {

    private String Access_Token;

    public RequestUserInfo(String accessToken) {
        Access_Token = accessToken;
    }

    public String getAccess_Token() {
        return Access_Token;
    }

    public void setAccess_Token(String accessToken) {
        Access_Token = accessToken;
    }
}
