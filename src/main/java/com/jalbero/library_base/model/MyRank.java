/*
 * Single-object reply that holds one user's username, defeng and rank, all as Strings, inside a
 * nested UserdataBean.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class MyRank extends ResponseSignle<MyRank.Data> {

    public static class Data {

        private UserdataBean userdata;

        public UserdataBean getUserdata() {
            return userdata;
        }

        public static class UserdataBean {

            private String username;
            private String defeng;
            /**
             * rank and defeng are Strings, so parse them before any numeric comparison, because as
             * text "10" sorts before "9".
             */
            private String rank;

            public String getUsername() {
                return username;
            }

            public String getDefeng() {
                return defeng;
            }

            public String getRank() {
                return rank;
            }
        }
    }
}
