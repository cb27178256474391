package com.jalbero.library_base.model.requestModel;

public class LoginRequest {

    /**
     * Body of the register request; code is the one received by SMS.
     */
    public static class Register {

        private String mobile;
        private String password;
        private String code;

        public Register(String mobile, String password, String code) {
            this.mobile = mobile;
            this.password = password;
            this.code = code;
        }
    }
}
